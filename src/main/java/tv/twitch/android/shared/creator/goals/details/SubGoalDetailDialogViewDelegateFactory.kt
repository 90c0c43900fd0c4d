/*
 * Builds SubGoalDetailDialogViewDelegate instances, passing the injected FragmentActivity as the
 * Context used to inflate the dialog layout.
 */
package tv.twitch.android.shared.creator.goals.details

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class SubGoalDetailDialogViewDelegateFactory @Inject constructor(private val activity: FragmentActivity) :
    ViewDelegateFactory<SubGoalDetailDialogViewDelegate>() {

    override fun createViewDelegate(): SubGoalDetailDialogViewDelegate = SubGoalDetailDialogViewDelegate(activity)
}
