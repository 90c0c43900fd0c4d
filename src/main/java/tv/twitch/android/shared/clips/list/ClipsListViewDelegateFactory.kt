/*
 * Builds the clips list view delegate by inflating a custom content list from the activity's
 * inflater with a null parent, then wrapping it. The presenter triggers this through inflate in
 * show.
 */
package tv.twitch.android.shared.clips.list

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

class ClipsListViewDelegateFactory @Inject constructor(private val activity: FragmentActivity) : ViewDelegateFactory<ClipsListViewDelegate>() {
    override fun createViewDelegate(): ClipsListViewDelegate {
        val inflater = LayoutInflater.from(activity)
        val listDelegate = ContentListViewDelegate.createCustom(inflater, null)
        return ClipsListViewDelegate(listDelegate)
    }
}
