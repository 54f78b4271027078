/*
 * Decides per request from the Retrofit method behind it. Marked calls have their reply body read,
 * stored under the full url and passed on, and a later network failure is answered from that
 * stored row.
 */
package interceptor

import app.data.dao.CacheDao
import app.preferences.WallpaperPreferences
import cache.ResponseCache
import com.veltania.parallax.freewallpaper.data.db.entity.CacheModel
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Invocation

/**
 * For calls marked @ResponseCache: a successful reply is stored under its url, and that copy
 * answers when the request fails.
 */
class ApiInterceptor(
    private val cacheDao: CacheDao,
    private val preferences: WallpaperPreferences,
    private val mobileId: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests that Retrofit did not build carry no Invocation tag; the null result then fails
        // the == true check and the request passes through.
        val cached = request.tag(Invocation::class.java)?.method()?.isAnnotationPresent(ResponseCache::class.java) == true
        if (!cached) return chain.proceed(request)
        val key = request.url.toString()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            // Only IOException falls back to the cache; with no stored row the original error is
            // rethrown. The fallback reply has code 200, message OK and no content type.
            val copy = cacheDao.getById(key) ?: throw e
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(copy.data.toResponseBody()).build()
        }
        val body = response.body
        // Error statuses and empty bodies are returned unchanged and are not stored.
        if (!response.isSuccessful || body == null) return response
        // string() consumes the body, so the response is rebuilt below with the same text and
        // content type.
        val data = body.string()
        // The key is the full url including its query, and the DAO's OR REPLACE means a repeat of
        // the same url overwrites the earlier copy.
        cacheDao.insertAll(listOf(CacheModel(key, data, System.currentTimeMillis().toString())))
        return response.newBuilder().body(data.toResponseBody(body.contentType())).build()
    }
}
