// Stand-in for the VPN SDK's server entry.
package unnamed;

public class ServerData {
    public final String name;
    public final String country;

    public ServerData(String name, String country) {
        this.name = name;
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }
}
