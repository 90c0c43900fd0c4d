/*
 * Settings fragment for the recommendations feedback menu, which hands the base fragment its
 * injected presenter; the field must be injected before createPresenter runs.
 */
package tv.twitch.android.settings.recommendationsfeedback

import javax.inject.Inject
import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter

class RecommendationsFeedbackFragment: BaseSettingsFragment() {
    @Inject lateinit var presenter: RecommendationsFeedbackPresenter

    override fun createPresenter(): BaseSettingsPresenter = presenter

}
