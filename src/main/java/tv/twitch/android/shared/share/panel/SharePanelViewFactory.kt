/*
 * Supplies the share panel view delegate to the presenter, building it through
 * SharePanelWidgetViewDelegate.create from the injected activity and a LayoutInflater obtained
 * from that same activity.
 */
package tv.twitch.android.shared.share.panel

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class SharePanelViewFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<SharePanelWidgetViewDelegate>() {
    override fun createViewDelegate(): SharePanelWidgetViewDelegate {
        return SharePanelWidgetViewDelegate.create(
            activity,
            LayoutInflater.from(activity),
            null
        )
    }
}
