package tv.twitch.android.feature.theatre.live

import kotlin.jvm.functions.Function1
import tv.twitch.android.shared.chat.resubnotificationcompose.ResubNotificationComposePresenter

internal class LiveChatPresenterResubDismissLambda(private val presenter: LiveChatPresenter) : Function1<ResubNotificationComposePresenter.Event, Unit> {
    override fun invoke(event: ResubNotificationComposePresenter.Event) {
        // Only a dismissal (shared or cancelled) hides the chat overlay; every other event is ignored.
        if (event == ResubNotificationComposePresenter.Event.Shared || event == ResubNotificationComposePresenter.Event.Cancelled) presenter.chatOverlayPresenter.hide()
    }
}
