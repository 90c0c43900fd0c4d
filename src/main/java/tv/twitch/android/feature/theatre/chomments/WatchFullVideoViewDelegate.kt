/*
 * Wraps the watch-full-video layout and exposes a click setter for its button.
 * createAndAddToContainer inflates with attachToRoot true, so inflate returns the container itself
 * rather than the new layout. The delegate's root is therefore the container.
 */
package tv.twitch.android.feature.theatre.chomments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.R

class WatchFullVideoViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {
    /**
     * Looked up within the container, which now holds the inflated button.
     */
    private val mWatchFullVideoButton: TextView = root.findViewById(R.id.watch_full_video_button)

    /**
     * Each call replaces the button's previous click listener.
     */
    fun setWatchFullVideoClickListener(listener: View.OnClickListener) {
        mWatchFullVideoButton.setOnClickListener(listener)
    }

    companion object {
        fun createAndAddToContainer(context: Context, viewGroup: ViewGroup): WatchFullVideoViewDelegate {
            val view = LayoutInflater
                .from(context)
                .inflate(R.layout.chomments_watch_full_video_view, viewGroup, true)
            return WatchFullVideoViewDelegate(context, view)
        }
    }
}
