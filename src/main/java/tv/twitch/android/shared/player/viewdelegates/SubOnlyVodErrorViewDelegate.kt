/*
 * Shows the error overlay for a subscriber-only VOD using a fixed layout. bind attaches the
 * caller's subscribe action to the button, and onPlayerModeChanged hides the subtitle and button
 * in mini-player modes and shows them otherwise.
 */
package tv.twitch.android.shared.player.viewdelegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.shared.player.R

class SubOnlyVodErrorViewDelegate(
    context: Context,
    container: ViewGroup?,
    root: View = LayoutInflater.from(context).inflate(R.layout.sub_only_vod_error_view, container, false)
) : BaseViewDelegate(context, root) {

    private val subtitleText = findView<TextView>(R.id.vod_error_subtitle)
    private val button = findView<View>(R.id.vod_error_button)

    /**
     * Each call replaces the previous click listener; nothing else about the button changes.
     */
    fun bind(subClickListener: () -> Unit) {
        button.setOnClickListener { subClickListener() }
    }

    /**
     * Visibility depends on the mode alone, with no lock flag as in the live variant.
     */
    fun onPlayerModeChanged(playerMode: PlayerMode) {
        if (playerMode.isMiniPlayerMode()) {
            setGroupVisible(false, subtitleText, button)
        } else {
            setGroupVisible(true, subtitleText, button)
        }
    }

    private fun setGroupVisible(visible: Boolean, vararg views: View) = views.forEach {
        visibilityForBoolean(it, visible)
    }
}
