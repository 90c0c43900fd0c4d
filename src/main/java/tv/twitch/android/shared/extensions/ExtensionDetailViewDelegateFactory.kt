/*
 * Creates the extension detail view delegate from the injected activity, with no parent view, for
 * the presenter and bottom sheet to use.
 */
package tv.twitch.android.shared.extensions

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class ExtensionDetailViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
)  : ViewDelegateFactory<ExtensionDetailViewDelegate>() {

    override fun createViewDelegate(): ExtensionDetailViewDelegate {
        return ExtensionDetailViewDelegate.create(activity, null)
    }
}
