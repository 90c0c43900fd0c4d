/*
 * Backs the activity feed filter settings list: it fetches the signed-in user's filter categories,
 * pairs each one with its locally stored enabled flag, and shows them as toggle rows. Network
 * results and toggle taps are pushed into a state machine as update events. processStateUpdates
 * turns each event into a new State plus an optional Event, and handleActions carries out that
 * Event by filling the adapter or writing the preference. A separate subscription maps every state
 * to a list view state for rendering. Fetching starts during construction, and the no-results
 * listener set in attach can start it again.
 */
package tv.twitch.android.settings.dashboard

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.ViewAndState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.activityfeed.ActivityFeedFilterCategory
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedApi
import tv.twitch.android.shared.preferences.ActivityFeedPreferences
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleRowValueToggled
import tv.twitch.android.util.mainThread

class ActivityFeedSettingsPresenter @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val activityFeedApi: ActivityFeedApi,
    private val activityFeedPreferences: ActivityFeedPreferences,
    private val adapterBinder: ActivityFeedSettingsAdapterBinder,
) : RxPresenter<ActivityFeedSettingsPresenter.State, ContentListViewDelegate>() {

    sealed class State : PresenterState {
        object Loading : State()
        data class Loaded(val activityFeedSettings: List<ActivityFeedSettingsValue>) : State()
        object LoadSettingsFailed : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        object FetchActivityFeedSettingsStarted : UpdateEvent()
        data class FilterCategoriesFetched(val filterCategories: List<ActivityFeedFilterCategory>) : UpdateEvent()
        object FilterCategoriesFetchFailed : UpdateEvent()
        data class FilterCategoryToggleUpdated(val filterCategory: ActivityFeedFilterCategory, val isChecked: Boolean) : UpdateEvent()
    }

    sealed class Event : PresenterAction {
        data class InitializeActivityFeedSettings(val settings: List<ActivityFeedSettingsValue>) : Event()
        data class UpdateActivityFeedSetting(val filterCategoryId: String, val isChecked: Boolean) : Event()
    }

    /**
     * The machine starts in Loading, so the list shows its loading view until the first fetch
     * result arrives.
     */
    private val stateMachine: StateMachine<State, UpdateEvent, Event> =
        StateMachine(State.Loading, handleAction = ::handleActions, processStateUpdate = ::processStateUpdates)

    init {
        registerStateMachine(stateMachine)

        // This runs before any view is attached. Its results only change the state machine, and
        // the view is drawn from that state later.
        fetchFilterCategories()

        // Toggle taps from the adapter become update events, so the stored setting and the Loaded
        // list change together in processStateUpdates.
        directSubscribe(adapterBinder.eventObserver()) { event: ToggleRowValueToggled<ActivityFeedFilterCategory> ->
            stateMachine.pushEvent(UpdateEvent.FilterCategoryToggleUpdated(event.model, event.isEnabled))
        }

        directSubscribe(viewAndStateObserver().mainThread()) { viewAndState: ViewAndState<ContentListViewDelegate, State> ->
            val (delegate, state) = viewAndState
            // A failed fetch is drawn as Empty, and the no-results listener registered in attach
            // then calls fetchFilterCategories again.
            val listViewState = when (state) {
                is State.Loading -> ListViewState.Loading
                is State.Loaded -> ListViewState.Loaded
                is State.LoadSettingsFailed -> ListViewState.Empty
            }
            delegate.render(listViewState)
        }
    }

    override fun attach(viewDelegate: ContentListViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.setAdapter(adapterBinder.adapter)
        viewDelegate.setNoResultsListener {
            fetchFilterCategories()
        }
    }

    private fun fetchFilterCategories() {
        val observable = activityFeedApi.getActivityFeedFilterCategories(accountManager.userId.toString())
            .doOnSubscribe {
                stateMachine.pushEvent(UpdateEvent.FetchActivityFeedSettingsStarted)
            }
        asyncSubscribe(observable, { filterCategories ->
            stateMachine.pushEvent(UpdateEvent.FilterCategoriesFetched(filterCategories))
        }, {
            stateMachine.pushEvent(UpdateEvent.FilterCategoriesFetchFailed)
        })
    }

    /**
     * Only side effects happen here. State changes have already been made by processStateUpdates,
     * which returned the Event.
     */
    private fun handleActions(event: Event) {
        when (event) {
            is Event.InitializeActivityFeedSettings -> {
                // The adapter gets the list only after a fetch. A toggle changes State but is not
                // pushed back to the adapter here.
                adapterBinder.setActivityFeedSettings(event.settings)
            }
            is Event.UpdateActivityFeedSetting -> {
                activityFeedPreferences.setFilterCategoryEnabled(event.filterCategoryId, event.isChecked)
            }
        }
    }

    private fun processStateUpdates(state: State, stateUpdateEvent: UpdateEvent): StateAndAction<State, Event> {
        return when (stateUpdateEvent) {
            is UpdateEvent.FetchActivityFeedSettingsStarted -> {
                State.Loading.noAction()
            }
            is UpdateEvent.FilterCategoriesFetched -> {
                // Each category takes its stored flag. For example, if categories A and B are
                // fetched and only A is enabled in preferences, the result is [A checked, B
                // unchecked].
                val activityFeedSettingValues = stateUpdateEvent.filterCategories.map {
                    ActivityFeedSettingsValue(it, activityFeedPreferences.isFilterCategoryEnabled(it.id))
                }
                val loaded = State.Loaded(activityFeedSettingValues)
                loaded + Event.InitializeActivityFeedSettings(activityFeedSettingValues)
            }
            is UpdateEvent.FilterCategoriesFetchFailed -> {
                State.LoadSettingsFailed.noAction()
            }
            is UpdateEvent.FilterCategoryToggleUpdated -> {
                // A toggle counts only while Loaded. In Loading or LoadSettingsFailed, the state
                // stays the same and no preference is written.
                when (state) {
                    is State.Loaded -> {
                        val activityFeedSettingValues = state.activityFeedSettings.map {
                            // Rows are matched by category id, so only the tapped row changes. For
                            // example, turning off B in [A on, B on] gives [A on, B off].
                            if (it.filterCategory.id == stateUpdateEvent.filterCategory.id) {
                                it.copy(isChecked = stateUpdateEvent.isChecked)
                            } else {
                                it
                            }
                        }
                        // The new list becomes the state, and the returned Event makes
                        // handleActions save the flag for that one category id.
                        State.Loaded(activityFeedSettingValues) +
                            Event.UpdateActivityFeedSetting(stateUpdateEvent.filterCategory.id, stateUpdateEvent.isChecked)
                    }
                    else -> state.noAction()
                }
            }
        }
    }

}
