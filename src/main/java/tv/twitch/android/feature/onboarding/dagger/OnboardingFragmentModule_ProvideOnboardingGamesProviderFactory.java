/*
 * Dagger factory that builds an OnboardingGamesProvider by passing an ExperimentHelper and two
 * games fetchers to the module's provideOnboardingGamesProvider. Every get() pulls a value from
 * each of the three providers in a fixed order: the experiment helper, then the Mgst fetcher, then
 * the plain fetcher. It then delegates to the static method, which can also be called directly
 * with ready instances.
 */
package tv.twitch.android.feature.onboarding.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.onboarding.game.MgstOnboardingGamesFetcher;
import tv.twitch.android.feature.onboarding.game.OnboardingGamesFetcher;
import tv.twitch.android.feature.onboarding.game.OnboardingGamesProvider;
import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class OnboardingFragmentModule_ProvideOnboardingGamesProviderFactory implements Factory<OnboardingGamesProvider> {
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<MgstOnboardingGamesFetcher> mgstOnboardingGamesFetcherProvider;
    private final OnboardingFragmentModule module;
    private final Provider<OnboardingGamesFetcher> onboardingGamesFetcherProvider;

    /**
     * Parameter order matters: provider is the ExperimentHelper source, provider2 the Mgst fetcher
     * source and provider3 the plain fetcher source, and create passes them through unchanged.
     */
    public OnboardingFragmentModule_ProvideOnboardingGamesProviderFactory(OnboardingFragmentModule module, Provider<ExperimentHelper> provider, Provider<MgstOnboardingGamesFetcher> provider2, Provider<OnboardingGamesFetcher> provider3) {
        this.module = module;
        this.experimentHelperProvider = provider;
        this.mgstOnboardingGamesFetcherProvider = provider2;
        this.onboardingGamesFetcherProvider = provider3;
    }

    @Override // javax.inject.Provider
    public OnboardingGamesProvider get() {
        return provideOnboardingGamesProvider(this.module, this.experimentHelperProvider.get(), this.mgstOnboardingGamesFetcherProvider.get(), this.onboardingGamesFetcherProvider.get());
    }

    public static OnboardingFragmentModule_ProvideOnboardingGamesProviderFactory create(OnboardingFragmentModule module, Provider<ExperimentHelper> provider, Provider<MgstOnboardingGamesFetcher> provider2, Provider<OnboardingGamesFetcher> provider3) {
        return new OnboardingFragmentModule_ProvideOnboardingGamesProviderFactory(module, provider, provider2, provider3);
    }

    public static OnboardingGamesProvider provideOnboardingGamesProvider(OnboardingFragmentModule module, ExperimentHelper experimentHelper, MgstOnboardingGamesFetcher mgstOnboardingGamesFetcher, OnboardingGamesFetcher onboardingGamesFetcher) {
        // The null check turns a null result from the module into an exception here, instead of
        // handing null to whatever injects the games provider.
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingGamesProvider(experimentHelper, mgstOnboardingGamesFetcher, onboardingGamesFetcher));
    }
}
