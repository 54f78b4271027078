/*
 * Adapts a Retrofit call into a ResultCall and reports the ApiResult's inner type as the body type
 * Retrofit converts.
 */
package app.calladapter

import app.result.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ResultCallAdapter(
    private val resultType: Type
) : CallAdapter<Type, Call<ApiResult<Type>>> {

    override fun adapt(call: Call<Type>): Call<ApiResult<Type>> =
        ResultCall(call)

    override fun responseType(): Type = resultType
}
