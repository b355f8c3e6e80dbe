// Stand-in for the VPN SDK's location: a country code.
package unnamed;

public class LocationInfo {
    public String country;

    public LocationInfo(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
