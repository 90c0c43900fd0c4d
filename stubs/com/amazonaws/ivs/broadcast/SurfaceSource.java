// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

/** An image input the app draws into through its Surface (game capture, scene layers). */
public class SurfaceSource extends ImageDevice {
    private final SurfaceTexture surfaceTexture;
    private final Surface inputSurface;

    public SurfaceSource(Context context, int width, int height) {
        super(context, new Descriptor("surface", Descriptor.DeviceType.USER_IMAGE, Descriptor.Position.UNKNOWN));
        surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(width, height);
        inputSurface = new Surface(surfaceTexture);
    }

    public Surface getInputSurface() {
        return inputSurface;
    }

    void release() {
        inputSurface.release();
        surfaceTexture.release();
    }
}
