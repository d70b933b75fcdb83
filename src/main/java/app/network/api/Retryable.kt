/*
 * Turns a suspending call into an ApiResult instead of letting exceptions escape, and can retry
 * failures with growing delays. Implementers inherit both default methods. retryWithBackoff calls
 * execute for every attempt, so each attempt gets the same classification and analytics logging.
 */
package app.network.api

import android.os.Bundle
import app.analytics.AnalyticsHolder
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

interface Retryable {

    suspend fun <T> execute(block: suspend () -> T): ApiResult<T> {
        // The block runs on the IO dispatcher, and the result returns to the caller's context.
        return withContext(Dispatchers.IO) {
            try {
                ApiResult.Success(block.invoke())
            } catch (e: Throwable) {
                when (e) {
                    is HttpException -> {
                        ApiResult.Failure(
                            isNetworkError = false,
                            isSerialisationError = false,
                            errorCode = e.code(),
                            errorBody = e.response()?.errorBody()
                        )
                    }
                    is JsonConvertException -> {
                        val bundle = Bundle().apply {
                            putString("message", e.message)
                        }
                        // The safe call skips logging when no analytics handler is set, and the
                        // Failure is still returned.
                        AnalyticsHolder.handler?.logEvent("fshome_net_serialisation_error", bundle)

                        ApiResult.Failure(
                            isNetworkError = false,
                            isSerialisationError = true,
                            errorCode = null,
                            errorBody = null
                        )
                    }
                    is SerializationException -> {
                        val bundle = Bundle().apply {
                            putString("message", e.message)
                        }
                        AnalyticsHolder.handler?.logEvent("fshome_net_serialisation_error", bundle)

                        ApiResult.Failure(
                            isNetworkError = false,
                            isSerialisationError = true,
                            errorCode = null,
                            errorBody = null
                        )
                    }
                    else -> {
                        val bundle = Bundle().apply {
                            putString("message", e.message)
                        }
                        AnalyticsHolder.handler?.logEvent("fshome_net_network_error", bundle)

                        // Anything not matched above, such as a socket timeout or lost
                        // connectivity, is reported as a network error.
                        ApiResult.Failure(
                            isNetworkError = true,
                            isSerialisationError = false,
                            errorCode = null,
                            errorBody = null
                        )
                    }
                }
            }
        }
    }

    suspend fun <T> retryWithBackoff(block: suspend () -> T): ApiResult<T> {
        // Exponential backoff starting at one second, capped at 30 seconds; bad requests are not retried
        var backoffMs = 1_000.0
        var result: ApiResult<T> = execute(block)
        var counter = 0
        // Trace for a call that keeps failing: waits of 1, 2, 4, 8 and 16 seconds each come before
        // a retry, for six attempts in all. After the sixth failure the code waits 30 seconds (32
        // capped) and returns with counter at 6, without trying again.
        while (result is ApiResult.Failure) {
            // Network and serialization failures carry a null code, so they are always retried.
            if (result.errorCode == HttpStatusCode.BadRequest.value) {
                return result
            }
            if (backoffMs > 30_000.0) {
                backoffMs = 30_000.0
            }
            delay(backoffMs.toLong())
            backoffMs *= 2.0
            counter++
            if (counter > 5) {
                return result
            }
            result = execute(block)
        }
        return result
    }
}
