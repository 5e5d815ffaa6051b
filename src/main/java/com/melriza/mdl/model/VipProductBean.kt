/*
 * One membership product, the element type of the vip/detailsPage list response.
 */
package com.melriza.mdl.model

data class VipProductBean(
    val id: Int,
    val type: Int,
    val customDays: Int,
    val price: Number,
    val badgeText: String,
    val description: String,
    val dailyPriceVisible: Int
)
