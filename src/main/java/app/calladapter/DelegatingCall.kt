/*
 * Wraps a Retrofit Call of one body type as a Call of another, passing cancel, state checks and
 * request() to the wrapped proxy while subclasses supply copying and enqueueing.
 */
package app.calladapter

import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal abstract class DelegatingCall<TIn, TOut>(
    protected val proxy: Call<TIn>
) : Call<TOut> {
    /**
     * clone() always goes through copy(), so a subclass must build a new wrapper around a cloned
     * proxy.
     */
    final override fun clone(): Call<TOut> = copy()

    abstract fun copy(): Call<TOut>

    override fun cancel() = proxy.cancel()

    final override fun enqueue(callback: Callback<TOut>) = doEnqueue(callback)

    abstract fun doEnqueue(callback: Callback<TOut>)

    override fun execute(): Response<TOut> = throw NotImplementedError()

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun request(): Request = proxy.request()
}
