/*
 * Runs a searchable list of channels that the signed-in user can add to, or undo adding to, their
 * autohost list. All screen data is one immutable State, rebuilt from Update events. View events
 * come in through attach. Query text is debounced and switched to the latest search request. Add
 * and undo clicks call the settings API and push pending, success or failure updates. Each update
 * goes through updatePresenterState to make a new State, which onPresenterStateChanged turns into
 * a view state. Successful add and undo results are also written to the shared hosting list
 * through side effects.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist.search

import dagger.Lazy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.channelprefs.autohost.AutohostingTracker
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostItemViewModel
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListProvider
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListUpdater
import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsApi
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.async

class AutohostListSearchPresenter @Inject constructor(
        private val accountManager: TwitchAccountManager,
        private val autohostSettingsApi: AutohostSettingsApi,
        autohostListProvider: AutohostListProvider,
        private val autohostListUpdater: AutohostListUpdater,
        private val autohostingTracker: AutohostingTracker,
        private val toastUtil: Lazy<ToastUtil>,
        private val dialogDismissDelegate: DialogDismissDelegate
) : RxPresenter<AutohostListSearchPresenter.State, AutohostListSearchViewDelegate>() {

    /**
     * Events that the reducer turns into new states; only ChannelAdded and ChannelAddUndone also
     * trigger work in the side-effect subscriber.
     */
    sealed class Update : StateUpdateEvent {
        data class AutohostListUpdatePending(val channel: AutohostChannelModel) : Update()
        data class CachedAutohostListLoaded(val hostingList: List<AutohostChannelModel>) : Update()
        data class AutohostListUpdateFailed(val channel: AutohostChannelModel) : Update()
        data class ChannelAdded(val channel: AutohostChannelModel, val updatedHostingList: List<AutohostChannelModel>) : Update()
        data class ChannelAddUndone(val channel: AutohostChannelModel, val updatedHostingList: List<AutohostChannelModel>) : Update()
        data class RecommendedChannelsLoaded(val recommendedChannels: List<AutohostChannelModel>) : Update()
        data class SearchResultsUpdated(val results: List<AutohostChannelModel>) : Update()
        object SearchQueryCleared : Update()
        object ConfirmationDismissed : Update()
    }

    /**
     * Starts as Loading with empty lists, no pending operations and no confirmation. It leaves
     * Loading only on RecommendedChannelsLoaded, SearchQueryCleared or SearchResultsUpdated,
     * because copyTo keeps the current variant for every other update.
     */
    private val stateUpdater = object : StateUpdater<State, Update>(State.Loading(SearchInfo(listOf(), listOf(), mapOf(), Confirmation.NoConfirmation))) {
        override fun processStateUpdate(currentState: State, updateEvent: Update): State {
            return updatePresenterState(currentState, updateEvent)
        }
    }

    init {
        registerStateUpdater(stateUpdater)
        directSubscribe(viewAndStateObserver()) { (viewDelegate, currentState) ->
            onPresenterStateChanged(viewDelegate, currentState)
        }

        // Only a successful add or undo writes the list returned by the server to
        // autohostListUpdater; every other update changes local state only.
        directSubscribe(stateUpdater.sideEffectObserver) { (_, _, updateEvent) ->
            when (updateEvent) {
                is Update.ChannelAdded -> autohostListUpdater.updateHostingList(updateEvent.updatedHostingList)
                is Update.ChannelAddUndone -> autohostListUpdater.updateHostingList(updateEvent.updatedHostingList)
                is Update.AutohostListUpdateFailed,
                is Update.AutohostListUpdatePending,
                is Update.CachedAutohostListLoaded,
                Update.ConfirmationDismissed,
                is Update.RecommendedChannelsLoaded,
                Update.SearchQueryCleared -> {
                }
                is Update.SearchResultsUpdated -> {
                }
            }
        }

        // Replaces only currentHostingList and keeps the current state variant, so a fresh cached
        // list changes which rows show as added without leaving the results being shown.
        directSubscribe(autohostListProvider.hostingListObserver()) { hostingList ->
            stateUpdater.pushStateUpdate(Update.CachedAutohostListLoaded(hostingList))
        }
        // Runs once, at construction, before any view is attached. Whenever the result arrives,
        // the reducer switches to EmptyState whatever variant is current.
        fetchHostRecommendations()
    }

    override fun attach(viewDelegate: AutohostListSearchViewDelegate) {
        super.attach(viewDelegate)
        // Query text events are left out here because observeQueryStringUpdates handles them in
        // its own debounced stream.
        directSubscribe(viewDelegate.eventObserver().filter { it !is AutohostListSearchViewDelegate.Event.QueryStringUpdated }) { event ->
            onViewEventReceived(event)
        }
        observeQueryStringUpdates(viewDelegate)
    }

    private fun fetchHostRecommendations() {
        asyncSubscribe(autohostSettingsApi.getHostRecommendations()) { recommendations ->
            stateUpdater.pushStateUpdate(Update.RecommendedChannelsLoaded(recommendations))
        }
    }

    private fun observeQueryStringUpdates(viewDelegate: AutohostListSearchViewDelegate) {
        // Debouncing on the main thread means typing "a", "ab", "abc" within 300 ms starts one
        // search, for "abc". switchMapSingle drops the request still running when a newer query
        // arrives, so older results cannot replace newer ones.
        val searchResults = viewDelegate.eventObserver()
                .ofType(AutohostListSearchViewDelegate.Event.QueryStringUpdated::class.java)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMapSingle { (query) ->
                    // An empty query returns to the recommendations instead of searching
                    if (query.isEmpty()) {
                        // Single.never() emits nothing, so no SearchResultsUpdated follows the
                        // cleared query until a later query switches away from it.
                        stateUpdater.pushStateUpdate(Update.SearchQueryCleared)
                        Single.never()
                    } else {
                        // A failed search ends only its own request, so later queries still search.
                        autohostSettingsApi.searchUsersToHost(query)
                                .doOnError {
                                    // After the toast, the empty fallback list reaches the reducer
                                    // as a result with no items, so a failed search is shown as
                                    // NoResults.
                                    toastUtil.get().showToast(R.string.network_error)
                                }
                                .onErrorReturnItem(listOf())
                    }
                }

        asyncSubscribe(searchResults) { searchResult->
            stateUpdater.pushStateUpdate(Update.SearchResultsUpdated(searchResult))
        }
    }

    private fun onViewEventReceived(event: AutohostListSearchViewDelegate.Event) {
        when (event) {
            is AutohostListSearchViewDelegate.Event.ChannelAdded -> {
                // Tracked when the add is clicked, before the API replies, so failed adds are
                // counted too.
                autohostingTracker.trackChannelAddedToHostingList()
                // Only the clicked channel is sent, and the reply is the full updated hosting
                // list. doOnSubscribe marks the row pending as the request starts, and the row
                // stays pending until success or failure removes it.
                val addApiCall = autohostSettingsApi.addAutohostChannels(accountManager.userId.toString(), listOf(event.addedChannel.userId))
                        .async()
                        .doOnSubscribe { _ ->
                            stateUpdater.pushStateUpdate(Update.AutohostListUpdatePending(event.addedChannel))
                        }
                directSubscribe(addApiCall, onSuccess = { updatedHostingList ->
                    stateUpdater.pushStateUpdate(Update.ChannelAdded(event.addedChannel, updatedHostingList))
                }, onError = {
                    onAutohostListUpdateFailed(event.addedChannel)
                })
            }
            AutohostListSearchViewDelegate.Event.ConfirmationDismissed -> stateUpdater.pushStateUpdate(Update.ConfirmationDismissed)
            is AutohostListSearchViewDelegate.Event.UndoChannelAdded -> {
                // Mirrors the add flow, but success pushes ChannelAddUndone, which also clears the
                // confirmation shown for the add.
                val removeApiCall = autohostSettingsApi.removeAutohostChannels(accountManager.userId.toString(), listOf(event.addedChannel.userId))
                        .async()
                        .doOnSubscribe { _ ->
                            stateUpdater.pushStateUpdate(Update.AutohostListUpdatePending(event.addedChannel))
                        }
                directSubscribe(removeApiCall, onSuccess = { updatedHostingList ->
                    stateUpdater.pushStateUpdate(Update.ChannelAddUndone(event.addedChannel, updatedHostingList))
                }, onError = {
                    onAutohostListUpdateFailed(event.addedChannel)
                })
            }
            // Closes the dialog directly; no state update is pushed.
            AutohostListSearchViewDelegate.Event.SearchDismissed -> dialogDismissDelegate.dismiss()
            is AutohostListSearchViewDelegate.Event.QueryStringUpdated -> {
            }
        }
    }

    /**
     * Removing the pending entry with the hosting list unchanged returns the row to how it looked
     * before the click.
     */
    private fun onAutohostListUpdateFailed(model: AutohostChannelModel) {
        stateUpdater.pushStateUpdate(Update.AutohostListUpdateFailed(model))
        toastUtil.get().showToast(R.string.network_error)
    }

    /**
     * Query-related updates choose the state variant. All other updates keep the variant through
     * copyTo and change only searchInfo.
     */
    private fun updatePresenterState(state: State, update: Update): State {
        return when (update) {
            is Update.SearchQueryCleared -> State.EmptyState(state.searchInfo)
            is Update.CachedAutohostListLoaded -> state.copyTo(state.searchInfo.copy(currentHostingList = update.hostingList))
            is Update.RecommendedChannelsLoaded -> State.EmptyState(state.searchInfo.copy(recommendedChannels = update.recommendedChannels))
            is Update.SearchResultsUpdated -> {
                // An empty result list, including the fallback list after a failed search, becomes
                // NoResults instead of QueryResults with nothing in it.
                if (update.results.isEmpty()) {
                    State.NoResults(state.searchInfo)
                } else {
                    State.QueryResults(state.searchInfo, update.results)
                }
            }
            is Update.AutohostListUpdatePending -> {
                // Pending operations hold one entry per userId, so a second request for the same
                // channel overwrites the entry, and whichever request finishes first removes it.
                val newPendingOperationsSet = state.searchInfo.channelsPendingOperation.toMutableMap()
                newPendingOperationsSet[update.channel.userId] = update.channel
                state.copyTo(state.searchInfo.copy(channelsPendingOperation = newPendingOperationsSet))
            }
            is Update.ChannelAdded -> {
                val newPendingOperationsSet = state.searchInfo.channelsPendingOperation.toMutableMap()
                newPendingOperationsSet.remove(update.channel.userId)
                // The add confirmation is stored with the added channel so the view can offer
                // undo. A later add replaces it, and undo or dismissal sets it to NoConfirmation.
                state.copyTo(state.searchInfo.copy(currentHostingList = update.updatedHostingList, channelsPendingOperation = newPendingOperationsSet, confirmation = Confirmation.ChannelAddedConfirmation(update.channel)))
            }
            is Update.ChannelAddUndone -> {
                val newPendingOperationsSet = state.searchInfo.channelsPendingOperation.toMutableMap()
                newPendingOperationsSet.remove(update.channel.userId)
                state.copyTo(state.searchInfo.copy(currentHostingList = update.updatedHostingList, channelsPendingOperation = newPendingOperationsSet, confirmation = Confirmation.NoConfirmation))
            }
            is Update.AutohostListUpdateFailed -> {
                val newPendingOperationsSet = state.searchInfo.channelsPendingOperation.toMutableMap()
                newPendingOperationsSet.remove(update.channel.userId)
                state.copyTo(state.searchInfo.copy(channelsPendingOperation = newPendingOperationsSet))
            }
            is Update.ConfirmationDismissed -> state.copyTo(state.searchInfo.copy(confirmation = Confirmation.NoConfirmation))
        }
    }

    /**
     * Loading renders without a confirmation; every other variant passes the current confirmation
     * to the view.
     */
    private fun onPresenterStateChanged(viewDelegate: AutohostListSearchViewDelegate, state: State) {
        val viewState = when (state) {
            is State.Loading -> AutohostListSearchViewDelegate.State.Loading
            is State.NoResults -> AutohostListSearchViewDelegate.State.NoResults(state.searchInfo.confirmation)
            is State.EmptyState -> {
                // EmptyState shows the recommended channels, each tagged against the current
                // hosting list and pending operations.
                val recommendationViewModels = convertToViewModels(state.searchInfo.recommendedChannels, state.searchInfo)
                AutohostListSearchViewDelegate.State.Recommendations(recommendationViewModels, state.searchInfo.confirmation)
            }
            is State.QueryResults -> {
                val searchResultModels = convertToViewModels(state.results, state.searchInfo)
                AutohostListSearchViewDelegate.State.SearchResults(searchResultModels, state.searchInfo.confirmation)
            }
        }
        viewDelegate.render(viewState)
    }

    /**
     * Pending status wins over membership. For example, a channel that is already in the hosting
     * list but has a running undo request renders as pending, not as added.
     */
    private fun convertToViewModels(channels: List<AutohostChannelModel>, searchInfo: SearchInfo): List<AutohostItemViewModel> {
        return channels.map { channel ->
            if (searchInfo.channelsPendingOperation[channel.userId] != null) {
                AutohostItemViewModel.AutohostChannelStatePending(channel)
            } else {
                // Membership is matched by userId, with a linear scan of the hosting list for each
                // channel.
                val isAdded = searchInfo.currentHostingList.any { it.userId == channel.userId }
                if (isAdded) {
                    AutohostItemViewModel.AutohostChannelAdded(channel)
                } else {
                    AutohostItemViewModel.AutohostChannelToAdd(channel)
                }
            }
        }
    }

    /**
     * Shared by every state variant, so moving between Loading, EmptyState, NoResults and
     * QueryResults keeps the recommendations, hosting list, pending map and confirmation.
     */
    data class SearchInfo(
            val recommendedChannels: List<AutohostChannelModel>,
            val currentHostingList: List<AutohostChannelModel>,
            val channelsPendingOperation: Map<String, AutohostChannelModel>,
            val confirmation: Confirmation
    )

    sealed class State : PresenterState {
        abstract val searchInfo: SearchInfo

        data class Loading(override val searchInfo: SearchInfo) : State()
        data class EmptyState(override val searchInfo: SearchInfo) : State()
        data class NoResults(override val searchInfo: SearchInfo) : State()
        data class QueryResults(override val searchInfo: SearchInfo, val results: List<AutohostChannelModel>) : State()

        /**
         * Keeps the variant, and for QueryResults its results, while swapping in the new
         * searchInfo.
         */
        fun copyTo(searchInfo: SearchInfo): State {
            return when (this) {
                is Loading -> Loading(searchInfo)
                is EmptyState -> EmptyState(searchInfo)
                is NoResults -> NoResults(searchInfo)
                is QueryResults -> QueryResults(searchInfo, this.results)
            }
        }
    }

    /**
     * Whether the view shows an undo confirmation for the most recently added channel.
     */
    sealed class Confirmation {
        data class ChannelAddedConfirmation(val addedChannel: AutohostChannelModel) : Confirmation()
        object NoConfirmation : Confirmation()
    }

    companion object
}
