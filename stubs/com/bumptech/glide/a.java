// Stand-in for the Glide image loader's entry point: b(context).f.b(activity) gives a RequestManager.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import unnamed.RequestManager;

public class a {
    public final Retriever f = new Retriever();

    public static a b(Context context) {
        return new a();
    }

    public static class Retriever {
        public RequestManager b(Activity activity) {
            return new RequestManager();
        }
    }
}
