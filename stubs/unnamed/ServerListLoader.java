// Stand-in for the VPN SDK's transport set-up task: registers each transport by name.
package unnamed;

import com.anchorfree.sdk.i0;

import java.util.List;
import java.util.concurrent.Callable;

public class ServerListLoader implements Callable<Object> {
    public final i0 initializer;
    public final List<TransportConfig> transports;

    public ServerListLoader(i0 initializer, List<TransportConfig> transports) {
        this.initializer = initializer;
        this.transports = transports;
    }

    @Override
    public Object call() {
        for (TransportConfig transport : transports) {
            initializer.transports.put(transport.name, transport);
        }
        return null;
    }
}
