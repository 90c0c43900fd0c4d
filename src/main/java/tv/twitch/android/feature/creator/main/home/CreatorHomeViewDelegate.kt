/*
 * Builds the creator home layout from a view binding, inflated here unless one is passed in. It
 * creates three child view delegates inside containers of that layout, and the presenter attaches
 * its sub-presenters to them. A tap on the see-all button becomes a SeeAllActivityTapped event for
 * the presenter. Its render does nothing.
 */
package tv.twitch.android.feature.creator.main.home

import android.view.LayoutInflater
import android.view.ViewGroup
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.creator.main.databinding.CreatorHomeFragmentBinding
import tv.twitch.android.feature.creator.main.preview.CreatorStreamPreviewViewDelegate
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedViewDelegate
import tv.twitch.android.shared.streaminfo.stats.StreamStatsViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class CreatorHomeViewDelegate(
    inflater: LayoutInflater,
    container: ViewGroup?,
    experience: Experience,
    binding: CreatorHomeFragmentBinding = CreatorHomeFragmentBinding.inflate(
        inflater, container, false
    )
) : RxViewDelegate<CreatorHomePresenter.State, CreatorHomeViewDelegate.Event>(binding.root) {
    /**
     * Hosted in streamStatsContainer and attached to StreamStatsPresenter, which is shown right
     * after attach.
     */
    internal val streamStatsViewDelegate = StreamStatsViewDelegate(
        context,
        experience,
        false,
        binding.streamStatsContainer
    )
    internal val streamPreviewViewDelegate = CreatorStreamPreviewViewDelegate(
        binding.streamPreviewContainer,
        experience
    )
    /**
     * The list is inflated against the fragment's container but then moved into
     * activityFeedEventsContainer. When the feed has no rows it shows the "no recent activity"
     * title and description strings.
     */
    internal val activityFeedListViewDelegate =
        ContentListViewDelegate.createCustom(
            inflater,
            container,
            ListViewDelegateConfig.rowsWithDefaultDivider(context),
            NoContentConfig(
                title = context.getString(R.string.no_recent_activity),
                body = context.getString(R.string.no_recent_activity_description)
            )
        ).let { listViewDelegate ->
            listViewDelegate.removeFromParentAndAddTo(binding.activityFeedEventsContainer)
            // The wrapping happens after reparenting, so ActivityFeedViewDelegate wraps a list
            // that already sits in its layout slot.
            ActivityFeedViewDelegate(listViewDelegate)
        }

    init {
        binding.seeAllActivityButton.setOnClickListener {
            // The presenter's event subscription turns this into navigation to
            // Destinations.Dashboard.
            pushEvent(Event.SeeAllActivityTapped)
        }
    }

    sealed class Event : ViewDelegateEvent {
        object SeeAllActivityTapped : Event()
    }

    /**
     * Left empty because CreatorHomePresenter.State holds no data to draw.
     */
    override fun render(state: CreatorHomePresenter.State) {
    }
}
