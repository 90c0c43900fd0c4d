/*
 * Drives a prompt tied to a NEW_CHATTER ritual token. It watches the channel's rituals setting and
 * chat connections, lists and requests that token through RitualsApi, and shows the prompt while
 * the token is available and unexpired. When the user taps an emote or the close button, it
 * redeems or dismisses the token. Inputs become states through pushState, and one subscription on
 * view and state sends each state to onStateChanged, which renders, fetches or schedules the next
 * step. Network calls and timers are collected in connectedCompositeDisposable, so reset can
 * cancel them all at once on a channel switch, on disabling, or after the token is used.
 */
package tv.twitch.android.shared.chat.firsttimechatter

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.Date
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.models.rituals.DismissRitualTokenResponse.DismissRitualTokenErrorCode
import tv.twitch.android.models.rituals.RedeemRitualTokenResponse.RedeemRitualTokenErrorCode
import tv.twitch.android.models.rituals.RitualTokenModel
import tv.twitch.android.models.rituals.RitualTokenModel.RitualTokenStatus
import tv.twitch.android.models.rituals.RitualTokenModel.RitualTokenType
import tv.twitch.android.shared.api.pub.rituals.RitualsApi
import tv.twitch.android.shared.chat.events.ChatChannelPropertyEvents
import tv.twitch.android.shared.chat.events.ChatConnectionEvents
import tv.twitch.android.shared.chat.events.FirstTimeChatterPromptEvents
import tv.twitch.android.shared.chat.events.FirstTimeChatterPromptState
import tv.twitch.android.shared.chat.events.FirstTimeChatterPromptViewState
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

