/*
 * Supplies VerifyPhoneNumberViewDelegate instances to the view-factory framework. Each one is
 * built with the injected activity as its Context, plus the span helper, and with no parent view.
 */
package tv.twitch.android.shared.login.components.verify

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class VerifyPhoneNumberViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val twitchUrlSpanHelper: ISpanHelper
) : ViewDelegateFactory<VerifyPhoneNumberViewDelegate>() {
    override fun createViewDelegate(): VerifyPhoneNumberViewDelegate {
        return VerifyPhoneNumberViewDelegate(activity, twitchUrlSpanHelper)
    }
}
