/*
 * Builds the broadcast overlay's collapsible layout, with a preview section and an activity feed
 * section, each wrapped in a section view delegate that supplies a header action button and a
 * content container. The activity feed list is created here and moved into the feed section's
 * container, while the preview's content area is exposed as a container for another delegate to
 * fill. render maps the presenter's three states to which sections show and which arrow each
 * header carries, and it animates the change for the two expanded states. Any event from either
 * section delegate reaches the presenter as the same toggle event, merged into this view's own
 * event stream.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay.feed

import android.content.Context
import android.view.LayoutInflater
import io.reactivex.Flowable
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.databinding.BroadcastOverlayCollapsibleFeedViewBinding
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlaySectionType
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlaySectionViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

class BroadcastOverlayCollapsibleFeedViewDelegate(
    context: Context,
    private val binding: BroadcastOverlayCollapsibleFeedViewBinding = BroadcastOverlayCollapsibleFeedViewBinding.inflate(LayoutInflater.from(context), null, false)
) : RxViewDelegate<BroadcastOverlayCollapsibleFeedPresenter.State, BroadcastOverlayCollapsibleFeedPresenter.Event.View>(binding.root) {

    /**
     * In ActivityFeedOnly, this section's outer container is hidden entirely, not just its
     * content.
     */
    private val previewSectionViewDelegate = BroadcastOverlaySectionViewDelegate(
        container = binding.broadcastPreviewSectionContainer,
        type = BroadcastOverlaySectionType.Preview
    )

    private val activityFeedSectionViewDelegate = BroadcastOverlaySectionViewDelegate(
        container = binding.broadcastActivityFeedSectionContainer,
        type = BroadcastOverlaySectionType.ActivityFeed
    )

    /**
     * Lets another delegate be placed into the preview section's content area; setUpVisibleViews
     * shows or hides this container's view group.
     */
    val previewContainer = ViewDelegateContainer(previewSectionViewDelegate.sectionContentContainer)
    val activityFeedViewDelegate = ActivityFeedViewDelegate(
        ContentListViewDelegate.createCustom(
            inflater = LayoutInflater.from(context),
            parent = null,
            config = ListViewDelegateConfig.rowsWithDefaultDivider(context),
            noContentConfig = NoContentConfig(
                title = context.resources.getString(StringsR.string.no_recent_activity),
                body = context.resources.getString(StringsR.string.no_recent_activity_description)
            )
        ).apply {
            // The list is inflated with no parent, then attached to the activity feed section's
            // content container so that it renders inside that section.
            removeFromParentAndAddTo(activityFeedSectionViewDelegate.sectionContentContainer)
        }
    )

    /**
     * ActivityFeedExpanded keeps the preview header visible but hides its content; PreviewExpanded
     * shows both; ActivityFeedOnly hides the whole preview section and skips the transition.
     */
    override fun render(state: BroadcastOverlayCollapsibleFeedPresenter.State) {
        when (state) {
            is BroadcastOverlayCollapsibleFeedPresenter.State.ActivityFeedExpanded -> {
                expandActivityToFull()
            }
            is BroadcastOverlayCollapsibleFeedPresenter.State.PreviewExpanded -> {
                expandPreviewToFull()
            }
            is BroadcastOverlayCollapsibleFeedPresenter.State.ActivityFeedOnly -> {
                setUpVisibleViews(false, false)
            }
        }
    }

    override fun eventObserver(): Flowable<BroadcastOverlayCollapsibleFeedPresenter.Event.View> {
        // Both section streams map to the same toggle event, so the presenter cannot tell which
        // header was used and must choose the next state from its current one.
        return Flowable.merge(
            super.eventObserver(),
            previewSectionViewDelegate.eventObserver().map { BroadcastOverlayCollapsibleFeedPresenter.Event.View.ExpandCollapsibleSectionToggled },
            activityFeedSectionViewDelegate.eventObserver().map { BroadcastOverlayCollapsibleFeedPresenter.Event.View.ExpandCollapsibleSectionToggled })
    }

    /**
     * With (true, true), the preview header gets an up arrow, the feed header a down arrow, and
     * the preview section and its content show; with (false, false), both headers lose their
     * buttons and the preview section is hidden.
     */
    private fun setUpVisibleViews(previewSectionVisible: Boolean, previewExpanded: Boolean) {
        if (!previewSectionVisible) {
            previewSectionViewDelegate.render(BroadcastOverlaySectionViewDelegate.State.NoActionButton)
            activityFeedSectionViewDelegate.render(BroadcastOverlaySectionViewDelegate.State.NoActionButton)
        } else if (previewExpanded) {
            previewSectionViewDelegate.render(BroadcastOverlaySectionViewDelegate.State.ActionButton(R.drawable.ic_arrow_up))
            activityFeedSectionViewDelegate.render(BroadcastOverlaySectionViewDelegate.State.ActionButton(R.drawable.ic_arrow_down))
        } else if (!previewExpanded) {
            previewSectionViewDelegate.render(BroadcastOverlaySectionViewDelegate.State.ActionButton(R.drawable.ic_arrow_down))
            activityFeedSectionViewDelegate.render(BroadcastOverlaySectionViewDelegate.State.ActionButton(R.drawable.ic_arrow_up))
        }
        // Preview content visibility depends only on previewExpanded, so it is hidden in
        // ActivityFeedOnly as well, because that state passes false.
        previewContainer.viewGroup.visibilityForBoolean(previewExpanded)
        binding.broadcastPreviewSectionContainer.visibilityForBoolean(previewSectionVisible)
    }

    private fun expandActivityToFull() {
        // The transition starts before any visibility change so that the following layout changes
        // are animated together.
        TransitionHelper.beginDelayedTransition(contentView)
        setUpVisibleViews(true, false)
    }

    private fun expandPreviewToFull() {
        TransitionHelper.beginDelayedTransition(contentView)
        setUpVisibleViews(true, true)
    }
}
