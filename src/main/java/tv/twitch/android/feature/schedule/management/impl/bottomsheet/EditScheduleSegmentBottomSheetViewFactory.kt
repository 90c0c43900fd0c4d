/*
 * Builds the edit-segment bottom sheet view delegate from the injected activity. Each
 * createViewDelegate call inflates a fresh view, so no view is shared between calls.
 */
package tv.twitch.android.feature.schedule.management.impl.bottomsheet

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class EditScheduleSegmentBottomSheetViewFactory @Inject constructor(private val activity: FragmentActivity) :
    ViewDelegateFactory<EditScheduleSegmentBottomSheetViewDelegate>() {
    override fun createViewDelegate(): EditScheduleSegmentBottomSheetViewDelegate {
        return EditScheduleSegmentBottomSheetViewDelegate(activity)
    }
}
