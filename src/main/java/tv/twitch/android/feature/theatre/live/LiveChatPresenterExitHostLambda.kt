/*
 * Opens the theatre for the given stream in the presenter's activity, routed with the Hosting tag,
 * each time it is invoked.
 */
package tv.twitch.android.feature.theatre.live

import kotlin.jvm.functions.Function1
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.streams.StreamModel

internal class LiveChatPresenterExitHostLambda(private val presenter: LiveChatPresenter) : Function1<StreamModel, Unit> {
    override fun invoke(streamModel: StreamModel) {
        presenter.theatreRouter.show(presenter.activity, streamModel, tag = Theatre.Hosting)
    }
}
