package tv.twitch.android.shared.creator.goals.banner

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.shared.creator.goals.R

class CreatorGoalsBannerViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val experience: Experience
) {

    /**
     * Each call inflates a new banner view and wraps it in a new delegate that shares the injected
     * experience.
     */
    fun createViewDelegate(): CreatorGoalsBannerViewDelegate {
        // The view is inflated with no parent and not attached, so the caller must add it to a
        // container.
        val view = LayoutInflater.from(activity).inflate(R.layout.creator_goals_banner_layout, null, false)
        return CreatorGoalsBannerViewDelegate(view, experience)
    }
}
