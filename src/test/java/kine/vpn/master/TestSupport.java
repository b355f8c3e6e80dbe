/*
 * Test helpers shared by the screen tests. reset rewrites every static ad setting, puts the VPN
 * state back to IDLE with no session, and builds a fresh HTTP client aimed at a local server that
 * starts on first use, so cases do not see each other's state. idle and idleUntil drive
 * Robolectric's paused main looper, the latter for results produced on other threads.
 */
package kine.vpn.master;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anchorfree.sdk.k0;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import unnamed.ExecutorCallAdapterFactory;
import unnamed.HttpClient;
import unnamed.HttpUrl;
import unnamed.JsonConverterFactory;
import unnamed.Platform;
import unnamed.Retrofit;
import unnamed.RetrofitHolder;
import unnamed.VpnState;

/** Resets the app's shared state between cases; the public IP service is a server on 127.0.0.1. */
public final class TestSupport {
    /**
     * The address the fake server returns; tests compare the IP label with this constant.
     */
    public static final String IP = "198.51.100.7";
    private static HttpServer ipServer;

    public static void reset(String network, String interstitialAdId) throws IOException {
        Splash_Activity.adNetwork = network;
        Splash_Activity.bannerAdId = "main_banner";
        Splash_Activity.interstitialAdId = interstitialAdId;
        Splash_Activity.nativeAdId = "start_native";
        Splash_Activity.ironSourceAppKey = "iron_app_key";
        Splash_Activity.ironSourceBanner = null;
        k0.c().state = VpnState.IDLE;
        k0.c().session = null;
        // Each reset makes a new client but reuses the one server, so the port stays the same for
        // the whole run.
        RetrofitHolder.retrofit = retrofitFor("http://127.0.0.1:" + ipServer().getAddress().getPort() + "/");
    }

    /** Answers {"ip": IP} to GET /?format=json, 400 to anything else. */
    private static synchronized HttpServer ipServer() throws IOException {
        if (ipServer == null) {
            // Port 0 lets the system choose a free port, read back through getAddress; a backlog
            // of 0 selects the system default.
            ipServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ipServer.createContext("/", exchange -> {
                // Only path "/" with exactly the query "format=json" matches; "format=json&x=1" or
                // any other path gets 400.
                boolean json = "/".equals(exchange.getRequestURI().getPath())
                        && "format=json".equals(exchange.getRequestURI().getQuery());
                byte[] body = (json ? "{\"ip\": \"" + IP + "\"}" : "bad request").getBytes(StandardCharsets.UTF_8);
                // The length header takes the byte count of the UTF-8 body rather than its
                // character count.
                exchange.sendResponseHeaders(json ? 200 : 400, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            ipServer.start();
        }
        return ipServer;
    }

    public static Retrofit retrofitFor(String baseUrl) {
        // One executor serves both the call adapter and the client, so every callback is delivered
        // through it.
        Executor main = Platform.PLATFORM.defaultCallbackExecutor();
        return new Retrofit(new HttpClient(new HttpClient.Builder()), HttpUrl.get(baseUrl),
                List.of(new JsonConverterFactory(new Gson())),
                List.of(new ExecutorCallAdapterFactory(main)), main, false);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times, 25 ms apart, about 5 seconds in all, and returns quietly on
        // timeout, so callers assert afterwards to get a clear failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }
}
