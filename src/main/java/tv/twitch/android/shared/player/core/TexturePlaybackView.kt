package tv.twitch.android.shared.player.core

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View

/**
 * A playback view over a TextureView: its surface is made from the view's surface texture.
 */
class TexturePlaybackView(private val textureView: TextureView) : PlaybackView {
    private var surface: Surface? = null

    override fun setListener(listener: PlaybackView.SurfaceListener?) {
        // A null listener clears the texture listener, so no earlier listener hears later events.
        if (listener == null) {
            textureView.surfaceTextureListener = null
            return
        }
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                val newSurface = Surface(surfaceTexture)
                surface = newSurface
                listener.onCreated(newSurface)
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                listener.onSizeChanged()
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                listener.onDestroyed()
                surface?.release()
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
        }
        // A texture that is already there is handed over at once.
        textureView.surfaceTexture?.let { texture ->
            val newSurface = surface ?: Surface(texture).also { surface = it }
            listener.onCreated(newSurface)
        }
    }

    override fun isAvailable(): Boolean = textureView.isAvailable

    override val view: View
        get() = textureView
}
