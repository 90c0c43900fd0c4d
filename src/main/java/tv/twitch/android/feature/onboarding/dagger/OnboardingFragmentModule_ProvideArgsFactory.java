/*
 * Dagger factory that supplies a Bundle by fetching the OnboardingFragment from its provider and
 * handing it to the module's provideArgs.
 */
package tv.twitch.android.feature.onboarding.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.onboarding.OnboardingFragment;

public final class OnboardingFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final OnboardingFragmentModule module;
    private final Provider<OnboardingFragment> fragmentProvider;

    public OnboardingFragmentModule_ProvideArgsFactory(OnboardingFragmentModule module, Provider<OnboardingFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        // Each get() asks the provider for the fragment again, so the Bundle comes from whichever
        // fragment the provider returns at that moment.
        return provideArgs(this.module, this.fragmentProvider.get());
    }

    public static OnboardingFragmentModule_ProvideArgsFactory create(OnboardingFragmentModule module, Provider<OnboardingFragment> provider) {
        return new OnboardingFragmentModule_ProvideArgsFactory(module, provider);
    }

    public static Bundle provideArgs(OnboardingFragmentModule module, OnboardingFragment fragment) {
        // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
        // null Bundle.
        return Preconditions.checkNotNullFromProvides(module.provideArgs(fragment));
    }
}
