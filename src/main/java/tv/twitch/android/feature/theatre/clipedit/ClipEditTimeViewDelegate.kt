/*
 * Holds the views of the clip trim screen: the player container, the thumbnail, and a trim strip.
 * Strip setup, position updates and listener registration are forwarded to
 * ClipEditTrimStripViewDelegate. The player and strip containers are resized to match orientation
 * whenever updateLayout runs. create inflates the layout and supplies the shared Experience
 * instance.
 */
package tv.twitch.android.feature.theatre.clipedit

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.Utility
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.core.strings.R as StringsR

class ClipEditTimeViewDelegate(activity: FragmentActivity, rootView: View, private val experience: Experience) : BaseViewDelegate(activity, rootView) {

    private val playerTrimContainer: LinearLayout = rootView.findViewById(R.id.player_trim_container)
    private val playerWidgetContainer: FrameLayout = rootView.findViewById(R.id.player_widget_container)
    val playerLayout: FrameLayout = rootView.findViewById(R.id.player_container)
    private val thumbnail: NetworkImageWidget = rootView.findViewById(R.id.player_thumbnail)
    /**
     * Built from the same root view, so it finds its own children inside this layout.
     */
    private val trimStripViewDelegate: ClipEditTrimStripViewDelegate = ClipEditTrimStripViewDelegate(context, rootView)
    /**
     * Built and inserted into playerLayout when the view delegate is constructed. The presenter
     * binds to it later.
     */
    internal val playerViewDelegate: PlayerViewDelegate = DefaultPlayerViewDelegate.createAndAddToContainer(context, playerLayout)

    companion object {
        fun create(activity: FragmentActivity): ClipEditTimeViewDelegate {
            // Inflated with no parent; the activity attaches it through setContentView.
            val contentView = LayoutInflater.from(activity).inflate(R.layout.clip_edit_time, null)
            return ClipEditTimeViewDelegate(activity, contentView, Experience.instance)
        }

    }

    fun setSelectedPositionChangeListener(listener: ClipEditTrimStripViewDelegate.SelectedPositionChangeListener) {
        trimStripViewDelegate.selectedPositionChangeListener = listener
    }

    override fun onConfigurationChanged() {
        updateLayout()
    }

    /**
     * Called from onActive and on each configuration change. In landscape, the trim container
     * fills the height, and the player widget container wraps its width and gets a height of 0.
     */
    fun updateLayout() {
        trimStripViewDelegate.updateLayout()
        if (experience.isLandscapeMode(context)) {
            playerTrimContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            playerWidgetContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            playerWidgetContainer.layoutParams.height = 0
        } else {
            // 16:9 player sized to the screen width
            val playerHeight = (Utility.getScreenWidthInPixels(context) / 1.7777778f).toInt()
            playerWidgetContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            playerWidgetContainer.layoutParams.height = playerHeight
            playerTrimContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun showThumbnail(url: String?) {
        thumbnail.setImageURL(url)
    }

    /**
     * Shows a short snackbar on the root view. The presenter uses it when the strip bitmap fails
     * to load.
     */
    fun showGenericError() {
        Snackbar.make(contentView, StringsR.string.edit_clip_generic_error, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Passes all arguments unchanged and in the same order. The durations and times are in
     * seconds.
     */
    fun setupTrimStrip(bitmap: Bitmap, rawMediaDuration: Int, maxClipDurationSec: Int, minClipDurationSec: Int, defaultClipDurationSec: Int, beginningTimeSec: Int, endingTimeSec: Int) {
        trimStripViewDelegate.setup(bitmap, rawMediaDuration, maxClipDurationSec, minClipDurationSec, defaultClipDurationSec, beginningTimeSec, endingTimeSec)
    }

    fun setCurrentPosition(position: Int) {
        trimStripViewDelegate.setCurrentPosition(position)
    }

    fun onDestroy() {
        trimStripViewDelegate.onDestroy()
    }
}
