/*
 * Pairs an order string with its integer order id, compared by value.
 */
package com.melriza.mdl.model

data class PrePayResultBean(
    val orderStr: String,
    val orderId: Int
)
