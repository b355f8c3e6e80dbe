// Stand-in for the VPN SDK's class reference used to register a transport.
package unnamed;

public class TransportKeys {
    public final String className;

    public TransportKeys(String className) {
        this.className = className;
    }

    public static TransportKeys of(Class<?> type) {
        return new TransportKeys(type.getName());
    }
}
