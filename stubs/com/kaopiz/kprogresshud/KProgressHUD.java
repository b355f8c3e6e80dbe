// Stand-in for the KProgressHUD library: keeps the settings the screens give it; the screens never
// show it.
package com.kaopiz.kprogresshud;

import android.content.Context;

public class KProgressHUD {
    public final Context context;
    public int style;
    public String label;
    public String details;
    public boolean cancellable;
    /** Animation speed. */
    public int f = 1;
    public float dimAmount;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public KProgressHUD e(int style) {
        this.style = style;
        return this;
    }

    public KProgressHUD d(String label) {
        this.label = label;
        return this;
    }

    public KProgressHUD b(String details) {
        this.details = details;
        return this;
    }

    public KProgressHUD a(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public KProgressHUD c(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }
}
