/*
 * Turns every outcome of a wrapped Retrofit call into an ApiResult that is delivered through the
 * caller's onResponse, so this call never invokes the caller's onFailure.
 */
package app.calladapter

import app.result.ApiResult
import app.result.ErrorResult
import app.result.ExceptionResult
import app.result.HttpStatusPolicy
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResultCall<T>(proxy: Call<T>) : DelegatingCall<T, ApiResult<T>>(proxy) {
    override fun copy(): ResultCall<T> = ResultCall(proxy.clone())

    override fun doEnqueue(callback: Callback<ApiResult<T>>) {
        proxy.enqueue(object : Callback<T> {
            override fun onFailure(
                call: Call<T>,
                t: Throwable
            ) {
                // Network or conversion failures become a successful Retrofit response carrying
                // ApiResult.fromThrowable(t).
                callback.onResponse(this@ResultCall, Response.success(ApiResult.fromThrowable(t)))
            }

            override fun onResponse(
                call: Call<T>,
                response: Response<T>
            ) {
                val predicate = HttpStatusPolicy.predicate
                val apiResult: ApiResult<T> = try {
                    // A status code accepted by the shared HttpStatusPolicy predicate yields
                    // Success; any other code yields ErrorResult.
                    if (predicate.accepts(response.raw().code)) ApiResult.Success(response)
                    else ErrorResult(response)
                } catch (e: Exception) {
                    // Any exception from the status check or result construction is reported as an
                    // ExceptionResult instead of leaving the callback.
                    ExceptionResult(
                        cause = e
                    )
                }
                callback.onResponse(this@ResultCall, Response.success(ApiResult.wrap(apiResult)))
            }
        })
    }

    /**
     * The wrapper reports no timeout of its own rather than the proxy's.
     */
    override fun timeout(): Timeout = Timeout.NONE
}
