/*
 * Passes the injected activity's layout inflater to ViewerListV2ViewDelegate.create, so each
 * createViewDelegate call builds a new delegate around a freshly inflated layout.
 */
package tv.twitch.android.shared.chat.viewerlist

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class ViewerListV2ViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) :
    ViewDelegateFactory<ViewerListV2ViewDelegate>() {
    override fun createViewDelegate(): ViewerListV2ViewDelegate {
        return ViewerListV2ViewDelegate.create(activity.layoutInflater)
    }
}
