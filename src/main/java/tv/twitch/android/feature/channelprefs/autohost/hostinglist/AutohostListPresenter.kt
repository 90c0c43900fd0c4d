/*
 * Fetches the autohost channel list from the settings API and shows it as a list, an empty state
 * or an error toast. The fetched list is not rendered directly: it goes into AutohostListProvider,
 * and this presenter is subscribed to that provider's stream, so lists pushed there by any
 * AutohostListUpdater also come back through updateAutohostList. That method picks the presenter
 * state and toggles the menu's edit button. Each state is then mapped to the view delegate's own
 * state. Pull-to-refresh fetches again, and the search event opens the search dialog through the
 * router.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.channelprefs.ChannelPreferencesRouter
import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsApi
import tv.twitch.android.util.ToastUtil

class AutohostListPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val autohostSettingsApi: AutohostSettingsApi,
    private val autohostListProvider: AutohostListProvider,
    private val autohostListMenuPresenter: AutohostListMenuPresenter,
    private val channelPreferencesRouter: ChannelPreferencesRouter,
    private val toastUtil: Lazy<ToastUtil>
) : RxPresenter<AutohostListPresenter.State, AutohostListViewDelegate>() {

    /**
     * These presenter states are translated in onPresenterStateChanged and never handed to the
     * view as they are.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Loading : State()
        object NoAutohostedChannels : State()
        data class AutohostingList(
            val channels: List<AutohostChannelModel>
        ) : State()
    }

    init {
        // Forwards this presenter's lifecycle events to the options-menu presenter.
        registerSubPresenterForLifecycleEvents(autohostListMenuPresenter)

        viewAndStateObserver().directSubscribe { (viewDelegate, state) ->
            onPresenterStateChanged(viewDelegate, state)
        }

        // This subscription is set up before fetchHostingList runs below, so the first fetch
        // result, which goes only to the provider, already has this presenter listening.
        autohostListProvider.hostingListObserver()
            .directSubscribe { updateAutohostList(it) }

        fetchHostingList()
    }

    override fun attach(viewDelegate: AutohostListViewDelegate) {
        super.attach(viewDelegate)

        // View events are subscribed on every attach, so each newly attached view delegate gets
        // its own subscription.
        viewDelegate.eventObserver().directSubscribe { onViewEventReceived(it) }
    }

    fun attachOptionsMenu(viewDelegate: AutohostListMenuViewDelegate) {
        autohostListMenuPresenter.attach(viewDelegate)
    }

    private fun fetchHostingList() {
        // Success only updates the provider, so every provider observer sees the same list, this
        // presenter included.
        autohostSettingsApi.getAutohostList()
            .asyncSubscribe({ hostingList ->
                autohostListProvider.updateHostingList(hostingList)
            }, {
                // On failure the current state is left as it is; only a toast appears.
                toastUtil.get().showToast(R.string.network_error)
            })
    }

    private fun updateAutohostList(list: List<AutohostChannelModel>) {
        // An empty list gives NoAutohostedChannels; a list of three channels gives AutohostingList
        // holding those three.
        pushState(
            if (list.isEmpty()) {
                State.NoAutohostedChannels
            } else {
                State.AutohostingList(list)
            }
        )
        // Editing is possible only while at least one channel is listed.
        autohostListMenuPresenter.setEditButtonEnabled(list.isNotEmpty())
    }

    private fun onViewEventReceived(event: AutohostListViewDelegate.Event) {
        when (event) {
            is AutohostListViewDelegate.Event.PullToRefreshRequested -> fetchHostingList()
            is AutohostListViewDelegate.Event.SearchChannelsRequested -> channelPreferencesRouter.openHostingListSearchDialog(activity)
        }
    }

    private fun onPresenterStateChanged(viewDelegate: AutohostListViewDelegate, state: State) {
        viewDelegate.render(
            when (state) {
                State.Loading -> AutohostListViewDelegate.State.Loading
                State.NoAutohostedChannels -> AutohostListViewDelegate.State.NoAutohostedChannels
                is State.AutohostingList -> {
                    // Each channel is wrapped as AutohostChannelToDisplay, which the list row
                    // shows with no action icon, progress bar or close button.
                    AutohostListViewDelegate.State.AutohostingList(
                        state.channels.map(AutohostItemViewModel::AutohostChannelToDisplay)
                    )
                }
            }
        )
    }
}
