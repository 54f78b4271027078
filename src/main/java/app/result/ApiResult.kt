package app.result

import retrofit2.HttpException
import retrofit2.Response

/**
 * What a Retrofit call adapted by app.calladapter returns: Success for an accepted status,
 * otherwise an ExceptionResult (an ErrorResult when the server answered).
 */
sealed class ApiResult<out T> {
    class Success<T>(val response: Response<T>) : ApiResult<T>() {
        val data: T? get() = response.body()
    }

    companion object {
        fun <T> fromThrowable(t: Throwable): ApiResult<T> = ExceptionResult(t)

        fun <T> wrap(result: ApiResult<T>): ApiResult<T> = result
    }
}

open class ExceptionResult<T>(val cause: Throwable) : ApiResult<T>()

/**
 * A reply whose status HttpStatusPolicy does not accept.
 */
class ErrorResult<T>(val response: Response<T>) : ExceptionResult<T>(HttpException(response))

object HttpStatusPolicy {
    fun interface Predicate {
        fun accepts(code: Int): Boolean
    }

    val predicate = Predicate { it in 200..299 }
}
