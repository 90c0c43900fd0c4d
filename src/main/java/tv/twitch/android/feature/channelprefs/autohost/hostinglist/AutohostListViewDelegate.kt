/*
 * Shows the autohost channel list screen in one of three states and turns taps on the search bar
 * and pull-to-refresh gestures into events. The init block builds a default content list with an
 * empty-state config, connects a TwitchAdapter to it through an AutohostListAdapterBinder, and
 * adds the list view to the container. render switches the empty view and progress indicator, and
 * only the list state hands items to the binder. eventObserver merges this delegate's own pushed
 * events with the list's pull-to-refresh events, mapped to PullToRefreshRequested.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Flowable
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.channelprefs.R as ChannelPrefsR
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class AutohostListViewDelegate(view: View) : RxViewDelegate<AutohostListViewDelegate.State, AutohostListViewDelegate.Event>(view) {
    private val container = findView<ViewGroup>(ChannelPrefsR.id.autohost_list_container)
    private val autohostSearchBar = findView<ViewGroup>(ChannelPrefsR.id.autohost_search_bar)
    private val listViewDelegate: ContentListViewDelegate
    private val adapterBinder: AutohostListAdapterBinder

    sealed class State : ViewDelegateState {
        object Loading : State()
        object NoAutohostedChannels : State()
        data class AutohostingList(val channels: List<AutohostItemViewModel>) : State()
    }

    sealed class Event : ViewDelegateEvent {
        object PullToRefreshRequested : Event()
        object SearchChannelsRequested : Event()
    }

    init {
        // The NoContentConfig sets the drawable and title of the empty view that
        // setNoResultsVisible(true) shows, here used for the no-hosted-channels case.
        listViewDelegate = ContentListViewDelegate.createDefaultList(LayoutInflater.from(context),
                container, NoContentConfig(
                drawableRes = R.drawable.spot_search,
                title = context.getString(StringsR.string.hosting_list_no_channels)
        ))
        // A tap anywhere on the search bar group only emits SearchChannelsRequested; what happens
        // next is up to whoever observes the events.
        autohostSearchBar.setOnClickListener { pushEvent(AutohostListViewDelegate.Event.SearchChannelsRequested) }
        val twitchAdapter = TwitchAdapter()
        // The binder holds the same adapter instance that the list displays, so items given to the
        // binder in render are the ones that appear on screen.
        adapterBinder = AutohostListAdapterBinder(twitchAdapter)
        listViewDelegate.setAdapter(twitchAdapter)
        container.addView(listViewDelegate.contentView)
    }

    override fun render(state: State) {
        when (state) {
            is State.Loading -> {
                // The empty view is hidden while loading so it does not show alongside the
                // progress indicator.
                listViewDelegate.setNoResultsVisible(false)
                listViewDelegate.showProgress()
            }
            is State.NoAutohostedChannels -> {
                listViewDelegate.setNoResultsVisible(true)
                listViewDelegate.hideProgress()
            }
            is State.AutohostingList -> {
                listViewDelegate.setNoResultsVisible(false)
                listViewDelegate.hideProgress()
                // Items are replaced only in this state; the other two states leave whatever the
                // adapter last held.
                adapterBinder.setItems(state.channels)
            }
        }
    }

    override fun eventObserver(): Flowable<Event> {
        // Only PullToRefresh list events pass the ofType filter, and any other list event is
        // dropped from this stream.
        return super.eventObserver()
                .mergeWith(listViewDelegate.eventObserver()
                        .ofType(ContentListViewDelegate.ListViewEvent.PullToRefresh::class.java).map { Event.PullToRefreshRequested })
    }
}
