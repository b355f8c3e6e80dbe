// Stand-in for the VPN SDK's transport registration: a name with its factory and credentials source.
package unnamed;

public class TransportConfig {
    public final String name;
    public final TransportKeys factory;
    public final TransportKeys credentials;

    public TransportConfig(String name, TransportKeys factory, TransportKeys credentials) {
        this.name = name;
        this.factory = factory;
        this.credentials = credentials;
    }
}
