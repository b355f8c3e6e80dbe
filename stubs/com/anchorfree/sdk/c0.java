// Stand-in for the VPN SDK's session answer: d holds the session's details.
package com.anchorfree.sdk;

import unnamed.SessionInfo;

public class c0 {
    public final SessionInfo d;

    public c0(SessionInfo d) {
        this.d = d;
    }
}
