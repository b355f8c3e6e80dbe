/*
 * Opens the private preferences file once per instance and keeps a single editor; callers chain
 * put calls on editor and must call apply or commit for the change to be saved, as MainActivity
 * does.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, "FireVPNPro_pref", with an editor kept open for it.
 */
public class PrefsHelper {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("FireVPNPro_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
