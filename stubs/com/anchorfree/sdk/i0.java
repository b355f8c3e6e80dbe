// Stand-in for the VPN SDK's initializer: its background executor (b) and what it has set up.
package com.anchorfree.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.TransportConfig;

public class i0 {
    public final Executor b = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "vpn-init");
        thread.setDaemon(true);
        return thread;
    });
    public final Map<String, TransportConfig> transports = new ConcurrentHashMap<>();
    public final Map<String, String> instances = new ConcurrentHashMap<>();
}
