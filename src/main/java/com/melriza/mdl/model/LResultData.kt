/*
 * Pairs a numeric code with a message; equality compares both fields.
 */
package com.melriza.mdl.model

data class LResultData(
    val code: Int,
    val msg: String
)
