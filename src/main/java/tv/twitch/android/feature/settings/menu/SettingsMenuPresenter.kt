/*
 * Drives the settings menu dialog. It builds groups of menu items from the current
 * creator-or-viewer mode and several experiment flags, and sends taps on those items to the
 * matching screen. Each mode emitted by CreatorOrViewerModeObserver becomes a ModeUpdated event.
 * The state machine stores that mode and returns InitializeMenu, whose handler builds the groups
 * and pushes MenuGroupsUpdated back into the same machine for rendering. The profile and creator
 * mode card sub-presenters are registered for lifecycle in init and get their views in attach.
 * Dismiss clicks and item taps both close the dialog through DialogDismissDelegate and are
 * reported to SettingsMenuTracker.
 */
package tv.twitch.android.feature.settings.menu

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementRouter
import tv.twitch.android.feature.settings.menu.SettingsMenuItem.Account
import tv.twitch.android.feature.settings.menu.SettingsMenuItem.Channel
import tv.twitch.android.feature.settings.menu.SettingsMenuItem.ChannelPreferences
import tv.twitch.android.feature.settings.menu.SettingsMenuItem.Drops
import tv.twitch.android.feature.settings.menu.SettingsMenuItem.ScheduleManagement
import tv.twitch.android.feature.settings.menu.SettingsMenuItem.StreamManager
import tv.twitch.android.feature.settings.menu.SettingsMenuItem.Subscriptions
import tv.twitch.android.feature.settings.menu.creatormode.CreatorModeCardPresenter
import tv.twitch.android.feature.settings.menu.profile.MenuProfilePresenter
import tv.twitch.android.models.Me
import tv.twitch.android.models.UserModel
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.experiments.helpers.CreatorSettingsMenuExperiment
import tv.twitch.android.provider.experiments.helpers.ScheduleManagementExperiment
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DashboardRouter
import tv.twitch.android.routing.routers.IChannelPreferencesRouter
import tv.twitch.android.routing.routers.InventoryRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.viewer.mode.navigation.CreatorOrViewerModeObserver

class SettingsMenuPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val channelPrefsRouter: IChannelPreferencesRouter,
    private val creatorModeCardPresenter: CreatorModeCardPresenter,
    private val dialogDismissDelegate: DialogDismissDelegate,
    private val menuProfilePresenter: MenuProfilePresenter,
    private val settingsRouter: SettingsRouter,
    private val inventoryRouter: InventoryRouter,
    private val profileRouter: ProfileRouter,
    private val dashboardRouter: DashboardRouter,
    private val userModel: UserModel,
    private val settingsMenuTracker: SettingsMenuTracker,
    private val settingsMenuExperiment: CreatorSettingsMenuExperiment,
    private val scheduleManagementExperiment: ScheduleManagementExperiment,
    private val scheduleManagementRouter: ScheduleManagementRouter,
    private val creatorOrViewerModeObserver: CreatorOrViewerModeObserver,
    private val creatorModeExperiment: CreatorModeExperiment,
) : RxPresenter<SettingsMenuPresenter.State, SettingsMenuViewDelegate>() {

    /**
     * Rendered state: groups is the list the view shows and mode is the last mode received from
     * the observer.
     */
    data class State(
        val groups: List<SettingsMenuGroup>,
        val mode: CreatorOrViewerModeObserver.Mode
    ) : PresenterState,
        ViewDelegateState

    /**
     * Events are the only way state changes; they are fed to the state machine by
     * observeCurrentMode and initializeMenuGroups.
     */
    sealed class Event : StateUpdateEvent {
        data class MenuGroupsUpdated(val groups: List<SettingsMenuGroup>) : Event()
        data class ModeUpdated(val mode: CreatorOrViewerModeObserver.Mode) : Event()
    }

    sealed class Action : PresenterAction {
        data class InitializeMenu(val mode: CreatorOrViewerModeObserver.Mode) : Action()
    }

    /**
     * The initial state has an empty group list and a Viewer(Following) mode, so the menu has no
     * items until the first mode emission leads to InitializeMenu.
     */
    private val stateMachine =
        StateMachine(
            State(listOf(), CreatorOrViewerModeObserver.Mode.Viewer(Destinations.Following)),
            actionProcessor = ::handleAction,
            stateProcessor = ::processState
        )

    /**
     * Everything wired here is set up once per presenter, not per attach, so mode updates and
     * creator card events are handled whether or not a view is attached.
     */
    init {
        renderViewOnStateChange()
        registerStateMachine(stateMachine)
        registerSubPresentersForLifecycleEvents(creatorModeCardPresenter, menuProfilePresenter)
        observeCreatorModeCardViewEvents()
        observeCurrentMode()
    }

    private fun handleAction(action: Action) {
        when (action) {
            is Action.InitializeMenu -> initializeMenuGroups(action.mode)
        }
    }

    /**
     * MenuGroupsUpdated only swaps the groups and returns no action. ModeUpdated stores the mode
     * and always returns InitializeMenu, so every mode emission rebuilds the menu, even when it
     * repeats the current mode.
     */
    private fun processState(state: State, event: Event): StateAndAction<State, Action> {
        return when (event) {
            is Event.MenuGroupsUpdated -> state.copy(groups = event.groups).noAction()
            is Event.ModeUpdated -> state.copy(mode = event.mode) + Action.InitializeMenu(event.mode)
        }
    }

    /**
     * The view events subscription is tied to VIEW_DETACHED, so attaching again after a detach
     * does not stack handlers.
     */
    override fun attach(viewDelegate: SettingsMenuViewDelegate) {
        super.attach(viewDelegate)

        // Observe view delegate events.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED, ::onViewEventReceived)

        // Attach menu profile presenter.
        menuProfilePresenter.attach(viewDelegate.menuProfileViewDelegate)

        // Attach creator mode card presenter.
        creatorModeCardPresenter.setViewDelegateContainer(viewDelegate.creatorModeCardContainer)
    }

    /**
     * Picks the groups from the creator mode flag and the mode. With the flag on and Creator mode,
     * it uses the creator groups, tracks a page view and shows the Go Live button. With the flag
     * on and Viewer mode, it uses the viewer groups and hides the button. With the flag off, it
     * uses the default groups and shows the button in either mode.
     */
    private fun initializeMenuGroups(mode: CreatorOrViewerModeObserver.Mode) {
        val creatorModeEnabled = creatorModeExperiment.isCreatorModeEnabled()
        val settingsGroups = if (creatorModeEnabled) {
            when (mode) {
                is CreatorOrViewerModeObserver.Mode.Viewer -> getViewerModeSettingsGroups()
                is CreatorOrViewerModeObserver.Mode.Creator -> getCreatorModeSettingsGroups()
            }
        } else {
            getDefaultSettingsGroups()
        }
        // Only creator mode page views are tracked.
        if (creatorModeEnabled && mode is CreatorOrViewerModeObserver.Mode.Creator) {
            settingsMenuTracker.trackCreatorModeSettingsMenuPageView()
        }
        stateMachine.pushEvent(Event.MenuGroupsUpdated(settingsGroups))
        // The button is hidden only when creator mode is enabled and the mode is Viewer. This
        // reads the experiment again rather than reusing creatorModeEnabled.
        menuProfilePresenter.updateGoLiveButtonVisibility(
            !creatorModeExperiment.isCreatorModeEnabled() || mode is CreatorOrViewerModeObserver.Mode.Creator
        )
    }

    /**
     * Viewer groups are fixed: three groups with four items in all, and no experiment checks.
     */
    private fun getViewerModeSettingsGroups(): List<SettingsMenuGroup> {
        return listOf(
            SettingsMenuGroup(listOf(Channel)),
            SettingsMenuGroup(listOf(Subscriptions, Drops)),
            SettingsMenuGroup(listOf(Account))
        )
    }

    /**
     * Each takeIf yields null when its flag is off, and listOfNotNull drops it. For example, with
     * both flags off this gives [Channel] and [Account]; with both on, it gives [Channel,
     * ScheduleManagement] and [Account, ChannelPreferences].
     */
    private fun getCreatorModeSettingsGroups(): List<SettingsMenuGroup> {
        return listOf(
            SettingsMenuGroup(
                listOfNotNull(
                    Channel,
                    ScheduleManagement.takeIf { scheduleManagementExperiment.isActive }
                )
            ),
            SettingsMenuGroup(
                listOfNotNull(
                    Account,
                    ChannelPreferences.takeIf { settingsMenuExperiment.isChannelPreferencesEnabled() }
                )
            ),
        )
    }

    /**
     * The first group always has its three items because none can be null. The second group holds
     * two to four items, depending on the two flags.
     */
    private fun getDefaultSettingsGroups(): List<SettingsMenuGroup> {
        return listOf(
            SettingsMenuGroup(listOfNotNull(Subscriptions, Drops, Account)),
            SettingsMenuGroup(
                listOfNotNull(
                    Channel,
                    ScheduleManagement.takeIf { scheduleManagementExperiment.isActive },
                    StreamManager,
                    ChannelPreferences.takeIf { settingsMenuExperiment.isChannelPreferencesEnabled() }
                )
            )
        )
    }

    /**
     * Opening creator mode from the card closes this dialog; any other card event is ignored here.
     */
    private fun observeCreatorModeCardViewEvents() {
        creatorModeCardPresenter.viewEventObserver()
            .directSubscribe {
                if (it is CreatorModeCardPresenter.ViewEvent.OnCreatorModeOpened) {
                    dialogDismissDelegate.dismiss()
                }
            }
    }

    private fun observeCurrentMode() {
        creatorOrViewerModeObserver.dataObserver()
            .directSubscribe { stateMachine.pushEvent(Event.ModeUpdated(it)) }
    }

    /**
     * A dismiss click is tracked before the dialog closes. A destination click closes the dialog
     * first, then is tracked, then routed, so the new screen opens after the dismiss request.
     */
    private fun onViewEventReceived(event: SettingsMenuViewDelegate.Event) {
        if (event == SettingsMenuViewDelegate.Event.OnDismissClicked) {
            settingsMenuTracker.trackSettingsMenuDismiss()
            dialogDismissDelegate.dismiss()
        } else if (event is SettingsMenuViewDelegate.Event.DestinationClicked) {
            dialogDismissDelegate.dismiss()
            settingsMenuTracker.trackSettingsMenuTap(event.destination)

            when (event.destination) {
                Subscriptions -> settingsRouter.showSettings(activity, SettingsDestination.Subscriptions)
                Drops -> inventoryRouter.showInventory(activity)
                Account -> settingsRouter.showSettings(activity)
                // Opens the signed-in user's own profile using the id and display name from
                // userModel, marked with Me.
                Channel -> profileRouter.showProfile(activity, userModel.id, userModel.displayName, Me)
                StreamManager -> dashboardRouter.showDashboard(
                    activity,
                    userModel,
                    "creator_dashboard"
                )
                ChannelPreferences -> channelPrefsRouter.launchChannelPreferences(activity)
                ScheduleManagement -> scheduleManagementRouter.goToScheduleManagement(activity, null)
                else -> {}
            }
        }
    }
}
