// Stand-in for the VPN SDK's config.
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    public final boolean idleOnStart;

    public UnifiedSDKConfig(h0 builder) {
        this.idleOnStart = builder.idleOnStart;
    }

    public static h0 newBuilder() {
        return new h0();
    }
}
