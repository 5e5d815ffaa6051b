/*
 * User record compared by value; only validEndTime is var, so it alone can change after
 * construction.
 */
package com.melriza.mdl.model

data class UserInfoBean (
    val id: Int,
    val nickname: String,
    val osType: String,
    val userType: String,
    val deviceId: String,
    val phone: String,
    val isVip: Boolean,
    var validEndTime: String,
    val token: String
)
