/*
 * Lets Retrofit choose ResultCallAdapter for service methods returning Call<ApiResult<X>>, with X
 * as the body type to convert; any other return type gets null, so Retrofit moves on to other
 * factories.
 */
package app.calladapter

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import app.result.ApiResult

class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): ResultCallAdapter? {

        if (getRawType(returnType) != Call::class.java) {
            return null
        }

        val callGenericType = getParameterUpperBound(0, returnType as ParameterizedType)

        return when (getRawType(callGenericType)) {
            ApiResult::class.java  -> {
                // For Call<ApiResult<User>>, callGenericType is ApiResult<User> and apiGenericType
                // is User.
                val apiGenericType = getParameterUpperBound(0, callGenericType as ParameterizedType)
                ResultCallAdapter(apiGenericType)
            }
            else -> null
        }
    }
}
