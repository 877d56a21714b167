package com.quarovex.stocks;

import android.content.Context;

/** Holds the application context, so no activity is kept alive through it. */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }
}
