/*
 * Inflates the stream manager settings layout, which has two sections: a toggle row for the stream
 * stats bar and an activity feed list that another presenter fills. render updates only the toggle
 * from presenter state, while the activity feed header text is set once, at construction. Toggle
 * events are mapped to SeeStreamStatsEnabledToggled and merged with the base event stream, which
 * the presenter subscribes to in attach.
 */
package tv.twitch.android.settings.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import io.reactivex.Flowable

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.strings.R as CoreR
import tv.twitch.android.settings.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.menus.infomenu.InfoMenuViewDelegate
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleRowViewDelegate

class StreamManagerSettingsViewDelegate(
    inflater: LayoutInflater,
    container: ViewGroup?
) : RxViewDelegate<StreamManagerSettingsPresenter.State, StreamManagerSettingsPresenter.UpdateEvent.ViewEvent>(
    inflater.inflate(R.layout.stream_manager_settings, container, false)
) {

    private val seeStreamStatsHeaderToggle: ToggleRowViewDelegate = ToggleRowViewDelegate(
        findView(R.id.see_stream_stats),
        CoreR.string.stats_bar,
        CoreR.string.view_stream_stats,
        toggleId = R.id.see_stream_stats_toggle
    )

    private val activityFeedHeaderViewDelegate = InfoMenuViewDelegate(findView(R.id.activity_feed_header))
    private val activityFeedSettingsContainer = findView<ViewGroup>(R.id.activity_feed_settings_list)
    /**
     * Built from the activity_feed_settings layout and moved into the activity_feed_settings_list
     * container. It is public so the presenter can attach the activity feed sub-presenter to it.
     * When there is no content, it shows the default error config.
     */
    val activityFeedSettingsViewDelegate =
        ContentListViewDelegate.createCustom(
            LayoutInflater.from(context),
            activityFeedSettingsContainer,
            ListViewDelegateConfig.rowsWithDefaultDivider(context),
            NoContentConfig.createDefaultErrorConfig(context, true),
            R.layout.activity_feed_settings
        ).apply { removeFromParentAndAddTo(activityFeedSettingsContainer) }

    init {
        val activityFeedTitle = context.getString(CoreR.string.activity_feed)
        val activityFeedDescription = context.getString(CoreR.string.view_activity_feed)
        activityFeedHeaderViewDelegate.render(InfoMenuViewDelegate.State(activityFeedTitle, null, activityFeedDescription))
    }

    override fun render(state: StreamManagerSettingsPresenter.State) {
        // Only the stats toggle follows presenter state; the activity feed section is not touched
        // here.
        seeStreamStatsHeaderToggle.render(ToggleRowViewDelegate.ToggleState(state.isStreamStatsEnabled))
    }

    override fun eventObserver(): Flowable<StreamManagerSettingsPresenter.UpdateEvent.ViewEvent> {
        // The merge keeps events from the base delegate alongside toggle events. Each toggle
        // emission carries its new isToggled value, which becomes the new isStreamStatsEnabled.
        return Flowable.merge(
            super.eventObserver(),
            seeStreamStatsHeaderToggle.eventObserver()
                .map { StreamManagerSettingsPresenter.UpdateEvent.ViewEvent.SeeStreamStatsEnabledToggled(it.isToggled) }
        )
    }
}
