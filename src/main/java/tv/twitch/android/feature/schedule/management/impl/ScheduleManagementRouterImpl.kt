/*
 * Opens schedule-management screens through the injected fragment router. The management screen is
 * added or returned to under a fixed tag, with the caller's bundle passed through unchanged. The
 * segment editor is built fresh with a bundle holding the optional segment item and the schedule
 * id.
 */
package tv.twitch.android.feature.schedule.management.impl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.feature.schedule.management.impl.segment.EditScheduleSegmentFragment
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementRouter
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.routing.routers.IFragmentRouter

class ScheduleManagementRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter
) : ScheduleManagementRouter {

    override fun goToScheduleManagement(activity: FragmentActivity, bundle: Bundle?) {
        fragmentRouter.addOrReturnToFragment(
            activity = activity,
            fragment = ScheduleManagementFragment(),
            tag = "ScheduleManagementFragment",
            args = bundle
        )
    }

    fun goToEditScheduleSegment(activity: FragmentActivity, item: ScheduleSegmentItem?, scheduleId: String) {
        // A null item is still written under "scheduleSegmentItem", so the editor gets the key
        // with a null value.
        val bundle = Bundle().apply {
            putParcelable("scheduleSegmentItem", item)
            putString("scheduleId", scheduleId)
        }
        fragmentRouter.removeAndShowFragment(
            activity = activity,
            fragment = EditScheduleSegmentFragment().apply {
                arguments = bundle
            },
            tag = "EditScheduleSegmentFragment"
        )
    }
}
