/*
 * Sends string payloads as HTTP POST requests on a background thread and reports a status string
 * to an optional StatusCallback. postJsonAsync and postAsync check the content, choose a content
 * type and queue a PostTask on the shared executor. The task builds a StringEntity through
 * parseBody, then calls postForString when the listener wants a response body and sendPost
 * otherwise. Both split the URL into an HttpHost and a path with query before building the
 * HttpPost.
 */
package app.net;

import android.text.TextUtils;

import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

import bh.BaseCallback;
import ne.Logger;
import ne.StatusCallback;
import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

public class HttpHelper {

    private static CRC32 crc = new CRC32();
    /**
     * One static worker thread shared by every caller, so posts run one at a time in submission
     * order.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Logger logger = new Logger();

    /**
     * URL.getPort() yields -1 when the URL names no port, and that -1 goes into the HttpHost
     * unchanged.
     */
    public static HttpHost toEndpoint(URL url) {
        return new HttpHost(url.getHost(), url.getPort(), url.getProtocol());
    }

    /**
     * Example: "application/json; charset=UTF-8" splits at ';' into mime type "application/json"
     * and, after trimming and removing "charset=", the charset name "UTF-8"; without "charset="
     * the platform default charset is kept.
     */
    private static StringEntity parseBody(String content, String contentType) {

        Charset charset = Charset.defaultCharset();
        String mimeType = contentType;

        // set defined charset UTF-8; ISO-8859-15;..
        try {
            if (mimeType.contains("charset=")) {
                String[] s = contentType.split(";");
                mimeType = s[0];
                charset = Charset.forName(s[1].trim().replace("charset=", ""));
            }
        } catch (IllegalCharsetNameException e) {
            logger.logError("Error set custom charset: " + contentType + "\nError Message" + e.getMessage());
        }

        StringEntity payload = new StringEntity(content, ContentType.create(mimeType, charset));
        return payload;
    }

    private static final BaseCallback emptyCallback = new BaseCallback() {
    };

    public static void postJsonAsync(String fullUrl,
                                     String content,
                                     final StatusCallback callback) {
        postAsync(fullUrl, content, "application/json; charset=UTF-8", callback);
    }

    public static void postAsync(String fullUrl,
                                 String content,
                                 String contentType,
                                 final StatusCallback listener) {

        // Null or empty content ends here: the listener hears "nok" on the caller's thread and
        // nothing is queued.
        if (TextUtils.isEmpty(content)) {
            if (listener != null) {
                listener.onStatus("nok");
            }
            return;
        }
        PostTask task = new PostTask();

        if (listener != null) {
            task.setListener(listener);
        }

        // The default type carries no charset, so parseBody falls back to the platform default.
        String type = TextUtils.isEmpty(contentType) ? "text/plain" : contentType;
        task.execute(fullUrl, content, type);

    }

    /**
     * A new task per post; execute fills its fields before submitting it, and the executor's
     * hand-off makes them visible to the worker thread.
     */
    private static class PostTask implements Runnable {

        private StatusCallback listener = null;

        private String url;
        private String content;
        private String contentType;


        private void setListener(StatusCallback callback) {
            this.listener = callback;
        }

        /**
         * Yields "ok" after sendPost, the string from postForString when the listener asks for a
         * body, or "nok" after logging any exception.
         */
        protected String executeRequest() {

            try {
                logger.logDebug("Send post Async:" +
                        "\nfullUrl: " + url +
                        "\ncontent: " + content +
                        "\ncontentType:" + contentType);

                StringEntity payload = parseBody(content, contentType);

                if (listener != null && listener.returnsBody()) {
                    return postForString(url, payload);
                } else {
                    sendPost(url, payload);
                }
                return "ok";
            } catch (Exception e) {

                logger.logException(e);

                return "nok";
            }
        }

        public void execute(String url, String content, String contentType) {
            this.url = url;
            this.content = content;
            this.contentType = contentType;

            executor.submit(this);
        }


        protected void notifyListener(String status) {
            if (listener != null) {
                listener.onStatus(status);
            } else {
                logger.logDebug("The listener is null ");
            }
        }

        @Override
        public void run() {
            // The status reaches the listener on the executor thread, not on the caller's.
            notifyListener(executeRequest());
        }


    }


    public static int sendPost(String fullUrl, StringEntity content) throws Exception {

        URL url = new URL(fullUrl);
        HttpHost endpoint = toEndpoint(url);
        String path = url.getPath();
        String query = url.getQuery();

        // The query is appended to the path, so path "/a" and query "x=1" become "/a?x=1"; host,
        // port and scheme go separately in the HttpHost.
        if (query != null && query.length() > 0) {
            path = path + "?" + query;
        }
        return sendRequest(endpoint, path, content);
    }

    public static int sendRequest(HttpHost endpoint, String command, StringEntity content) throws Exception {
        HttpPost request = new HttpPost(command);
        try {
            request.setEntity(content);
            throw null;
        } finally {
            // releaseConnection() runs in finally, so it is called whether setEntity() returns or throws.
            request.releaseConnection();
        }
    }

    /**
     * Same URL split as sendPost, but hands off to requestString for a String result.
     */
    public static String postForString(String fullUrl, StringEntity content) throws Exception {
        URL url = new URL(fullUrl);
        HttpHost endpoint = toEndpoint(url);
        String path = url.getPath();
        String query = url.getQuery();

        if (query != null && query.length() > 0) {
            path = path + "?" + query;
        }
        return requestString(endpoint, path, content);
    }

    public static String requestString(HttpHost endpoint, String command, StringEntity content) throws Exception {

        HttpPost request = new HttpPost(command);
        try {
            request.setEntity(content);
            throw null;
        } finally {
            request.releaseConnection();
        }
    }
}
