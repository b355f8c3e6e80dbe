// Stand-in for the VPN SDK's backend: answers the countries the in-memory backend serves.
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationInfo;
import unnamed.ResultCallback;
import unnamed.ServerListResponse;

public class Backend {
    public void a(ResultCallback<ServerListResponse> callback) {
        k0.j.execute(() -> {
            List<LocationInfo> locations = new ArrayList<>();
            for (String country : k0.c().countries) {
                locations.add(new LocationInfo(country));
            }
            callback.onSuccess(new ServerListResponse(locations));
        });
    }
}
