/*
 * Works out the country of the current VPN session for MainActivity and passes it to a string
 * callback, and also shows the first server's name when the session lists servers. On error the
 * callback gets MainActivity's selectedCountry instead.
 */
package kine.vpn.master.vpn;

import android.text.TextUtils;

import com.anchorfree.sdk.c0;

import unnamed.ResultCallback;
import unnamed.SessionInfo;
import unnamed.VpnException;

public class ServerInfoCallback implements ResultCallback<c0> {
    public final MainActivity parent;
    public final ResultCallback<String> callback;

    public ServerInfoCallback(MainActivity parent, ResultCallback<String> callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onError(VpnException e) {
        this.callback.onSuccess(parent.selectedCountry);
    }

    @Override
    public void onSuccess(c0 sessionInfo) {
        SessionInfo info = sessionInfo.d;
        if (info != null && info.getServers() != null && !info.getServers().isEmpty()) {
            parent.serverName = info.getServers().get(0).getName();
            parent.serverNameText.setText(parent.serverName);
        }
        // The country stays empty when there is no session info, when the country is blank and no
        // servers are listed, or when the first server has no country, so the callback never
        // receives null.
        String country = "";
        if (info != null) {
            if (TextUtils.isEmpty(info.getCountry())){
                if (info.getServers() != null && info.getServers().size() > 0){
                    country = info.getServers().get(0).getCountry();
                    if (country == null){
                        country = "";
                    }
                }
            }
            else {
                country = info.getCountry();
                if (country == null){
                    country = "";
                }
            }
        }
        callback.onSuccess(country);
    }
}
