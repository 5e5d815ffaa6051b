/*
 * Mutable share text, title and link; every field has a default, so each is optional.
 */
package com.melriza.mdl.model

data class ShareBean(
    var shareContent: String = "",
    var shareTitle: String = "",
    var shareLink: String = ""
)
