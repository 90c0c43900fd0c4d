// Stand-in for the Google Cast SDK's CastButtonFactory (play-services-cast-framework), which Maven
// Central does not serve. The real one gives the button the Cast route selector; with the Cast
// stand-in no route is ever found, so the button is only shown, never offered a device.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.View;
import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        if (context == null || button == null) {
            throw new IllegalArgumentException("context and button must not be null");
        }
        button.setVisibility(View.VISIBLE);
    }
}
