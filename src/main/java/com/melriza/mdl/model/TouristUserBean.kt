/*
 * Immutable tourist record with UserInfoBean's first five fields, without phone, VIP flag or
 * token.
 */
package com.melriza.mdl.model

data class TouristUserBean(
    val id: Int,
    val nickname: String,
    val osType: String,
    val userType: String,
    val deviceId: String
)
