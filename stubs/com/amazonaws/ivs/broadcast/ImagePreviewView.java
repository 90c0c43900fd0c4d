// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.view.TextureView;

/** The preview of a session or an image device. */
public class ImagePreviewView extends TextureView {
    private final BroadcastConfiguration.AspectMode aspectMode;

    public ImagePreviewView(Context context, BroadcastConfiguration.AspectMode aspectMode) {
        super(context);
        this.aspectMode = aspectMode;
    }

    public BroadcastConfiguration.AspectMode getAspectMode() {
        return aspectMode;
    }
}
