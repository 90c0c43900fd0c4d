/*
 * Hosts the multistream player container: create inflates the layout without attaching it,
 * attachPlayerCoordinatorViewDelegate moves a player's view into that root and keeps a reference,
 * and insets are re-requested on each configuration change.
 */
package tv.twitch.android.feature.theatre.multi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.requestApplyInsets
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewDelegate

class MultiStreamViewDelegate(context: Context, private val root: View) : BaseViewDelegate(context, root) {
    /**
     * Null until attachPlayerCoordinatorViewDelegate runs; only this class can set it.
     */
    var playerCoordinatorViewDelegate: PlayerCoordinatorViewDelegate? = null
        private set

    fun attachPlayerCoordinatorViewDelegate(playerCoordinatorViewDelegate: PlayerCoordinatorViewDelegate) {
        // Root must be a ViewGroup or the cast throws; the content view is taken from any earlier
        // parent before being added here.
        playerCoordinatorViewDelegate.contentView.removeFromParentAndAddTo(root as ViewGroup)
        this.playerCoordinatorViewDelegate = playerCoordinatorViewDelegate
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // Requested after super so the landscape inset padding can follow the new configuration.
        requestApplyInsets()
    }

    /**
     * Applies padding for window insets to this view while in landscape.
     */
    fun useActivityWindowInsetsListenerHelper(helperInsets: ActivityWindowInsetsListenerHelper) {
        helperInsets.applyPaddingForWindowInsetsInLandscape(contentView)
    }

    companion object {
        fun create(context: Context, group: ViewGroup?): MultiStreamViewDelegate =
                LayoutInflater.from(context).inflate(R.layout.multistream_player_container, group, false)
                        .let { MultiStreamViewDelegate(context, it) }
    }
}
