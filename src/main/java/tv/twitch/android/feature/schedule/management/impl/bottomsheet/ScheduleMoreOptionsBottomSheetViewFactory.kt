/*
 * Builds the schedule options bottom sheet view delegate from the injected activity. Each
 * createViewDelegate call inflates a new view.
 */
package tv.twitch.android.feature.schedule.management.impl.bottomsheet

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class ScheduleMoreOptionsBottomSheetViewFactory @Inject constructor(private val activity: FragmentActivity) :
    ViewDelegateFactory<ScheduleMoreOptionsBottomSheetViewDelegate>() {
    override fun createViewDelegate(): ScheduleMoreOptionsBottomSheetViewDelegate {
        return ScheduleMoreOptionsBottomSheetViewDelegate(activity)
    }
}
