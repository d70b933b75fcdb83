/*
 * Outcome of a network call: either a typed success value, or a failure flagged by cause with
 * optional HTTP status and error body.
 */
package app.network.api

import okhttp3.ResponseBody

sealed class ApiResult<out T> {

    data class Success<T>(val value: T) : ApiResult<T>()

    data class Failure(
        val isNetworkError: Boolean,
        val isSerialisationError: Boolean,
        val errorCode: Int?,
        val errorBody: ResponseBody?
    ) : ApiResult<Nothing>()
}
