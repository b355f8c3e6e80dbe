package kine.vpn.master.vpn;

import android.text.TextUtils;

import com.anchorfree.sdk.c0;

import unnamed.ResultCallback;
import unnamed.ServerData;
import unnamed.SessionInfo;
import unnamed.VpnException;

/**
 * Always answers callback with a country string: the selected country on failure, otherwise one
 * taken from the session info.
 */
public class ServerInfoCallback implements ResultCallback {
    public final MainActivity parent;
    public final ResultCallback callback;

    public ServerInfoCallback(MainActivity parent, ResultCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onError(VpnException y) {
        this.callback.onSuccess(parent.selectedCountry);
    }

    @Override
    public void onSuccess(Object o) {
        c0 sessionInfo = (c0) o;
        SessionInfo t = sessionInfo.d;
        if (t != null && t.getServers() != null && !t.getServers().isEmpty()) {
            parent.serverName = ((ServerData) t.getServers().get(0)).getName();
            parent.serverNameText.setText(parent.serverName);
        }
        ResultCallback resultCallback = callback;
        // Fallback order is the session's country, then the first server's country, then "". The
        // result passed on is never null.
        String string = "";
        if (t != null) {
            if (TextUtils.isEmpty(t.getCountry())){
                if (t.getServers() != null && t.getServers().size() > 0){
                    string = ((ServerData) t.getServers().get(0)).getCountry();
                    if (string == null){
                        string = "";
                    }
                }
            }
            else {
                string = t.getCountry();
                if (string == null){
                    string = "";
                }
            }
        }
        resultCallback.onSuccess(string);
    }
}
