// Stand-in for the VPN SDK's session request: reason, country, transport, servers and rules.
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

import unnamed.TunnelConfig;

public class SessionConfig {
    public final String reason;
    public final String country;
    public final String transport;
    public final List<Object> servers;
    public final List<TunnelConfig.ExclusionRule> rules;

    public SessionConfig(Builder builder) {
        reason = builder.d;
        country = builder.country;
        transport = builder.i;
        servers = new ArrayList<>(builder.o);
        rules = new ArrayList<>(builder.b);
    }

    /** d is the reason, i the transport, o the servers, b the rules. */
    public static class Builder {
        public String d;
        public String i;
        public final List<Object> o = new ArrayList<>();
        public final List<TunnelConfig.ExclusionRule> b = new ArrayList<>();
        public String country;

        public Builder b(String country) {
            this.country = country;
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
