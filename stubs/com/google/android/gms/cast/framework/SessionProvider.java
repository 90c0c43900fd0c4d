// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not
// serve: a provider of sessions of another category. The stand-in creates none.
package com.google.android.gms.cast.framework;

import android.content.Context;

public abstract class SessionProvider {
    private final Context context;
    private final String category;

    protected SessionProvider(Context context, String category) {
        this.context = context;
        this.category = category;
    }

    public final Context getContext() {
        return context;
    }

    public final String getCategory() {
        return category;
    }
}
