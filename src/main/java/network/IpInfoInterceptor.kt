/*
 * Intercepts every outgoing request and rebuilds it with fixed Accept, Accept-Encoding and
 * User-Agent headers. If the response is unsuccessful, the request is resent once to the original
 * URL without those headers. A 203 response is resent once with them. Each outcome is reported to
 * the event tracker when one is set. Gzip bodies are decompressed here. Any exception becomes a
 * synthetic response with code 999, so callers see failures as responses rather than thrown
 * errors.
 */
package network

import android.util.Log
import app.config.ConfigManager
import app.config.RegionConfig
import com.tp.tracking.event.StatusType
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okio.GzipSource
import okio.buffer
import retrofit2.HttpException

class IpInfoInterceptor @Inject constructor() : Interceptor {
    companion object {
    }

    /**
     * Returns its argument unchanged, so correctedUrl always equals originalUrl.
     */
    private fun correctUrl(originalUrl: String): String {
        val correctedUrl = originalUrl

        return correctedUrl
    }

    private fun isGzipEncoded(response: Response): Boolean {
        // Matches only the exact lowercase value "gzip"; other encodings pass through undecoded.
        return response.header("Content-Encoding") != null && response.header("Content-Encoding") == "gzip"
    }

    private fun addDefaultHeaders(builder: Request.Builder) {
        // Because this header is set explicitly, OkHttp does not unzip responses itself, which is
        // why intercept calls decompressGzip.
        builder.addHeader("Accept-Encoding", "gzip, deflate")
        builder.addHeader("Accept", "*/*")
        // addHeader appends, so a header the caller already set is sent twice.
        builder.addHeader("User-Agent", RegionConfig.UserAgent.getUserAgent())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest: Request = chain.request()

        val originalUrl = chain.request().url.toUrl().toString()
        try {
            val startApiTime = System.currentTimeMillis()
            val correctedUrl = correctUrl(originalUrl)
            val requestBuilder = chain.request().newBuilder().url(correctedUrl)
            addDefaultHeaders(requestBuilder)

            val newRequest: Request = requestBuilder.build()
            Log.d("hihi"," LibConfig->>>>>>>>>>>>>>>Start correctUrl =$correctedUrl , header = " + newRequest.headers)
            val domain = newRequest.url.host
            var response = chain.proceed(newRequest)
            // The "ipinfo" check runs first; a URL containing both substrings is tagged "ipinfo".
            // Any other URL is tagged null.
            var endURlType: String? = null
            if (correctedUrl.contains("ipinfo")) {
                endURlType = "ipinfo"
            } else if (correctedUrl.contains("infoip")) {
                endURlType = "infoip"
            }

            // The retry response is returned whatever its status. The event records the first
            // request's URL as NOK.
            if (!response.isSuccessful) {
                // Đóng response trước khi gọi lại request
                response.close()
                response = chain.proceed(chain.request().newBuilder().url(originalUrl).build())

                ConfigManager.eventTracker?.trackLoadApi(
                    "ev2_g6_loadapi",
                    newRequest.url,
                    false,
                    startApiTime,
                    StatusType.NOK,
                    null,
                    endURlType
                )
            } else {
                // The resend carries the default headers again. This path logs two events:
                // "ev2_g6_failtokenapi" and then "ev2_g6_loadapi".
                if (response.code == 203) { // INVALID TOKEN
                    val requestBuilderRef = chain.request().newBuilder().url(correctUrl(correctedUrl))
                    addDefaultHeaders(requestBuilderRef)
                    val newRefRequest: Request = requestBuilderRef.build()
                    response.close()
                    val updateTokenResponse = chain.proceed(newRefRequest)

                    ConfigManager.eventTracker?.trackLoadApi("ev2_g6_failtokenapi", newRequest.url, true, startApiTime, StatusType.OK, null, endURlType)

                    response = updateTokenResponse
                }

                ConfigManager.eventTracker?.trackLoadApi("ev2_g6_loadapi", newRequest.url, true, startApiTime, StatusType.OK, null, endURlType)
            }

            // Runs on whichever response is final, including a retried one.
            response = if (isGzipEncoded(response)) decompressGzip(response, "", domain) else response

            return response

        } catch (e: Exception) {
            // Order matters: SocketTimeoutException, UnknownHostException and
            // ConnectionShutdownException are all IOException subtypes, so they must come before
            // the IOException branch.
            var errorMessage = when (e) {
                is SocketTimeoutException -> {
                    "Timeout - Please check your internet connection"
                }
                is UnknownHostException -> {
                    "Unable to make a connection. Please check your internet"
                }
                is ConnectionShutdownException -> {
                    "Connection shutdown. Please check your internet"
                }
                is IOException -> {
                    "Server is unreachable, please try again later."
                }
                is HttpException -> {
                    "Server is unreachable, please try again later."
                }
                is com.google.gson.JsonSyntaxException -> {
                    val cause = e.message
                    "JsonSyntaxException $cause"
                }
                else -> {
                    e.message.toString()
                }
            }
            // The body is the exception text wrapped in literal braces, for example
            // "{java.net.SocketTimeoutException: timeout}", with no content type.
            return Response.Builder()
                .request(oldRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(999)
                .message(errorMessage)
                .body("{$e}".toResponseBody(null))
                .build()
        }
    }

    /**
     * Reads the whole decompressed body into memory as a UTF-8 string. It drops Content-Encoding
     * and Content-Length because both describe the compressed bytes.
     */
    private fun decompressGzip(responseOring: Response, csrfToken: String, domain: String): Response {
        val responseBody = responseOring.body ?: return responseOring
        val source = responseBody.source()
        val responseBodyStr = GzipSource(source).buffer().readUtf8()
        val body = responseBodyStr.toResponseBody(responseBody.contentType())
        val newGzipHeaders = responseOring.headers.newBuilder()
            .removeAll("Content-Encoding")
            .removeAll("Content-Length")
            .build()

        return responseOring.newBuilder()
            .headers(newGzipHeaders)
            .body(body)
            .message(responseOring.message)
            .build()
    }
}
