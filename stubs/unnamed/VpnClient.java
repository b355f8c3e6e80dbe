// Stand-in for the VPN SDK's client: the running session, its info and traffic.
package unnamed;

import com.anchorfree.sdk.c0;

public interface VpnClient {
    void stop(String reason, SessionCallback callback);

    void getSessionInfo(ResultCallback<c0> callback);

    /** Answers {uploaded bytes, downloaded bytes} of the session. */
    void getTraffic(ResultCallback<long[]> callback);
}
