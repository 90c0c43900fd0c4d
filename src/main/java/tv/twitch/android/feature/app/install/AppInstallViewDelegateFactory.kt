/*
 * Supplies the injection framework with app-install view delegates, inflating each one from the
 * injected activity's context through AppInstallViewDelegate.create.
 */
package tv.twitch.android.feature.app.install

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class AppInstallViewDelegateFactory @Inject constructor(private val context: FragmentActivity) : ViewDelegateFactory<AppInstallViewDelegate>() {
    override fun createViewDelegate(): AppInstallViewDelegate {
        return AppInstallViewDelegate.create(context)
    }
}
