// Stand-in for the VPN SDK's client info: the carrier id and backend hosts.
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.List;

public class ClientInfo {
    public final String carrierId;
    public final List<String> hosts;

    public ClientInfo(String carrierId, List<String> hosts) {
        this.carrierId = carrierId;
        this.hosts = hosts;
    }

    public static b newBuilder() {
        return new b();
    }

    /** Builder: a is the carrier id, b the hosts. */
    public static class b {
        public String a;
        public final List<String> b = new ArrayList<>();

        public ClientInfo a() {
            return new ClientInfo(a, b);
        }
    }
}
