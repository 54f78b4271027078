package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubserver.StubServer;

/** The stub server setup: the app's fixed config host reaches it over trusted HTTPS (hosts file + trust store). */
public class ServerSetupTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void configHostServesConfigJson() throws Exception {
        Request request = new Request.Builder().url("https://config.example/configs-sdk28/anyAppIdgz_data.json").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            String body = response.body().string();
            assertEquals(String.valueOf(body.getBytes("UTF-8").length), response.header("Content-Length"));
            assertTrue(body, body.contains("\"commonInfo\""));
        }
    }
}
