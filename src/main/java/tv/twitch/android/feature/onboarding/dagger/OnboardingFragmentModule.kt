/*
 * Supplies the onboarding fragment's dependencies: its argument bundle, values bound to
 * SkippableOnboardingFragment's named keys, and a games source chosen by an experiment. The
 * channel name flows from the arguments the router set, through provideArgs, into the named String
 * provider.
 */
package tv.twitch.android.feature.onboarding.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.feature.onboarding.OnboardingFragment
import tv.twitch.android.feature.onboarding.game.MgstOnboardingGamesFetcher
import tv.twitch.android.feature.onboarding.game.OnboardingGamesFetcher
import tv.twitch.android.feature.onboarding.game.OnboardingGamesProvider
import tv.twitch.android.feature.onboarding.skippable.SkippableOnboardingFragment
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

@Module
class OnboardingFragmentModule {

    @Provides
    fun provideArgs(fragment: OnboardingFragment): Bundle {
        // Falls back to an empty bundle so the providers that take a Bundle never receive null
        // when the fragment was built without arguments.
        return fragment.arguments ?: Bundle()
    }

    @Provides
    @Named(SkippableOnboardingFragment.CHANNEL_NAME)
    fun provideSkippableOnboardingChannelName(args: Bundle): String? {
        // Null when the router was asked not to show skip, because the key is then absent from the
        // bundle.
        return args.getString("channelName")
    }

    @Provides
    @Named(SkippableOnboardingFragment.FORCE_EXOPLAYER)
    fun provideForceExoplayer(): Boolean {
        // Fixed values for this screen, not read from the fragment arguments.
        return false
    }

    @Provides
    @Named(SkippableOnboardingFragment.NIELSEN_S2S_ENABLED)
    fun provideNielsenS2SEnabled(): Boolean {
        return false
    }

    @Provides
    @Named(SkippableOnboardingFragment.SCREEN_NAME)
    fun provideScreenName(): String {
        return "onboarding_flow_games_activities"
    }

    @Provides
    fun provideOnboardingGamesProvider(
        experimentHelper: ExperimentHelper,
        mgstOnboardingGamesFetcher: MgstOnboardingGamesFetcher,
        onboardingGamesFetcher: OnboardingGamesFetcher
    ): OnboardingGamesProvider {
        // Both fetchers are injected, but only one is returned. In the experiment's on group it is
        // the fetcher that pins two games first; otherwise it is the plain top-games fetcher.
        return if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.MGST_MOBILE_GAMES_ONBOARDING)) {
            mgstOnboardingGamesFetcher
        } else {
            onboardingGamesFetcher
        }
    }
}
