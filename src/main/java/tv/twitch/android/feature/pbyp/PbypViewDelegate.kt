/*
 * Shows the picture-by-picture player in one of two side frames, one for landscape and one for
 * portrait. The frames are hidden at construction. render makes both frames visible for
 * PbypEnabled and hides both for Inactive or Hidden, then forwards every state to the event
 * dispatcher. Each time the ad is enabled, the player view is moved into the frame that matches
 * the current orientation. show and hide are not meant to be used and only report an error.
 */
package tv.twitch.android.feature.pbyp

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.Lazy
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.shared.ads.R
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

class PbypViewDelegate(
    context: Context,
    private val sideLandscapePlayerFrame: ViewGroup,
    private val sidePortraitPlayerFrame: ViewGroup,
    private val experience: Experience = Experience.getInstance()
) : AbstractPbypViewDelegate(sideLandscapePlayerFrame) {

    /**
     * Both frames start hidden, so isShowingPbyP is false until a PbypEnabled state is rendered.
     */
    init {
        hideSidePlayerFrames()
    }

    /**
     * Created on first access inside whichever frame matches the orientation at that moment. After
     * that, it is moved between frames by showInSecondaryPlayerPbypMode.
     */
    override val sureStreamPbypViewDelegate: Lazy<DefaultPlayerViewDelegate> =
        lazy { DefaultPlayerViewDelegate.createAndAddToContainer(context, pbypPlayerFrame) }

    override fun render(state: PbypPresenter.ViewState) {
        when (state) {
            is PbypPresenter.ViewState.Inactive, is PbypPresenter.ViewState.Hidden -> {
                hideSidePlayerFrames()
            }
            is PbypPresenter.ViewState.PbypEnabled -> {
                showSidePlayerFrames()
                showInSecondaryPlayerPbypMode()
            }

            else -> {}
        }
        // The state is forwarded even when it causes no visual change.
        eventDispatcher.pushEvent(state)
    }

    /**
     * Chosen again on every access from the current orientation, so two reads can return different
     * frames.
     */
    val pbypPlayerFrame: ViewGroup
        get() = if (experience.isPortraitMode(context)) {
            sidePortraitPlayerFrame
        } else {
            sideLandscapePlayerFrame
        }

    private fun hideSidePlayerFrames() {
        sideLandscapePlayerFrame.visibility = View.GONE
        sidePortraitPlayerFrame.visibility = View.GONE
    }

    private fun showSidePlayerFrames() {
        sideLandscapePlayerFrame.visibility = View.VISIBLE
        sidePortraitPlayerFrame.visibility = View.VISIBLE
    }

    /**
     * True if either frame is visible. Because render always toggles both frames together, this is
     * normally the same as checking one of them.
     */
    fun isShowingPbyP(): Boolean =
        sideLandscapePlayerFrame.visibility == View.VISIBLE || sidePortraitPlayerFrame.visibility == View.VISIBLE

    override fun show() {
        // Visibility is driven only through render, so a direct call is reported through
        // CrashReporterUtil and nothing changes.
        CrashReporterUtil.throwDebugAndLogProd(R.string.pbyp_view_delegate_show)
    }

    override fun hide() {
        CrashReporterUtil.throwDebugAndLogProd(R.string.pbyp_view_delegate_hide)
    }

    override fun prepareTransitions(duration: Int) {
        TransitionHelper.beginDelayedTransition(contentView, duration)
    }

    // show playerContainer in secondary player side view holder
    private fun showInSecondaryPlayerPbypMode() {
        // Only the child at index 0 is moved. If the source frame is empty, for example before the
        // player is created, nothing is moved.
        if (experience.isPortraitMode(context)) {
            if (sideLandscapePlayerFrame.childCount > 0) {
                val landscapePlayerView = sideLandscapePlayerFrame.getChildAt(0)
                landscapePlayerView.removeFromParentAndAddTo(
                    sidePortraitPlayerFrame
                )
            }
        } else {
            if (sidePortraitPlayerFrame.childCount > 0) {
                val landscapePlayerView = sidePortraitPlayerFrame.getChildAt(0)
                landscapePlayerView.removeFromParentAndAddTo(
                    sideLandscapePlayerFrame
                )
            }
        }
    }
}
