/*
 * Shows the channel's hosting list for editing and routes the user's edits to the save-menu
 * presenter. Every list emitted by the provider is pushed as presenter state and also handed to
 * the save-menu presenter, which is registered for lifecycle events and attached to the view's
 * save menu. Rendering wraps each channel as a reorderable item. View events for reordering,
 * removal and back presses are forwarded to the save-menu presenter.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist.edit

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostItemViewModel
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListProvider
import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel

class AutohostListEditPresenter @Inject constructor(
    autohostListProvider: AutohostListProvider,
    private val saveMenuPresenter: AutohostListEditMenuPresenter
) : RxPresenter<AutohostListEditPresenter.State, AutohostListEditViewDelegate>() {

    sealed class State : PresenterState {
        data class CurrentHostingList(val hostingList: List<AutohostChannelModel>) : State()
    }

    init {
        // Registered in init, before any view is attached, so the save-menu presenter follows this
        // presenter's lifecycle from the start.
        registerSubPresenterForLifecycleEvents(saveMenuPresenter)

        directSubscribe(viewAndStateObserver()) { (viewDelegate, state: State) ->
            onPresenterStateChanged(viewDelegate, state)
        }
        // Each emission does two things: it replaces the rendered list and resets the list the
        // save menu works from. A fresh provider list therefore overrides any local edits in both
        // places.
        directSubscribe(autohostListProvider.hostingListObserver()) { hostingList ->
            pushState(State.CurrentHostingList(hostingList))
            saveMenuPresenter.setAutohostList(hostingList)
        }
    }

    override fun attach(viewDelegate: AutohostListEditViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(
            viewDelegate.eventObserver()
        ) { event -> onViewEventReceived(event) }
        // The save-menu presenter is attached to the save menu delegate owned by this view. The
        // view also owns that presenter's menu items.
        saveMenuPresenter.attach(viewDelegate.saveMenuDelegate)
    }

    /**
     * Back presses from the host and from the toolbar's navigation icon both end in the same
     * save-menu call.
     */
    fun onBackPressed() {
        saveMenuPresenter.onBackPressed()
    }

    private fun onPresenterStateChanged(viewDelegate: AutohostListEditViewDelegate, state: State) {
        when (state) {
            is State.CurrentHostingList -> {
                viewDelegate.render(
                    AutohostListEditViewDelegate.State.InitialHostingList(
                        state.hostingList.map { AutohostItemViewModel.AutohostChannelToReorder(it) })
                )
            }
        }
    }

    private fun onViewEventReceived(viewEvent: AutohostListEditViewDelegate.Event) {
        when (viewEvent) {
            is AutohostListEditViewDelegate.Event.AutohostChannelReordered -> {
                // The view has already moved the item in its adapter by the time this event
                // arrives. The positions are adapter positions for one step of a drag.
                saveMenuPresenter.onAutohostListReordered(viewEvent.initialPosition, viewEvent.targetPosition)
            }
            is AutohostListEditViewDelegate.Event.AutohostChannelRemoved -> {
                saveMenuPresenter.onChannelRemoved(viewEvent.channel)
            }
            is AutohostListEditViewDelegate.Event.OnBackPressed -> {
                saveMenuPresenter.onBackPressed()
            }
        }
    }
}
