/*
 * Common wrapper, carrying code, message and typed data, for every ApiService response body.
 */
package com.melriza.mdl.repository.net_util

data class ApiResponse<T>(
    val code: Int,
    val message: String,
    val data: T
)
