/*
 * Builds ConfirmMomentClaimViewDelegate instances from the injected activity. The presenter uses
 * this factory both to inflate the bottom sheet content and to detach it.
 */
package tv.twitch.android.shared.callouts

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class ConfirmMomentClaimViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<ConfirmMomentClaimViewDelegate>() {
    override fun createViewDelegate(): ConfirmMomentClaimViewDelegate =
        ConfirmMomentClaimViewDelegate.createConfirmMomentClaimViewDelegate(activity)
}
