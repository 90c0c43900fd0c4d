/*
 * Builds a MultiOptionPredictionViewDelegate around a default content list, which is created with
 * a layout inflater obtained from the injected activity.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.community.points.viewdelegate.MultiOptionPredictionViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

class MultiOptionPredictionViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<MultiOptionPredictionViewDelegate>() {
    override fun createViewDelegate(): MultiOptionPredictionViewDelegate {
        // The inflater is taken from the activity, so the list is inflated with that activity's
        // context.
        val inflater = LayoutInflater.from(activity)
        return MultiOptionPredictionViewDelegate(
            activity,
            ContentListViewDelegate.createDefaultList(inflater, null)
        )
    }
}
