package tv.twitch.android.feature.onboarding.game

import io.reactivex.Maybe
import tv.twitch.android.models.onboarding.OnboardingGameWrapper

/**
 * A source of the games offered in onboarding, page by page (OnboardingFragmentModule picks the
 * fetcher).
 */
interface OnboardingGamesProvider {
    fun fetchInitial(): Maybe<List<OnboardingGameWrapper>>

    fun fetchMore(): Maybe<List<OnboardingGameWrapper>>

    fun hasContent(): Boolean
}
