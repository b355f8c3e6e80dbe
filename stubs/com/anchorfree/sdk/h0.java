// Stand-in for the VPN SDK's config builder.
package com.anchorfree.sdk;

public class h0 {
    public boolean idleOnStart = true;
}
