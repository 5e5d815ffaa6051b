/*
 * The states a network Flow emits: Loading first, then Success with data or Error with a code and
 * message.
 */
package com.melriza.mdl.repository.net_util

sealed class NetworkResult<T> {
    class Loading<T> : NetworkResult<T>()
    data class Error<T>(
        val code: Int,
        val message: String
    ) : NetworkResult<T>()

    data class Success<T>(
        val data: T
    ) : NetworkResult<T>()
}
