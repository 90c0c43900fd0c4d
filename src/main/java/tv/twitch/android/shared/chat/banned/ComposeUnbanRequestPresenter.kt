/*
 * Drives a bottom-sheet form where a banned user writes an unban request for a channel, alongside
 * their recent chat messages shown as styled text. show loads that history and pushes an
 * InputRequest state, and the init subscription renders each state and opens or closes the sheet.
 * attachViewDelegate has to be called to wire up the sheet, the view's events and the extra-view
 * registration. Confirm submits the request, and Undo cancels a submitted one and reopens the form
 * with the old text. Outcomes reach listeners through eventObserver as Submitted, RequestUndone or
 * Stale events.
 */
package tv.twitch.android.shared.chat.banned

import android.graphics.Color
import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.app.core.ContextCompatHelper
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.ViewAndState
import tv.twitch.android.core.mvp.rxutil.ISubscriptionHelper
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.provider.chat.UnbanRequestApi
import tv.twitch.android.provider.chat.model.ChatHistoryApi
import tv.twitch.android.provider.chat.model.ChatHistoryMessage
import tv.twitch.android.provider.chat.model.CreateUnbanRequestError
import tv.twitch.android.provider.chat.model.CreateUnbanRequestResponse
import tv.twitch.android.provider.chat.model.ModifyUnbanRequestStatus
import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.KeyboardUtil
import tv.twitch.android.util.ToastUtil

