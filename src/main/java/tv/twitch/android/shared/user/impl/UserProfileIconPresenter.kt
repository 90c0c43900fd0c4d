/*
 * Shows a user's profile icon by driving a state machine. setup pushes OnSetup, the reducer moves
 * to Initialized and emits FetchData, and the action handler resolves a username, then either
 * reports an anonymous user or fetches the user through coreUserApi, feeding the result or failure
 * back as events. Whenever the presenter becomes active while in a SetupState, the icon is fetched
 * again for the same target. Availability tracking starts separately once setupAvailability
 * supplies a screen name, and the loaded and error states report as available and unavailable to
 * it. View clicks go through the machine without changing state and are exposed to callers through
 * clickEvents.
 */
package tv.twitch.android.shared.user.impl

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackable
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackerFactory
import tv.twitch.android.shared.analytics.availbility.AvailableState
import tv.twitch.android.shared.analytics.availbility.UnavailableState
import tv.twitch.android.shared.analytics.availbility.registerAvailabilityTrackerWDisposable
import tv.twitch.android.shared.user.pub.ICoreUserApi

class UserProfileIconPresenter @Inject constructor(
    private val coreUserApi: ICoreUserApi,
    private val twitchAccountManager: TwitchAccountManager,
    private val availabilityTrackerFactory: AvailabilityTrackerFactory
) :
    RxPresenter<UserProfileIconPresenter.State, UserProfileViewDelegate>() {
    
    /**
     * Holds the tracker registration in an auto-dispose property tied to DisposeOn.DESTROY, so the
     * registration is released with the presenter.
     */
    private var availabilityDisposable: Disposable? by AutoDisposeProperty(DisposeOn.DESTROY)

    sealed class Event : StateUpdateEvent {
        sealed class View : Event(), ViewDelegateEvent {
            object Click : View()
            object LongClick : View()
        }

        // Carries setupInfo so the resulting state still knows what to fetch when a later OnActive
        // asks for a refetch.
        data class UserInfoUpdate(val userInfo: UserInfo, val setupInfo: SetupInfo) : Event()
        data class OnSetup(val setupInfo: SetupInfo) : Event()
        data class UserInfoFetchError(val throwable: Throwable, val setupInfo: SetupInfo) :
            Event()

        data class OnAvailabilityScreenNameProvided(val screenName: String) : Event()
        object OnActive : Event()
    }

    sealed class Action : PresenterAction {
        data class FetchData(val setupInfo: SetupInfo) : Action()
        data class InitializeAvailability(val screenName: String) : Action()
    }

    /**
     * Every state reports ProfileIconHome as its availability component; IconLoadedWithUser counts
     * as available and Error as unavailable.
     */
    sealed class State : PresenterState, ViewDelegateState, AvailabilityTrackable {
        object None : State()
        data class Initialized(override val setupInfo: SetupInfo) : State(), SetupState
        data class IconLoadedWithUser(
            val userInfo: UserInfo,
            override val setupInfo: SetupInfo
        ) : State(), SetupState, AvailableState

        /**
         * reason comes from the throwable's message, so it can be null.
         */
        data class Error(override var reason: String?, override val setupInfo: SetupInfo) : State(),
            SetupState, UnavailableState

        override val component: AvailabilityComponent
            get() = AvailabilityComponent.ProfileIconHome
    }

    /**
     * Marks states that know their fetch target; OnActive refetches only from these, so activation
     * while still in None does nothing.
     */
    interface SetupState {
        val setupInfo: SetupInfo
    }

    sealed class UserInfo {
        object AnonymousUser : UserInfo()
        data class User(val userLogoUrl: String) : UserInfo()
    }

    sealed class SetupInfo {
        object SetupForCurrentUser : SetupInfo()
        data class SetupForUser(val login: String) : SetupInfo()
    }

    private val stateMachine =
        StateMachine<State, Event, Action>(
            initialState = State.None,
            actionHandler = { action ->
                when (action) {
                    is Action.FetchData -> {
                        fetchData(action.setupInfo)
                    }
                    is Action.InitializeAvailability -> {
                        initializeAvailability(action.screenName)
                    }
                }
            },
            reducer = { state, event ->
                when (event) {
                    is Event.OnSetup -> {
                        // Setup replaces whatever state was current with Initialized and requests
                        // the fetch in the same step.
                        State.Initialized(event.setupInfo) + Action.FetchData(event.setupInfo)
                    }
                    is Event.UserInfoUpdate -> {
                        State.IconLoadedWithUser(event.userInfo, event.setupInfo).noAction()
                    }
                    is Event.View.Click -> {
                        state.noAction()
                    }
                    is Event.View.LongClick -> {
                        state.noAction()
                    }
                    is Event.OnActive -> {
                        // Refetch the icon whenever the presenter becomes active after setup
                        when (state) {
                            is SetupState -> {
                                // The current state is kept while fetching again, so a loaded icon
                                // stays shown until the new result arrives. For example,
                                // IconLoadedWithUser(User(url), SetupForUser("x")) stays as it is
                                // and emits FetchData(SetupForUser("x")).
                                state + Action.FetchData(state.setupInfo)
                            }
                            else -> {
                                state.noAction()
                            }
                        }
                    }
                    is Event.UserInfoFetchError -> {
                        State.Error(event.throwable.message, event.setupInfo).noAction()
                    }
                    is Event.OnAvailabilityScreenNameProvided -> {
                        // State is unchanged; each call to setupAvailability emits a new
                        // InitializeAvailability, which creates and registers another tracker.
                        state + Action.InitializeAvailability(event.screenName)
                    }
                }
            }
        )

    init {
        registerStateMachine(stateMachine)
        renderViewOnStateChange()
        // View events reach the reducer, but Click and LongClick return the state untouched, so
        // reacting to them is left to subscribers of clickEvents.
        directSubscribe(
            viewEventObserver(),
            onNext = {
                stateMachine.pushEvent(it)
            }
        )
        // The filter passes only transitions to active, so going inactive pushes nothing.
        directSubscribe(
            onActiveObserver().filter { it },
            onNext = {
                stateMachine.pushEvent(Event.OnActive)
            }
        )
    }

    /**
     * Returns the same view event stream the init block feeds into the state machine.
     */
    fun clickEvents(): Flowable<Event.View> =
        viewEventObserver()

    fun setup(setupInfo: SetupInfo) {
        stateMachine.pushEvent(Event.OnSetup(setupInfo))
    }

    fun setupAvailability(screenName: String) {
        stateMachine.pushEvent(Event.OnAvailabilityScreenNameProvided(screenName))
    }

    private fun fetchData(setupInfo: SetupInfo) {
        // For the current user the name is read from the account manager and may be null or blank,
        // for example when nobody is signed in.
        val username = when (setupInfo) {
            SetupInfo.SetupForCurrentUser -> {
                twitchAccountManager.username
            }
            is SetupInfo.SetupForUser -> {
                setupInfo.login
            }
        }
        val isCurrentUser = setupInfo is SetupInfo.SetupForCurrentUser
        // A null or blank name skips the network call and reports AnonymousUser right away,
        // keeping the same setupInfo.
        if (username.isNullOrBlank()) {
            stateMachine.pushEvent(Event.UserInfoUpdate(UserInfo.AnonymousUser, setupInfo))
        } else {
            asyncSubscribe(
                coreUserApi.getUser(username),
                onSuccess = { model ->
                    val logoUrl = model.logoURL
                    if (isCurrentUser) {
                        // Only a fetch for the signed-in account writes the logo back to the
                        // account manager; fetches for other logins leave it alone.
                        twitchAccountManager.setLogo(logoUrl)
                    }
                    stateMachine.pushEvent(Event.UserInfoUpdate(UserInfo.User(logoUrl), setupInfo))
                },
                onError = { error ->
                    stateMachine.pushEvent(Event.UserInfoFetchError(error, setupInfo))
                }
            )
        }
    }

    private fun initializeAvailability(screenName: String) {
        // Creates a tracker for the given screen name and stores its registration, replacing any
        // registration held before.
        availabilityDisposable = registerAvailabilityTrackerWDisposable(
            availabilityTrackerFactory.create(screenName)
        )
    }
}
