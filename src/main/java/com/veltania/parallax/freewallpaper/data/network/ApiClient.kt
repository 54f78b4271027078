/*
 * Declares Retrofit endpoints that each take a full URL through @Url rather than a path relative
 * to a base URL.
 */
package com.veltania.parallax.freewallpaper.data.network

import app.result.ApiResult
import com.veltania.parallax.freewallpaper.data.model.HomePageResponse
import com.veltania.parallax.freewallpaper.model.UserProfileBody
import com.veltania.parallax.freewallpaper.model.UserProfileResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url
import cache.ResponseCache

interface ApiClient {

    @GET
    @ResponseCache
    suspend fun getHomePageResponse(@Url url: String): HomePageResponse

    /**
     * This is not a suspend function, so no request is sent until the caller executes or enqueues
     * the returned Call.
     */
    @GET
    fun sendRequestDownloadDone(@Url url: String): Call<String>

    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ApiResult<ResponseBody>

    @POST()
    suspend fun updateProfile(
        @Url url: String,
        @Body userProfileBody: UserProfileBody,
    ): UserProfileResponse
}
