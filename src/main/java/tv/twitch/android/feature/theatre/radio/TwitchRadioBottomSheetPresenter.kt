/*
 * Drives a bottom sheet that shows details of the song currently playing on a channel, with follow
 * and notification controls for the song's creator channel. Callers push song changes and show
 * requests into a state machine that moves between Hidden, Loading and Visible. Moving from Hidden
 * to Loading starts a network fetch and inflates the view, and the fetch reply moves the state to
 * Visible. Rendering a Visible state triggers tracking and asks the theatre coordinator to show
 * the sheet. View events, sheet collapse, fetch errors and the theatre hiding its own bottom sheet
 * all feed SheetHidden back into the machine.
 */
package tv.twitch.android.feature.theatre.radio

import android.view.View

import androidx.fragment.app.FragmentActivity

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.Playable
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.api.pub.theatre.SongInfoModel
import tv.twitch.android.shared.api.pub.theatre.TwitchRadioApi
import tv.twitch.android.shared.follow.button.ChannelFollowButtonPresenter
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.theatre.data.pub.model.BottomSheetViewModel
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

@JvmSuppressWildcards
class TwitchRadioBottomSheetPresenter @Inject constructor(
    private val activity : FragmentActivity,
    private val twitchRadioBottomSheetViewFactory : TwitchRadioBottomSheetViewFactory,
    private val twitchRadioApi : TwitchRadioApi,
    private val playableModelParser : PlayableModelParser,
    private var model : Playable,
    private val browserRouter : BrowserRouter,
    private val toastUtil : ToastUtil,
    private val profileRouter : ProfileRouter,
    private val twitchRadioTracker : TwitchRadioTracker,
    private val channelFollowButtonPresenter : ChannelFollowButtonPresenter,
    private val theatreViewStateProvider : DataProvider<TheatreViewState>,
    private val theatreCoordinatorRequestUpdater : DataUpdater<TheatreCoordinatorRequest>
) : RxPresenter<TwitchRadioBottomSheetPresenter.State, TwitchRadioBottomSheetViewDelegate>() {

    /**
     * Holds the subscription for the song info request; each fetchSongInfo call reassigns it.
     */
    private var songRequestDisposable : Disposable? by AutoDisposeProperty()

    companion object {
        const val SOUNDTRACK_INFO_TAB = "soundtrack"
    }

    /**
     * Every state carries the last known song ASIN, so SongChanged can compare against it even
     * while the sheet is hidden.
     */
    sealed class State : PresenterState, ViewDelegateState {
        abstract val songAsin : String?
        data class Loading(override val songAsin : String?) : State()

        data class Hidden(override val songAsin : String?) : State()
        /**
         * Follow status starts as all false when song info arrives and is then overwritten by
         * updates from the follow button presenter.
         */
        data class Visible(
            override val songAsin : String?,
            val songInfo : SongInfoModel,
            val followAndNotificationStatus : ChannelFollowButtonPresenter.FollowAndNotificationStatus
        ) : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        data class SongChanged(val songAsin : String?) : UpdateEvent()
        object ShowRequested : UpdateEvent()
        object SheetHidden : UpdateEvent()
        data class SongInfoReturned(val songInfo : SongInfoModel) : UpdateEvent()
        data class FollowAndNotificationsStatusChanged(val status : ChannelFollowButtonPresenter.FollowAndNotificationStatus) :
            UpdateEvent()
    }

    sealed class Action : PresenterAction {
        object FetchSongInfo : Action()
        object InflateView : Action()
        object HideGlobalBottomSheet : Action()
    }

    /**
     * Only newState 4 acts here; every other sheet state is ignored.
     */
    val bottomSheetListener = object : BottomSheetBehaviorViewDelegate.BottomSheetStateChangedListener {
        override fun onStateChanged(bottomSheet : View, newState : Int) {
            when (newState) {
                // 4 is the collapsed bottom sheet state
                4 -> stateMachine.pushEvent(UpdateEvent.SheetHidden)
                else -> {}
            }
        }
    }

    override fun attach(viewDelegate : TwitchRadioBottomSheetViewDelegate) {
        super.attach(viewDelegate)
        // LearnMore and Artist clicks hide the sheet before navigating, while a song link click
        // records tracking and opens the browser first. Follow and notification clicks go to the
        // follow presenter, whose new status comes back through the stateObserver subscription
        // made in initialize.
        viewDelegate.eventObserver().directSubscribe(onNext = { event ->
            when (event) {
                TwitchRadioBottomSheetViewDelegate.Event.SheetHidden -> {
                    stateMachine.pushEvent(UpdateEvent.SheetHidden)
                }
                TwitchRadioBottomSheetViewDelegate.Event.LearnMoreClicked -> {
                    stateMachine.pushEvent(UpdateEvent.SheetHidden)
                    profileRouter.showProfile(activity, SOUNDTRACK_INFO_TAB, null, null, null)
                }
                is TwitchRadioBottomSheetViewDelegate.Event.SongLinkClicked -> {
                    twitchRadioTracker.onExternalLinkClicked(event.asin, event.data.title)
                    browserRouter.launchBrowserWithUrl(activity, event.data.url)
                    stateMachine.pushEvent(UpdateEvent.SheetHidden)
                }
                is TwitchRadioBottomSheetViewDelegate.Event.FollowToggle -> {
                    channelFollowButtonPresenter.followButtonClicked()
                }
                is TwitchRadioBottomSheetViewDelegate.Event.NotificationsClicked -> {
                    channelFollowButtonPresenter.notificationButtonClicked()
                }
                is TwitchRadioBottomSheetViewDelegate.Event.ArtistClicked -> {
                    stateMachine.pushEvent(UpdateEvent.SheetHidden)
                    profileRouter.showProfile(activity, event.channelName, null, null, null)
                }
                else -> {
                    // Ignore other events
                }
            }
        })
    }

    /**
     * Registers the state machine and view factory, and renders the view on each state change.
     */
    fun initialize() {
        registerStateMachine(stateMachine)
        registerViewFactory(twitchRadioBottomSheetViewFactory)
        renderViewOnStateChange()

        // These status updates are stored only while Visible; in Hidden or Loading the reducer
        // drops them.
        channelFollowButtonPresenter.stateObserver().directSubscribe(onNext = { status ->
            stateMachine.pushEvent(UpdateEvent.FollowAndNotificationsStatusChanged(status))
        })
        registerSubPresenterForLifecycleEvents(channelFollowButtonPresenter)

        observeVisibleState()
    }

    /**
     * A null ASIN, or one equal to the current ASIN, leaves the state unchanged.
     */
    fun songChanged(songAsin : String?) {
        stateMachine.pushEvent(UpdateEvent.SongChanged(songAsin))
    }

    fun show() {
        stateMachine.pushEvent(UpdateEvent.ShowRequested)
    }

    /**
     * Runs the side effects that the reducer attaches to a transition, in the order they were
     * added.
     */
    internal fun handleAction(action : Action) {
        when (action) {
            Action.FetchSongInfo -> fetchSongInfo()
            Action.HideGlobalBottomSheet -> theatreCoordinatorRequestUpdater.pushUpdate(
                TheatreCoordinatorRequest.HideBottomSheetRequested
            )
            Action.InflateView -> {
                twitchRadioBottomSheetViewFactory.inflate()
            }
        }
    }

    private fun observeVisibleState() {
        // Every Visible pair emitted here sends the tracking call and the show request, not only
        // the first one after loading.
        viewAndStateObserver().filter { (_, state) -> state is State.Visible }
            .map { (view, state) -> view to (state as State.Visible) }
            .directSubscribe(onNext = { (view, state) ->
                twitchRadioTracker.onSongPanelDisplayed(state.songAsin)
                theatreCoordinatorRequestUpdater.pushUpdate(
                    TheatreCoordinatorRequest.ShowBottomSheetRequested(view,
                        false)
                )
            })
    }

    /**
     * Starts as Hidden with no ASIN, so the first non-null SongChanged always registers as a
     * change.
     */
    private val stateMachine : StateMachine<State, UpdateEvent, Action> =
        StateMachine<State, UpdateEvent, Action>(initialState = State.Hidden(null),
            actionHandler = this::handleAction) { state, event ->
            when (event) {
                // Only Hidden reacts, so a second show request while Loading or Visible neither
                // refetches nor inflates again.
                UpdateEvent.ShowRequested -> {
                    if (state !is State.Hidden) {
                        noAction(state)
                    } else {

                        State.Loading(state.songAsin) + Action.FetchSongInfo + Action.InflateView
                    }
                }
                // Always lands in Hidden with the ASIN kept. HideGlobalBottomSheet is emitted only
                // when leaving Loading or Visible. For example, Visible then SheetHidden gives
                // Hidden plus the hide request; if the theatre's sheet then reports Hidden, the
                // second SheetHidden finds Hidden and emits nothing, which stops a loop.
                UpdateEvent.SheetHidden -> {
                    State.Hidden(state.songAsin) +
                            NullableUtils.ifOrNull(state !is State.Hidden) {
                                Action.HideGlobalBottomSheet
                            }
                }
                is UpdateEvent.SongChanged -> {
                    // Examples: Hidden("A") with SongChanged("B") gives Hidden("B") with no fetch,
                    // and the fetch waits for the next show. Visible("A") or Loading("A") with
                    // SongChanged("B") gives Loading("B") and a fresh fetch, but no second
                    // inflate.
                    if (event.songAsin != null &&
                        state.songAsin != event.songAsin) {

                        if (state is State.Hidden) {
                            noAction(State.Hidden(event.songAsin))
                        } else {
                            State.Loading(event.songAsin) + Action.FetchSongInfo
                        }
                    } else {
                        noAction(state)
                    }
                }
                is UpdateEvent.SongInfoReturned -> if (state is State.Hidden) {
                    // A reply that arrives after the sheet was hidden is dropped.
                    noAction(state)
                } else {
                    // Called from inside the reducer, so the follow presenter is pointed at the
                    // creator channel before the Visible state is rendered.
                    channelFollowButtonPresenter.setInfo(
                        event.songInfo.creatorChannel, FollowLocation.Profile)

                    // The Visible ASIN comes from the reply, not from the ASIN held while Loading.
                    noAction(
                        State.Visible(event.songInfo.asin,
                            event.songInfo,
                            ChannelFollowButtonPresenter.FollowAndNotificationStatus(false,
                                false,
                                false))
                    )
                }
                is UpdateEvent.FollowAndNotificationsStatusChanged -> {
                    // The follow status is copied into Visible only; Hidden and Loading keep their
                    // current value.
                    noAction(
                        when (state) {
                            is State.Visible -> {
                                state.copy(followAndNotificationStatus = event.status)
                            }
                            is State.Hidden,
                            is State.Loading -> state
                        }
                    )
                }
            }
        }

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block must stay
     * below stateMachine, or its subscription callback could reach stateMachine before it is
     * assigned.
     */
    init {
        observeTheatreBottomSheetChanges()
    }

    private fun fetchSongInfo() {
        // The channel ID comes from the current model and is converted to a string for the API
        // call.
        val channelId = playableModelParser.getChannelId(model).toString()
        // On failure a toast is shown and SheetHidden is pushed, so a Loading sheet returns to
        // Hidden and requests the global hide.
        songRequestDisposable = twitchRadioApi.getSongInfoForCurrentSong(channelId)
            .async()
            .safeSubscribe(onSuccess = { songInfo ->
                stateMachine.pushEvent(UpdateEvent.SongInfoReturned(songInfo))
            }, onError = {
                toastUtil.showToast(R.string.something_went_wrong)
                stateMachine.pushEvent(UpdateEvent.SheetHidden)
            })
    }

    /**
     * distinctUntilChanged runs before ofType, so repeated emissions of the same Hidden model
     * produce one SheetHidden, not one per emission.
     */
    private fun observeTheatreBottomSheetChanges() {
        theatreViewStateProvider.dataObserver()
            .map { it.bottomSheetViewModel }
            .distinctUntilChanged()
            .ofType(BottomSheetViewModel.Hidden::class.java)
            .directSubscribe(onNext = { bottomSheet ->
                stateMachine.pushEvent(UpdateEvent.SheetHidden)
            })
    }
}
