// Stand-in for the VPN SDK's state type. The screens switch on ordinals 1-3: CONNECTED, IDLE, PAUSED.
package unnamed;

public enum VpnState {
    UNKNOWN,
    CONNECTED,
    IDLE,
    PAUSED,
    CONNECTING_PERMISSIONS,
    CONNECTING_VPN,
    CONNECTING_CREDENTIALS
}
