/*
 * Shows or hides a single side-player frame from view states. render sets the frame's visibility
 * and then forwards the same state to the event dispatcher. The side player's view delegate is
 * created and attached to that frame only on first access. Direct show and hide calls do not
 * change visibility.
 */
package tv.twitch.android.feature.pbyp.vd

import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.feature.pbyp.AbstractPbypViewDelegate
import tv.twitch.android.feature.pbyp.PbypPresenter.ViewState
import tv.twitch.android.shared.ads.R
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

class SingleFramePbypViewDelegate(private val pbypFrame: ViewGroup) : AbstractPbypViewDelegate(pbypFrame) {

    /**
     * Lazy, so the player view is created and added to pbypFrame only when first read; until then
     * the frame holds no player child.
     */
    override val sureStreamPbypViewDelegate: Lazy<DefaultPlayerViewDelegate> = lazy {
        DefaultPlayerViewDelegate.createAndAddToContainer(context, pbypFrame)
    }

    override fun prepareTransitions(delay: Int) {
        TransitionHelper.beginDelayedTransition(contentView, delay)
    }

    override fun render(state: ViewState) {
        // Inactive and Hidden set GONE, so the frame takes no layout space; PbypEnabled makes it
        // visible; any other state leaves visibility as it was.
        when(state) {
            is ViewState.Inactive, is ViewState.Hidden -> hideSidePlayerFrames()
            is ViewState.PbypEnabled -> showSidePlayerFrames()
            else -> {}
        }
        // Every state is pushed, including ones that leave visibility unchanged, and always after
        // the visibility update.
        eventDispatcher.pushEvent(state)
    }

    private fun hideSidePlayerFrames() {
        pbypFrame.visibility = View.GONE
    }

    private fun showSidePlayerFrames() {
        pbypFrame.visibility = View.VISIBLE
    }

    /**
     * Visibility changes only through render; show and hide just report their string resource
     * through CrashReporterUtil and leave the frame untouched.
     */
    override fun show() {
        CrashReporterUtil.throwDebugAndLogProd(R.string.pbyp_view_delegate_show)
    }

    override fun hide() {
        CrashReporterUtil.throwDebugAndLogProd(R.string.pbyp_view_delegate_hide)
    }
}
