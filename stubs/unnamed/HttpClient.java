// Part of the small HTTP replacement (see Retrofit): GET requests over java.net, run on its own threads.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpClient {
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    /**
     * Threads are unbounded here, while OkHttp's dispatcher runs at most 64 requests at once and 5
     * per host.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "http");
        thread.setDaemon(true);
        return thread;
    });

    public HttpClient(Builder builder) {
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
    }

    /** Answers the status code and the body text. */
    public ResponseWrapper<String> get(URI uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
        try {
            connection.setConnectTimeout(connectTimeoutMillis);
            connection.setReadTimeout(readTimeoutMillis);
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            return new ResponseWrapper<>(code, body.toString(StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {
        public int connectTimeoutMillis = 10_000;
        public int readTimeoutMillis = 10_000;
    }
}
