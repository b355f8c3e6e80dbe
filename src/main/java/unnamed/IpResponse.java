package unnamed;

public class IpResponse {
    public String ip;

    public String text() {
        return ip;
    }
}
