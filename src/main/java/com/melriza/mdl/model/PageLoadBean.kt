/*
 * Generic wrapper pairing a total count with data of any type T.
 */
package com.melriza.mdl.model

data class PageLoadBean<T> (
    val total:Int,
    val data:T
)
