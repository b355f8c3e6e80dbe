// Stand-in for the VPN SDK's Hydra credentials source; only its class is named at registration.
package com.anchorfree.sdk;

public class HydraCredentialsSource {
}
