/*
 * Builds the default player view delegate for injection, inflating it with the injected activity
 * and no parent container, so nothing is attached.
 */
package tv.twitch.android.shared.player.viewdelegates

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class DefaultPlayerViewDelegateFactory @Inject constructor(
            private val activity: FragmentActivity
)
    : ViewDelegateFactory<DefaultPlayerViewDelegate>() {
    override fun createViewDelegate(): DefaultPlayerViewDelegate
            = DefaultPlayerViewDelegate.create(activity, null)
}
