/*
 * Immutable seven-field prepay record; as a data class, equality covers every field.
 */
package com.melriza.mdl.model

data class PrePayBean(
    val appid: String,
    val partnerId: String,
    val prepayId: String,
    val packageVal: String,
    val nonceStr: String,
    val timestamp: String,
    val sign: String
)
