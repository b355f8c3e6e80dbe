// Stand-in for the VPN SDK's named instance: a() is its client, b() its location backend.
package com.anchorfree.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.VpnClient;

public class f0 {
    public static final Map<String, f0> a = new ConcurrentHashMap<>();
    public final f client = new f();
    public final Backend backend = new Backend();

    public VpnClient a() {
        return client;
    }

    public Backend b() {
        return backend;
    }
}
