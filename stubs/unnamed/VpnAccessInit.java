// Stand-in for the VPN SDK's instance set-up task: records the named instance with its carrier.
package unnamed;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.i0;

import java.util.concurrent.Callable;

public class VpnAccessInit implements Callable<Object> {
    public final i0 initializer;
    public final String name;
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig config;

    public VpnAccessInit(i0 initializer, String name, ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.initializer = initializer;
        this.name = name;
        this.clientInfo = clientInfo;
        this.config = config;
    }

    @Override
    public Object call() {
        initializer.instances.put(name, clientInfo.carrierId);
        return null;
    }
}
