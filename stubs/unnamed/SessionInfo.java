// Stand-in for the VPN SDK's session details: its country and servers.
package unnamed;

import java.util.List;

public class SessionInfo {
    public final String country;
    public final List<ServerData> servers;

    public SessionInfo(String country, List<ServerData> servers) {
        this.country = country;
        this.servers = servers;
    }

    public String getCountry() {
        return country;
    }

    public List<ServerData> getServers() {
        return servers;
    }
}
