/*
 * Shows each server entry as a row titled with its country name and passes the entry of a tapped
 * row to a RegionSelectListener. The regions list is a public field filled from outside, and until
 * it is set the adapter reports zero rows. onCreateViewHolder inflates each row as a
 * RegionViewHolder, and onBindViewHolder fills it and attaches a new click listener every time the
 * row is rebound.
 */
package kine.vpn.master.vpn;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kine.vpn.master.R;

import unnamed.LocationInfo;
import unnamed.ServerEntry;

public class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ServerEntry> regions;
    public Context context;
    public RegionSelectListener listener;

    public RegionAdapter( RegionSelectListener regionSelectListener, Activity activity) {
        listener = regionSelectListener;
        context = activity;
        activity.getSharedPreferences("FireVPNPro_pref", Context.MODE_PRIVATE).edit();
    }

    @Override
    public int getItemCount() {
        return regions != null ? regions.size() : 0;
    }

    @Override
    public int getItemViewType(int i) {
        // This only checks that the entry exists and is non-null, throwing NullPointerException if
        // it is null; every row shares view type 0.
        Objects.requireNonNull(regions.get(i));
        return 0;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int i) {
       if (viewHolder instanceof RegionViewHolder) {
           RegionViewHolder holder = (RegionViewHolder) viewHolder;
           LocationInfo locationInfo = regions.get(holder.getAdapterPosition()).location;
           // A Locale with no language and only the entry's country code gives the country's name
           // in the default locale through getDisplayCountry, e.g. code DE becomes Germany on an
           // English device.
           Locale locale = new Locale("", locationInfo.getCountry());
           String drawableName = locationInfo.getCountry().toLowerCase();
           Log.d("countrymap", "onBindViewHolder: "+drawableName);
           holder.titleText.setText(locale.getDisplayCountry());
           Log.d("countryname", "onBindViewHolder: "+locale.getDisplayCountry());
           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick( View view) {
                   // The entry is looked up by the holder's adapter position at click time, not by
                   // the index bound earlier, so it still matches the row after items shift.
                   listener.onRegionSelected(regions.get(holder.getAdapterPosition()));
               }
           });
       }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup,int i ) {
        return new RegionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.server_list_free, viewGroup, false));
    }

    public interface RegionSelectListener {
        void onRegionSelected( ServerEntry serverEntry);
    }

    public static class RegionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public RegionViewHolder( View view) {
            super(view);
            titleText = view.findViewById(R.id.region_title);
            CircleImageView circleImageView = view.findViewById(R.id.country_flag);
            ImageView limit = view.findViewById(R.id.region_limit);
            ImageView pro = view.findViewById(R.id.pro);
        }
    }
}
