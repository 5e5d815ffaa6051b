/*
 * Turns a Retrofit Response into a Flow that emits Loading, then one Success or Error. toApiFlow
 * unwraps an ApiResponse envelope and checks its code; toFlow uses the body as the data. An
 * exception thrown while reading the response becomes an Error with code 500.
 */
package com.melriza.mdl.repository.net_util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Error codes mix sources. HTTP 404 gives Error(404, message()). HTTP 200 with envelope code 401
 * gives Error(401, apiResponse.message).
 */
fun <T : Any> Response<ApiResponse<T>>.toApiFlow(): Flow<NetworkResult<T>> = flow {
    emit(NetworkResult.Loading())
    val result: NetworkResult<T> = try {
        if (isSuccessful) {
            val apiResponse = body()
            if (apiResponse != null) {
                // 根据 ApiResponse.code 判断服务端业务状态
                if (apiResponse.code == 200) {
                    val data = apiResponse.data
                    // An envelope with code 200 but null data is still an Error with code 200, so
                    // code 200 alone does not mean success.
                    if (data != null) {
                        NetworkResult.Success(data)
                    } else {
                        NetworkResult.Error(apiResponse.code, "Response data is null")
                    }
                } else {
                    NetworkResult.Error(apiResponse.code, apiResponse.message)
                }
            } else {
                NetworkResult.Error(code(), "Response body is null")
            }
        } else {
            NetworkResult.Error(code(), message())
        }
    } catch (e: Exception) {
        // This 500 is set locally for any caught exception and need not come from the server.
        NetworkResult.Error(500, e.message ?: "Unknown error")
    }
    emit(result)
}

/**
 * Without an envelope, only a null body on a 2xx response is an error.
 */
fun <T : Any> Response<T>.toFlow(): Flow<NetworkResult<T>> = flow {
    emit(NetworkResult.Loading())
    val result: NetworkResult<T> = try {
        if (isSuccessful) {
            val data = body()
            if (data != null) {
                NetworkResult.Success(data)
            } else {
                NetworkResult.Error(code(), "Response body is null")
            }
        } else {
            NetworkResult.Error(code(), message())
        }
    } catch (e: Exception) {
        NetworkResult.Error(500, e.message ?: "Unknown error")
    }
    emit(result)
}
