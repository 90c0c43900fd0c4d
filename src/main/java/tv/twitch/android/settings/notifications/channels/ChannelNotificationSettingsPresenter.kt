/*
 * Lists the user's followed channels with a live-notification switch on each, and sends a switch
 * change straight to the notifications API. The init block connects the State stream to the view
 * and row events to saveChannelSetting, then pushes Loading and fetches the first page. attach
 * binds the shared adapter and asks for more pages on scroll. addChannels appends each loaded page
 * to the adapter and pushes Loaded, saying whether the list is still empty.
 */
package tv.twitch.android.settings.notifications.channels

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.FollowedUserModel
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.util.ToastUtil

/**
 * The followed channels, each with a switch for its live notifications. Pages load as the list
 * reaches its end; a switch saves that channel's setting at once.
 */
class ChannelNotificationSettingsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val fetcher: FollowedChannelNotificationsFetcher,
    private val notificationsApi: INotificationsApi,
    private val toastUtil: ToastUtil
) : RxPresenter<ChannelNotificationSettingsPresenter.State, ContentListViewDelegate>() {

    sealed class State : PresenterState {
        object Loading : State()
        data class Loaded(val isEmpty: Boolean) : State()
        object Error : State()
    }

    private val adapter = TwitchAdapter()
    /**
     * Shared with every row, so a switch in any row reaches saveChannelSetting.
     */
    private val eventDispatcher = EventDispatcher<ChannelNotificationSettingsListEvent>()

    init {
        viewAndStateObserver().directSubscribe { (viewDelegate, state) ->
            when (state) {
                State.Loading -> viewDelegate.showProgress()
                State.Error -> viewDelegate.showError()
                is State.Loaded -> {
                    viewDelegate.hideProgress()
                    viewDelegate.setNoResultsVisible(state.isEmpty)
                }
            }
        }
        eventDispatcher.eventObserver().directSubscribe { event ->
            when (event) {
                is ChannelNotificationSettingsListEvent.ChannelToggled -> saveChannelSetting(event)
            }
        }
        pushState(State.Loading)
        // A fetch that completes without a page counts as an empty page, so it gives
        // Loaded(isEmpty = true) instead of Error. Only a failure shows the error view.
        fetcher.fetchInitial().toSingle(emptyList()).asyncSubscribe({ addChannels(it) }, { pushState(State.Error) })
    }

    override fun attach(viewDelegate: ContentListViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.setAdapter(adapter)
        viewDelegate.setOnScrollListener {
            if (fetcher.hasMoreContent()) {
                // A later page that fails is ignored, and the rows already shown stay.
                fetcher.fetchMore().toSingle(emptyList()).asyncSubscribe({ addChannels(it) }, {})
            }
        }
    }

    private fun addChannels(channels: List<FollowedUserModel>) {
        adapter.addItems(channels.map { FollowedChannelNotificationsRecyclerItem(activity, it, eventDispatcher) })
        // Checked after the rows are added, so a first page of 0 channels shows the no-results
        // view and any later row hides it again.
        pushState(State.Loaded(adapter.isEmpty()))
    }

    /**
     * On failure the switch goes back, so the list keeps showing the saved setting.
     */
    private fun saveChannelSetting(event: ChannelNotificationSettingsListEvent.ChannelToggled) {
        notificationsApi.setChannelNotificationStatus(event.channel.id.toString(), event.notificationsOn)
            .asyncSubscribe({}, {
                // Writes the opposite of the requested value into the row's own model, and
                // notifyDataSetChanged rebinds the rows so the switch shows it.
                event.channel.notificationsEnabled = !event.notificationsOn
                adapter.notifyDataSetChanged()
                toastUtil.showToast(R.string.network_error)
            })
    }
}