class FirstTimeChatterPromptPresenter(
    chatConnectionController: ChatConnectionController,
    private val ritualsApi: RitualsApi,
    private val firstTimeChatterTracker: FirstTimeChatterPromptTracker,
    emoteFetcher: EmoteFetcher
) : RxPresenter<FirstTimeChatterPromptState, FirstTimeChatterPromptViewDelegate>() {
    /**
     * Set from every ChatConnectedEvent, including while disabled. A null value means no
     * connection has been seen, so emote and close taps only reset.
     */
    private var channelId: Int? = null
    /**
     * Last rituals flag seen, null before the first event. Only true lets
     * maybeShowFirstTimeChatterPrompt show the view.
     */
    private var enabled: Boolean? = null
    /**
     * Cleared by reset rather than disposed, so it stays usable for the next token. It is disposed
     * only in onDestroy.
     */
    private var connectedCompositeDisposable = CompositeDisposable()
    /**
     * Last token handed to maybeShowFirstTimeChatterPrompt, kept so a later show() can display it
     * again. Cleared by reset.
     */
    private var availableToken: RitualTokenModel? = null

    init {
        // The first broadcaster info does nothing because channelId is still null. Example:
        // channelId 12 and new broadcaster id 34 trigger a reset.
        asyncSubscribe(chatConnectionController.observeBroadcasterInfo()) {
            if (channelId != null && channelId != it.channelInfo.id) {
                reset()
            }
        }

        // LATEST keeps only the newest pending property event if the subscriber falls behind.
        asyncSubscribe(
            chatConnectionController.observeChannelPropertyEvents()
                .toFlowable(BackpressureStrategy.LATEST)
                .ofType(ChatChannelPropertyEvents.RitualsEnabledEvent::class.java)
        ) {
            setEnabled(it.ritualsEnabled)
        }

        asyncSubscribe(emoteFetcher.getAllUserEmotesObservable()) {
            pushState(FirstTimeChatterPromptState.EmotesPopulated(emotes = it))
        }

        // combineLatest waits for both a connect event and a PromptEnabled state, then fires again
        // when either changes. Enabling after connecting still lists tokens for the last connected
        // channel.
        asyncSubscribe(
            Flowable.combineLatest(
                chatConnectionController
                    .observeChatConnectionEvents()
                    .ofType(ChatConnectionEvents.ChatConnectedEvent::class.java)
                    .toFlowable(BackpressureStrategy.LATEST),
                stateObserver()
                    .ofType(FirstTimeChatterPromptState.PromptEnabled::class.java)
                    .map { enabledState -> enabledState.isEnabled },
                BiFunction { connectEvent: ChatConnectionEvents.ChatConnectedEvent, isEnabled: Boolean ->
                    Pair(
                        connectEvent,
                        isEnabled
                    )
                }
            )
        ) { (event, isEnabled) ->
            channelId = event.channelId

            // Tokens are listed only while enabled, but channelId above is stored in every case.
            if (isEnabled) {
                listRitualTokens(event.channelId)
            }
        }

        // Each pushed state is paired with the current view and dispatched to onStateChanged.
        directSubscribe(viewAndStateObserver()) { (view, state) ->
            onStateChanged(view, state)
        }
    }

    internal fun setEnabled(enabled: Boolean?) {
        // Pushes only when a non-null value differs from the stored one, so repeated flags do not
        // relist tokens through combineLatest. Example: true, true, false pushes true, then false.
        // A null value clears the stored flag without pushing.
        if (enabled != null && this.enabled != enabled) {
            pushState(FirstTimeChatterPromptState.PromptEnabled(isEnabled = enabled))
        }
        this.enabled = enabled
    }

    private fun onStateChanged(viewDelegate: FirstTimeChatterPromptViewDelegate, state: FirstTimeChatterPromptState) {
        when (state) {
            is FirstTimeChatterPromptState.PromptEnabled -> {
                // Disabling cancels pending calls and timers and hides the prompt.
                if (!state.isEnabled) {
                    reset()
                }
            }
            is FirstTimeChatterPromptState.PromptVisible -> {
                // Showing needs a cached token and still goes through the enabled and expiry
                // checks.
                if (state.isVisible) {
                    availableToken?.let {
                        maybeShowFirstTimeChatterPrompt(viewDelegate, it)
                    }
                } else {
                    viewDelegate.hide()
                }
            }
            is FirstTimeChatterPromptState.EmotesPopulated -> {
                viewDelegate.render(FirstTimeChatterPromptViewState.EmotesPopulated(emotes = state.emotes))
            }
            is FirstTimeChatterPromptState.ChatterTokenReady -> {
                when (state.token.status) {
                    RitualTokenStatus.ELIGIBLE -> {
                        // An eligible token is requested after DISPLAY_PROMPT_DELAY_MS for the
                        // channel captured now. A reset before then clears the timer from the
                        // composite. The request's answer comes back here as a new
                        // ChatterTokenReady.
                        channelId?.let { capturedChannelId ->
                            scheduleWithDelay(DISPLAY_PROMPT_DELAY_MS) {
                                requestRitualToken(channelId = capturedChannelId)
                            }
                        }
                    }
                    RitualTokenStatus.AVAILABLE -> {
                        maybeShowFirstTimeChatterPrompt(viewDelegate, state.token)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
            // Error and sent states need no view work here.
            FirstTimeChatterPromptState.GenericError,
            is FirstTimeChatterPromptState.MessageError -> {
            }
            FirstTimeChatterPromptState.MessageSent -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending token calls and timers live outside the base presenter's disposables, so they
        // are disposed separately.
        connectedCompositeDisposable.dispose()
    }

    override fun attach(viewDelegate: FirstTimeChatterPromptViewDelegate) {
        // Registered before super.attach and disposed on view detach, so each attach subscribes to
        // that view's events once.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            onFirstTimeChatterPromptEventReceived(event)
        }
        super.attach(viewDelegate)
    }

    fun show() {
        pushState(FirstTimeChatterPromptState.PromptVisible(isVisible = true))
    }

    fun hide() {
        pushState(FirstTimeChatterPromptState.PromptVisible(isVisible = false))
    }

    private fun reset() {
        // clear cancels in-flight calls and timers but keeps the container reusable, unlike
        // dispose.
        connectedCompositeDisposable.clear()
        availableToken = null
        // Pushing PromptVisible(false) reaches viewDelegate.hide through onStateChanged.
        hide()
    }

    private fun listRitualTokens(channelId: Int) {
        firstTimeChatterTracker.trackListRitualTokens(channelId = channelId)
        // The channel id is passed as ritualTokenID.
        ritualsApi.listRitualTokens(ritualTokenID = channelId)
            .async()
            .safeSubscribe { response ->
                val firstTimeChatterToken = response.ritualTokens.firstOrNull {
                    // Takes the first NEW_CHATTER token that is ELIGIBLE or AVAILABLE. An empty
                    // list or no match pushes nothing.
                    it.type == RitualTokenType.NEW_CHATTER &&
                        (it.status == RitualTokenStatus.ELIGIBLE || it.status == RitualTokenStatus.AVAILABLE)
                }

                firstTimeChatterToken?.let { token ->
                    pushState(FirstTimeChatterPromptState.ChatterTokenReady(token = token))
                }
            }
            .addTo(connectedCompositeDisposable)
    }

    private fun requestRitualToken(channelId: Int) {
        firstTimeChatterTracker.trackRequestRitualToken(channelId = channelId)
        ritualsApi.requestRitualToken(ritualTokenID = channelId, ritualTokenType = RitualTokenType.NEW_CHATTER)
            .async()
            .safeSubscribe { response ->
                val token = response.ritualToken

                // A response with an error or without a token changes nothing.
                if (response.error == null && token != null) {
                    pushState(FirstTimeChatterPromptState.ChatterTokenReady(token = token))
                }
            }
            .addTo(connectedCompositeDisposable)
    }

    /**
     * Only show the prompt if it is enabled and the token hasn't expired
     */
    private fun maybeShowFirstTimeChatterPrompt(
        viewDelegate: FirstTimeChatterPromptViewDelegate,
        token: RitualTokenModel
    ) {
        // Cached before the checks, so a later show() can retry even if this attempt does not
        // display.
        availableToken = token

        val expiresAt = token.expiresAt
        if (enabled == true) {
            // A null expiry counts as never expiring. A token expiring exactly now still shows,
            // because before is strict.
            if (expiresAt == null || !expiresAt.before(Date())) {
                // Auto-dismissal is scheduled only when the view reports that it actually showed.
                if (viewDelegate.maybeShow()) {
                    expiresAt?.let { scheduleFirstTimeChatterPromptAutoDismissal(it) }
                }
            }
        }
    }

    private fun scheduleFirstTimeChatterPromptAutoDismissal(expiresAt: Date) {
        // The delay is the remaining lifetime in milliseconds. Example: expiresAt 90,000 ms ahead
        // resets after 90 seconds.
        scheduleWithDelay(expiresAt.time - Date().time) {
            reset()
        }
    }

    private fun scheduleWithDelay(delay: Long, action: () -> Unit) {
        // The timer ticks off the main thread and hops to the main thread before running the
        // action, because actions push state and touch views.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                action()
            }
            .subscribe().addTo(connectedCompositeDisposable)
    }

    private fun onFirstTimeChatterPromptEventReceived(event: FirstTimeChatterPromptEvents) {
        when (event) {
            is FirstTimeChatterPromptEvents.EmoteButtonClicked -> {
                onEmoteClicked(emote = event.emote)
            }
            is FirstTimeChatterPromptEvents.CloseButtonClicked -> {
                onCloseButtonClicked()
            }
        }
    }

    private fun onEmoteClicked(emote: FirstTimeChatterPromptViewDelegate.FirstTimeChatterEmote) {
        // Local copy so the null check holds for the rest of the method.
        val id = channelId
        if (id == null) {
            reset()
            return
        }

        // The emote's string form serves as both the tracked message and the redeem handle.
        val message = emote.toString()
        firstTimeChatterTracker.trackRedeemRitualToken(
            channelId = id,
            message = message
        )
        // MessageSent is pushed before the redeem call returns.
        pushState(FirstTimeChatterPromptState.MessageSent)

        val api = ritualsApi
        // doFinally runs on success, error or disposal, so the prompt is reset in every outcome.
        val redeemToken = api.redeemRitualToken(
            ritualTokenID = id,
            ritualTokenType = RitualTokenType.NEW_CHATTER,
            handle = message
        ).doFinally { reset() }

        asyncSubscribe(redeemToken) {
            when (it.errorCode) {
                // A null code is handled like UNKNOWN: it is only logged and no state is pushed.
                null, RedeemRitualTokenErrorCode.UNKNOWN -> {
                    Logger.e(LogTag.FIRST_TIME_CHATTER, "Unknown errorCode redeeming first time chatter token")
                }
                RedeemRitualTokenErrorCode.TOKEN_NOT_FOUND -> {
                    pushState(FirstTimeChatterPromptState.GenericError)
                }
                // These codes push MessageError carrying the emote message that was sent.
                RedeemRitualTokenErrorCode.FOLLOWER_ONLY_MODE_ENFORCEMENT_FAILED,
                RedeemRitualTokenErrorCode.USER_CHAT_BANNED,
                RedeemRitualTokenErrorCode.USER_CHAT_TIMED_OUT,
                RedeemRitualTokenErrorCode.SUB_ONLY_MODE_ENFORCEMENT_FAILED -> {
                    pushState(FirstTimeChatterPromptState.MessageError(message = message))
                }
                // Handled the same way as TOKEN_NOT_FOUND.
                RedeemRitualTokenErrorCode.TOKEN_NOT_AVAILABLE -> {
                    pushState(FirstTimeChatterPromptState.GenericError)
                }
            }
        }
    }

    private fun onCloseButtonClicked() {
        val id = channelId
        if (id == null) {
            reset()
            return
        }

        // Mirrors the emote path, with a dismiss call instead of a redeem.
        firstTimeChatterTracker.trackDismissRitualToken(channelId = id)

        val api = ritualsApi
        // doFinally resets the prompt whether the dismiss call succeeds, fails or is disposed.
        val dismissToken = api.dismissRitualToken(
            ritualTokenID = id,
            ritualTokenType = RitualTokenType.NEW_CHATTER
        ).doFinally { reset() }

        asyncSubscribe(dismissToken) {
            when (it.errorCode) {
                // A null code is treated like UNKNOWN and only logged.
                null, DismissRitualTokenErrorCode.UNKNOWN -> {
                    Logger.e(LogTag.FIRST_TIME_CHATTER, "Unknown errorCode dismissing first time chatter token")
                }
                DismissRitualTokenErrorCode.TOKEN_NOT_FOUND -> {
                    pushState(FirstTimeChatterPromptState.GenericError)
                }
                DismissRitualTokenErrorCode.TOKEN_NOT_AVAILABLE -> {
                    pushState(FirstTimeChatterPromptState.GenericError)
                }
            }
        }
    }

    companion object {
        /**
         * Five minutes, which is 300,000 ms.
         */
        private val DISPLAY_PROMPT_DELAY_MS = TimeUnit.MINUTES.toMillis(5)
    }
}
