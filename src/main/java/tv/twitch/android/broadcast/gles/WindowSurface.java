/*
 * Binds an EglCore window surface to one Android Surface. makeCurrent and swapBuffers go to the
 * core with that EGL surface. release destroys the EGL surface and, when it is owned, the Surface
 * too.
 */
package tv.twitch.android.broadcast.gles;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL window surface over an Android Surface (e.g. an encoder's input surface).
 */
public final class WindowSurface {
    private final EglCore eglCore;
    private EGLSurface eglSurface;
    private Surface surface;
    private final boolean releaseSurface;

    /**
     * @param releaseSurface whether {@link #release()} also releases the wrapped Surface
     */
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this.eglCore = eglCore;
        this.eglSurface = eglCore.createWindowSurface(surface);
        this.surface = surface;
        this.releaseSurface = releaseSurface;
    }

    public boolean isValid() {
        // The surface is valid only before release and while the Android Surface itself is still
        // valid.
        return eglSurface != EGL14.EGL_NO_SURFACE && surface != null && surface.isValid();
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    public void release() {
        eglCore.releaseSurface(eglSurface);
        eglSurface = EGL14.EGL_NO_SURFACE;
        if (surface != null) {
            // Only an owned Surface is released, but the reference is dropped either way, so
            // isValid becomes false.
            if (releaseSurface) {
                surface.release();
            }
            surface = null;
        }
    }
}
