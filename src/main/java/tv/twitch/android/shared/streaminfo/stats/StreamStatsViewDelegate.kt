/*
 * Shows a stream's live or offline indicator, uptime, viewer count and follower count from a State
 * passed to render, which sets all four values and the visibility on each call. When the vertical
 * header flag is set, the stats container's constraints are switched between two layout-derived
 * sets at construction and again on every configuration change.
 */
package tv.twitch.android.shared.streaminfo.stats

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.ui.kit.primitives.ChannelStatusIndicator
import tv.twitch.android.core.ui.kit.primitives.ChannelStatusIndicatorType
import tv.twitch.android.shared.streaminfo.R
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

/**
 * Responsible for updating the state of the stream stats
 * i.e. live status, viewer count, follower count
 */
class StreamStatsViewDelegate(
    context: Context,
    private val experience: Experience,
    private val isVerticalHeaderEnabled: Boolean,
    view: View
) : RxViewDelegate<StreamStatsViewDelegate.State, ViewDelegateEvent>(context, view) {

    private val streamStatsContainer = findView<ConstraintLayout>(R.id.stream_stats_container)
    private val liveStatus = findView<ChannelStatusIndicator>(R.id.live_status_indicator)
    private val sessionTimestamp = findView<TextView>(R.id.session_timestamp)
    private val viewerCount = findView<TextView>(R.id.viewer_count)
    private val followerCount = findView<TextView>(R.id.follower_count)
    /**
     * Both sets are cloned once, from the constraints of two header layouts, so an orientation
     * switch only reapplies an existing set instead of reading a layout again.
     */
    private val horizontalConstraintSet =
        ConstraintSet().apply { clone(context, R.layout.stream_stats_header_horizontal) }
    private val verticalConstraintSet =
        ConstraintSet().apply { clone(context, R.layout.stream_stats_header_vertical) }

    /**
     * Without the flag, the container keeps the constraints from its inflated layout, both here
     * and after configuration changes.
     */
    init {
        if (isVerticalHeaderEnabled) {
            applyOrientationConstraints(experience.isPortraitMode(context))
        }
    }

    override fun render(state: State) {
        // Only two indicator types are produced: LIVE when isLive is true and OFFLINE otherwise.
        liveStatus.indicatorType = (
            if (state.isLive) {
                ChannelStatusIndicatorType.LIVE
            } else {
                ChannelStatusIndicatorType.OFFLINE
            }
        )
        // The strings are shown exactly as given, so any formatting, such as turning a raw count
        // into a shorter label, has to happen before the State is built.
        sessionTimestamp.text = state.uptime
        viewerCount.text = state.viewerCount
        followerCount.text = state.followerCount
        setVisible(state.isVisible)
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        if (isVerticalHeaderEnabled) {
            applyOrientationConstraints(experience.isPortraitMode(context))
        }
    }

    /**
     * Portrait mode picks the set cloned from the horizontal header layout, and landscape picks
     * the one from the vertical layout. applyTo rewrites the container's child constraints, and
     * then a delayed transition is started on the container.
     */
    private fun applyOrientationConstraints(isPortraitMode: Boolean) {
        val constraintSet = if (isPortraitMode) {
            horizontalConstraintSet
        } else {
            verticalConstraintSet
        }

        constraintSet.applyTo(streamStatsContainer)
        TransitionHelper.beginDelayedTransition(streamStatsContainer)
    }

    /**
     * This is the full snapshot consumed by render, and every field is required. A new State
     * replaces all displayed values rather than merging with the old ones.
     */
    data class State(
        val isLive: Boolean,
        val isVisible: Boolean,
        val uptime: String,
        val viewerCount: String,
        val followerCount: String
    ) : ViewDelegateState
}
