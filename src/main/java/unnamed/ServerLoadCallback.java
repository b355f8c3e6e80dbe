/*
 * Result callback for the server-list request of ServerActivity. On success it turns every
 * location into a ServerEntry, replaces the adapter's list, redraws it and swaps the progress bar
 * for the list; on error it hides the progress bar and shows the message in a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kine.vpn.master.vpn.ServerActivity;

/**
 * Fills the region list with one entry per location, then shows the list in place of the
 * progress bar. On an error only the progress bar goes and the user is told.
 */
public class ServerLoadCallback implements ResultCallback<ServerListResponse> {
    public final ServerActivity activity;

    public ServerLoadCallback(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ServerListResponse response) {
        List<ServerEntry> regions = new ArrayList<>();
        for (LocationInfo location : response.getLocations()) {
            regions.add(new ServerEntry(location));
        }
        // The list is replaced rather than appended to, so a reload drops the earlier rows;
        // notifyDataSetChanged then redraws every row.
        activity.regionAdapter.regions = regions;
        activity.regionAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        activity.regionList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(VpnException e) {
        // The list stays hidden on error, whereas an empty response still shows the list with no
        // rows.
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
