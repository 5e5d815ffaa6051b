/*
 * Immutable order record; times stay strings, orderAmount accepts any Number subtype, and the last
 * five fields may be null.
 */
package com.melriza.mdl.model

data class OrderBean(
    val id:Int,
    val orderNo:String,
    val expireTime:String,
    val orderStatus:Int,
    val orderCreateTime:String,
    val orderAmount:Number,
    val type:Int,
    val customDays:Int,
    val description:String,
    val iosProductId:String?,
    val phone: String?,
    val transactionId: String?,
    val paymentMethod: Int?,
    val paymentTime: String?
)
