// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast;

import android.content.Context;

/** A video input; its preview is a TextureView. */
public class ImageDevice implements Device {
    private final Descriptor descriptor;
    private final Context context;

    public ImageDevice(Context context, Descriptor descriptor) {
        this.context = context;
        this.descriptor = descriptor;
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    public ImagePreviewView getPreviewView(BroadcastConfiguration.AspectMode aspectMode) {
        return new ImagePreviewView(context, aspectMode);
    }
}
