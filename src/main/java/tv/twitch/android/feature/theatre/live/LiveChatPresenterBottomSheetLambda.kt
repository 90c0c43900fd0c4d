/*
 * Pushes HideBottomSheetRequested to the presenter's theatre coordinator request updater each time
 * it is invoked, so the bottom sheet is closed.
 */
package tv.twitch.android.feature.theatre.live

import kotlin.jvm.functions.Function0
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest

internal class LiveChatPresenterBottomSheetLambda(private val presenter: LiveChatPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.theatreCoordinatorRequestUpdater.pushUpdate(TheatreCoordinatorRequest.HideBottomSheetRequested)
    }
}
