/*
 * Declares a Retrofit service in which every call is a GET to a full URL passed in through @Url,
 * so one client can reach any host. Results come back as a raw string, an ApiResult wrapper or a
 * Retrofit Response carrying a model.
 */
package com.tp.config.network

import app.result.ApiResult
import com.tp.config.model.IpInformation
import com.tp.config.model.IpInformationBackUp
import com.tp.config.model.OriginStorage
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ApiClientRetrofit {
    @GET
    suspend fun getStringSuspend(@Url url: String): String

    @GET
    suspend fun getConfigStringSuspend(@Url url: String): ApiResult<String>

    /**
     * This is the only call that overrides the User-Agent header on its request.
     */
    @GET
    @Headers("User-Agent: TPcom/3.0")
    suspend fun getIpInformationBackUpSuspend(@Url url: String): Response<IpInformationBackUp>

    @GET
    suspend fun getIpInformationSuspend(@Url url: String): Response<IpInformation>

    @GET
    suspend fun getOriginStorage(@Url url: String): ApiResult<OriginStorage>
}
