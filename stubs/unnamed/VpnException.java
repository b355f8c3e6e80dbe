// Stand-in for the VPN SDK's error type.
package unnamed;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }

    public VpnException(Throwable cause) {
        super(cause);
    }
}
