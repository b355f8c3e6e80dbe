/*
 * Gson target for the IP service's JSON answer; the ip field is filled from the "ip" key because
 * the names match.
 */
package unnamed;

public class IpResponse {
    public String ip;

    public String getIp() {
        return ip;
    }
}
