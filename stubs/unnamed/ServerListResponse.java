// Stand-in for the VPN SDK's location list answer.
package unnamed;

import java.util.List;

public class ServerListResponse {
    public final List<LocationInfo> locations;

    public ServerListResponse(List<LocationInfo> locations) {
        this.locations = locations;
    }

    public List<LocationInfo> getLocations() {
        return locations;
    }
}
