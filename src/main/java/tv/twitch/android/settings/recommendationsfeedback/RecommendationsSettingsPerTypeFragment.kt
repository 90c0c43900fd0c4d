/*
 * Declares three per-type fragments that each receive an injected per-type presenter and give it
 * to the base fragment through createPresenter. Each subclass declares only the injected presenter
 * field.
 */
package tv.twitch.android.settings.recommendationsfeedback

import javax.inject.Inject
import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter

abstract class RecommendationsSettingsPerTypeFragment: BaseSettingsFragment() {
    /**
     * Abstract so each subclass holds its own injected lateinit field; reading it before injection
     * throws.
     */
    abstract val presenter: RecommendationsSettingsPerTypePresenter

    override fun createPresenter(): BaseSettingsPresenter {
        return presenter
    }

    class Category: RecommendationsSettingsPerTypeFragment() {
        @Inject override lateinit var presenter: RecommendationsSettingsPerTypePresenter
    }

    class Channel: RecommendationsSettingsPerTypeFragment() {
        @Inject override lateinit var presenter: RecommendationsSettingsPerTypePresenter
    }

    class Videos: RecommendationsSettingsPerTypeFragment() {
        @Inject override lateinit var presenter: RecommendationsSettingsPerTypePresenter
    }
}
