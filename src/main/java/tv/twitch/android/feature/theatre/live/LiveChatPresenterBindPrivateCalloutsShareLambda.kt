/*
 * When invoked, shares the callout carried by a private callouts update into chat through the
 * presenter's chat view presenter.
 */
package tv.twitch.android.feature.theatre.live

import kotlin.jvm.functions.Function0
import tv.twitch.android.shared.callouts.model.PrivateCalloutsUpdate

internal class LiveChatPresenterBindPrivateCalloutsShareLambda(private val presenter: LiveChatPresenter, private val event: PrivateCalloutsUpdate) : Function0<Unit> {
    override fun invoke() {
        // The event must be a ShareCallout; any other update makes this cast throw a
        // ClassCastException.
        presenter.chatViewPresenter.shareCalloutInChat((event as PrivateCalloutsUpdate.ShareCallout).calloutModel)
    }
}
