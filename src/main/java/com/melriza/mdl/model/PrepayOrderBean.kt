/*
 * Mutable, Serializable prepay record whose properties all start null and may be set in any order;
 * equality and hashing ignore orderInfo.
 */
package com.melriza.mdl.model

import java.io.Serializable
import java.util.Objects

class PrepayOrderBean : Serializable {
    var prepayId: String? = null

    var appId: String? = null

    var partnerId: String? = null

    var packageValue: String? = null

    /**
     * 随机字符串
     */
    var nonceStr: String? = null

    /**
     * 时间戳
     */
    var timeStamp: String? = null

    /**
     * 签名
     */
    var sign: String? = null

    var orderInfo: String? = null
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the exact same runtime class, so subclass instances never compare equal.
        if (o == null || javaClass != o.javaClass) return false
        val that = o as PrepayOrderBean

        // orderInfo is not part of equality
        return prepayId == that.prepayId && appId == that.appId && partnerId == that.partnerId && packageValue == that.packageValue && nonceStr == that.nonceStr && timeStamp == that.timeStamp && sign == that.sign
    }

    /**
     * Hashes the same seven fields that equals compares, so equal objects get identical hashes;
     * null fields are allowed.
     */
    override fun hashCode(): Int {
        return Objects.hash(prepayId, appId, partnerId, packageValue, nonceStr, timeStamp, sign)
    }
}
