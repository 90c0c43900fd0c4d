/*
 * Adapts a SurfaceView to PlaybackView. setListener forwards the holder's create, change and
 * destroy callbacks to a single listener, isAvailable checks whether the holder's surface is valid
 * right now, and view exposes the SurfaceView itself.
 */
package tv.twitch.android.shared.player.core

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

class SurfacePlaybackView(private val surfaceView: SurfaceView) : PlaybackView {
    /**
     * Kept only so that the next setListener call can remove it from the holder.
     */
    private var callback: SurfaceHolder.Callback? = null

    override fun setListener(listener: PlaybackView.SurfaceListener?) {
        // Each call removes the callback added by the previous call. A null listener still
        // adds a callback that does nothing.
        callback?.let { surfaceView.holder.removeCallback(it) }
        callback = object : SurfaceHolder.Callback {
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                listener?.onDestroyed()
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                // The listener is told only when the holder returns a non-null surface; otherwise
                // creation passes with no callback.
                holder.surface?.let { listener?.onCreated(it) }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                listener?.onSizeChanged()
            }
        }
        callback?.let { surfaceView.holder.addCallback(it) }
    }

    override fun isAvailable(): Boolean {
        return surfaceView.holder.surface?.isValid == true
    }

    override val view: View
        get() = surfaceView
}