@FragmentScope
class ComposeUnbanRequestPresenter @Inject constructor(
    private val chatHistoryApi: ChatHistoryApi,
    private val unbanRequestApi: UnbanRequestApi,
    private val unbanRequestsTracker: UnbanRequestsTracker,
    private val keyboardManager: KeyboardUtil,
    private val extraViewContainer: ExtraViewContainer?,
    private val chatMessageFactory: ChatMessageFactory,
    private val toastUtil: ToastUtil,
    private val context: FragmentActivity,
    private val contextCompatHelper: ContextCompatHelper,
) : RxPresenter<ComposeUnbanRequestPresenter.State, ComposeUnbanRequestViewDelegate>() {

    /**
     * Set only by attachViewDelegate. Until then, every show and hide call on it is skipped
     * through the safe call.
     */
    private var bottomSheetContainer: BottomSheetBehaviorViewDelegate? = null
    private val eventDispatcher = EventDispatcher<RequestUpdatedEvent>()

    init {
        // Every view-and-state pair is rendered first. InputRequest expands the sheet only when it
        // is collapsed, so a repeated InputRequest does not re-show an open sheet.
        // RequestSubmitted hides the sheet and tells listeners, so the Submitted event fires when
        // that state is rendered, not in the API callback.
        directSubscribe(viewAndStateObserver(), onNext = { (view, state) ->
            view.render(state)
            when (state) {
                is State.InputRequest -> if (bottomSheetContainer?.isCollapsed == true) {
                    bottomSheetContainer?.show(view)
                }
                is State.RequestSubmitted -> {
                    bottomSheetContainer?.hide()
                    eventDispatcher.pushEvent(RequestUpdatedEvent.Submitted)
                }
                State.Submitting -> Unit
            }
        })
    }

    /**
     * The form opening is tracked before the history fetch. If channelId is not numeric, for
     * example "abc", no state is pushed and the form never appears, even though the open was
     * already tracked.
     */
    fun show(channelId: String, initialMessage: String? = null) {
        unbanRequestsTracker.trackUnbanRequestFormOpened(channelId)
        asyncSubscribe(chatHistoryApi.getUsersLastChatMessages(channelId), onSuccess = { messages ->
            val channelIdInt = channelId.toIntOrNull()
            if (channelIdInt != null) {
                val messageSpans = convertMessagesToSpans(channelIdInt, messages)
                pushState(State.InputRequest(channelId, messageSpans, initialMessage))
            }
        })
    }

    fun eventObserver(): Flowable<RequestUpdatedEvent> {
        return eventDispatcher.eventObserver()
    }

    fun attachViewDelegate(
        bottomSheetContainer: BottomSheetBehaviorViewDelegate,
        composeUnbanRequestViewDelegate: ComposeUnbanRequestViewDelegate
    ) {
        this.bottomSheetContainer = bottomSheetContainer
        // View events go to handleEvent together with the delegate, because Confirm needs the
        // delegate's content view to dismiss the keyboard.
        directSubscribe(composeUnbanRequestViewDelegate.eventObserver(), onNext = { event: ComposeUnbanRequestEvent ->
            handleEvent(event, composeUnbanRequestViewDelegate)
        })
        // The sheet's content view is added to the extra-view container while the presenter is
        // active and removed when it goes inactive. When the container is null, nothing happens.
        directSubscribe(onActiveObserver(), onNext = { active: Boolean ->
            if (active) {
                extraViewContainer?.addExtraView(bottomSheetContainer.contentView)
            } else {
                extraViewContainer?.removeExtraView(bottomSheetContainer.contentView)
            }
        })
        // Attaching comes after the subscriptions above are registered.
        attach(composeUnbanRequestViewDelegate)
    }

    private fun handleEvent(
        event: ComposeUnbanRequestEvent,
        delegate: ComposeUnbanRequestViewDelegate
    ) {
        when (event) {
            is ComposeUnbanRequestEvent.Confirm -> {
                // Tracking and keyboard dismissal run before the network call, so a submit that
                // later fails has still been tracked.
                unbanRequestsTracker.trackUnbanRequestSubmitted(event.channelId, event.requestBody)
                keyboardManager.hideImmediate(delegate.contentView)
                asyncSubscribe(
                    unbanRequestApi.submitUnbanRequest(
                        event.channelId,
                        event.requestBody
                    ),
                    onSuccess = { response ->
                        when (response) {
                            is CreateUnbanRequestResponse.Success -> {
                                // The sheet is hidden here and again in the init subscription when
                                // RequestSubmitted is rendered, so hide runs twice on success.
                                bottomSheetContainer?.hide()
                                pushState(
                                    State.RequestSubmitted(
                                        event.channelId,
                                        response.requestId,
                                        event.requestBody
                                    )
                                )
                            }
                            is CreateUnbanRequestResponse.Error -> {
                                // UNKNOWN, TOO_SOON and UNBAN_DISABLED show a toast and leave the
                                // sheet open with the typed text. ALREADY_CREATED and NOT_BANNED
                                // mean the form no longer applies, so listeners get Stale and the
                                // sheet closes.
                                when (response.error) {
                                    CreateUnbanRequestError.UNKNOWN ->
                                        toastUtil.showToast(R.string.network_error)
                                    CreateUnbanRequestError.TOO_SOON ->
                                        toastUtil.showToast(R.string.unban_cooldown)
                                    CreateUnbanRequestError.UNBAN_DISABLED ->
                                        toastUtil.showToast(R.string.unban_disabled)
                                    CreateUnbanRequestError.ALREADY_CREATED,
                                    CreateUnbanRequestError.NOT_BANNED -> {
                                        eventDispatcher.pushEvent(RequestUpdatedEvent.Stale)
                                        bottomSheetContainer?.hide()
                                    }
                                }
                            }
                        }
                    },
                    onError = {
                        toastUtil.showToast(R.string.network_error)
                    }
                )
            }
            is ComposeUnbanRequestEvent.Cancel -> {
                bottomSheetContainer?.hide()
            }
            is ComposeUnbanRequestEvent.Undo -> {
                // When the cancel succeeds, show reloads the history and reopens the form
                // prefilled with previousRequestBody. No error handler is passed for this call.
                asyncSubscribe(
                    unbanRequestApi.cancelUnbanRequest(event.requestId),
                    onSuccess = { _: ModifyUnbanRequestStatus ->
                        show(event.channelId, event.previousRequestBody)
                    }
                )
                // RequestUndone is pushed straight away, before the cancel call completes and
                // whatever its result.
                eventDispatcher.pushEvent(RequestUpdatedEvent.RequestUndone)
            }
        }
    }

    /**
     * Produces one Spanned per history message, in the same order. The numeric channel id is
     * passed to the factory for each one.
     */
    internal fun convertMessagesToSpans(channelId: Int, messages: List<ChatHistoryMessage>): List<Spanned> =
        messages.map { historyMessage ->
            val usernameColor = getUsernameColor(historyMessage.nameColor)
            chatMessageFactory.createChatHistoryMessage(historyMessage, usernameColor, channelId)
        }

    /**
     * Parses a color string such as "#FF0000". A null value, or one Color.parseColor rejects with
     * an exception, falls back to the text_alt resource color.
     */
    private fun getUsernameColor(usernameColor: String?): Int {
        return usernameColor?.let {
            try {
                Color.parseColor(usernameColor)
            } catch (e: Exception) {
                null
            }
        } ?: contextCompatHelper.getColor(context, ResourcesR.color.text_alt)
    }

    /**
     * InputRequest carries everything the form renders. RequestSubmitted carries the server's
     * request id together with the submitted text for that channel.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Submitting : State()
        data class InputRequest(
            val channelId: String,
            val messageHistory: List<Spanned>,
            val initialMessage: String?
        ) : State()

        data class RequestSubmitted(
            val channelId: String,
            val requestId: String,
            val requestBody: String,
        ) : State()
    }

    /**
     * Outcomes pushed to subscribers of eventObserver. Stale means the server reported the request
     * as already created or the user as not banned.
     */
    sealed class RequestUpdatedEvent {
        object Submitted : RequestUpdatedEvent()
        object RequestUndone : RequestUpdatedEvent()
        object Stale : RequestUpdatedEvent()
    }
}
