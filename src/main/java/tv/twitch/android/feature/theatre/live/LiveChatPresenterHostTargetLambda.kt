/*
 * Opens the theatre for a hosted stream model in the presenter's activity with the Hosting tag; it
 * serves as the success callback when the host target changes.
 */
package tv.twitch.android.feature.theatre.live

import kotlin.jvm.functions.Function1
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.streams.HostedStreamModel

internal class LiveChatPresenterHostTargetLambda(private val presenter: LiveChatPresenter) : Function1<HostedStreamModel, Unit> {
    override fun invoke(model: HostedStreamModel) {
        presenter.theatreRouter.show(presenter.activity, model, tag = Theatre.Hosting)
    }
}
