package tv.twitch.android.feature.onboarding.skippable

import tv.twitch.android.core.fragments.TwitchDaggerFragment

/**
 * The skippable onboarding step: its names are the qualifiers of the values its graph provides
 * (OnboardingFragmentModule).
 */
class SkippableOnboardingFragment : TwitchDaggerFragment() {
    companion object {
        const val CHANNEL_NAME = "channelName"
        const val FORCE_EXOPLAYER = "forceExoplayer"
        const val NIELSEN_S2S_ENABLED = "nielsenS2SEnabled"
        const val SCREEN_NAME = "screenName"
    }
}
