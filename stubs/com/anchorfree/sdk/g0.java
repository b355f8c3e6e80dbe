// Stand-in for the VPN SDK's instance built from the client info and config.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

public class g0 extends f0 {
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig config;

    public g0(ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.clientInfo = clientInfo;
        this.config = config;
    }
}
