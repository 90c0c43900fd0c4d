/*
 * Connects the resub share form to the token call. bind pushes a State, which the init
 * subscription renders whenever both a view and a state exist. attach maps ShareClicked to share
 * and CancelClicked to the Cancelled event. share reads the current state, takes the channel from
 * the pinned message presenter and calls the API. Success clears the pinned message and then
 * pushes Shared; failure pushes ShareFailed.
 */
package tv.twitch.android.shared.chat.resubnotificationcompose

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ResubNotification
import tv.twitch.android.provider.chat.ResubNotificationApi
import tv.twitch.android.shared.chat.pinnedchatmessage.resub.ResubNotificationPinnedMessagePresenter

/**
 * Shares the viewer's resub anniversary in chat, with an optional message, by using the
 * notification's token; once shared, the resub pinned message is cleared. [eventObserver] says
 * when the form is done (shared, failed or cancelled), so its host can close it.
 */
class ResubNotificationComposePresenter @Inject constructor(
    private val resubNotificationApi: ResubNotificationApi,
    private val resubNotificationPinnedMessagePresenter: ResubNotificationPinnedMessagePresenter
) : RxPresenter<ResubNotificationComposePresenter.State, ResubNotificationComposeViewDelegate>() {

    data class State(val resubNotification: ResubNotification, val channelDisplayName: String) : PresenterState

    sealed class Event {
        object Shared : Event()
        object ShareFailed : Event()
        object Cancelled : Event()
    }

    private val eventDispatcher = EventDispatcher<Event>()
    val eventObserver: Flowable<Event> = eventDispatcher.eventObserver()

    init {
        // Rendering runs on every new view or state, so a form attached after bind still shows the
        // channel and month count.
        directSubscribe(viewAndStateObserver(), DisposeOn.DESTROY) { (view, state) ->
            view.render(ResubNotificationComposeViewDelegate.State(state.channelDisplayName, state.resubNotification.monthCount))
        }
    }

    fun bind(resubNotification: ResubNotification, channelDisplayName: String) {
        pushState(State(resubNotification, channelDisplayName))
    }

    override fun attach(viewDelegate: ResubNotificationComposeViewDelegate) {
        super.attach(viewDelegate)
        // View events stop on detach. A share request already started keeps running until the
        // presenter is destroyed.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is ResubNotificationComposeViewDelegate.Event.ShareClicked -> share(event.message)
                ResubNotificationComposeViewDelegate.Event.CancelClicked -> eventDispatcher.pushEvent(Event.Cancelled)
            }
        }
    }

    private fun share(message: String) {
        // Takes the first state that stateObserver gives. bind must have run before a share,
        // because with no state this call blocks.
        val state = stateObserver().blockingFirst()
        // With no active channel, share returns silently: no API call and no event, so the host is
        // not told to close the form.
        val channelId = resubNotificationPinnedMessagePresenter.activeChannelId ?: return
        asyncSubscribe(
            resubNotificationApi.useResubNotificationToken(state.resubNotification.token, channelId.toString(), message.ifEmpty { null }),
            {
                // The pinned message is cleared before Shared is pushed, so the pin is gone by the
                // time the host reacts.
                resubNotificationPinnedMessagePresenter.clearResubNotificationPinnedMessage()
                eventDispatcher.pushEvent(Event.Shared)
            },
            { eventDispatcher.pushEvent(Event.ShareFailed) },
            DisposeOn.DESTROY
        )
    }
}
