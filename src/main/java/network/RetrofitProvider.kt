/*
 * Builds the Retrofit API client on an OkHttp client with 30-second connect and whole-call
 * timeouts. Every request passes through a logging interceptor set to log nothing and then through
 * IpInfoInterceptor. Responses are converted by the scalars converter first and by lenient Moshi
 * otherwise. Calls are wrapped by ResultCallAdapterFactory.
 */
package network

import app.calladapter.ResultCallAdapterFactory
import com.tp.config.network.ApiClientRetrofit
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitProvider {
    @Singleton
    fun provideApiClient(): ApiClientRetrofit {
        // Converter factories are tried in the order added. Strings and primitives are handled by
        // the scalars converter; every other type falls through to Moshi.
        val retrofit =
            Retrofit.Builder().client(
                OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
                    this.level = HttpLoggingInterceptor.Level.NONE
                }).addInterceptor(IpInfoInterceptor()).connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .callTimeout(30000, TimeUnit.MILLISECONDS)
                    .build()
            )
                .baseUrl("https://wallpaper-api.example/")
                // Scalars Factory
                .addConverterFactory(ScalarsConverterFactory.create())
                // Moshi Factory
                .addConverterFactory(MoshiConverterFactory.create().asLenient())
                .addCallAdapterFactory(ResultCallAdapterFactory()).build()
        // Each call builds a new OkHttpClient and Retrofit instance, so sharing one client depends
        // on how this provider is bound.
        return retrofit.create(ApiClientRetrofit::class.java)
    }
}
