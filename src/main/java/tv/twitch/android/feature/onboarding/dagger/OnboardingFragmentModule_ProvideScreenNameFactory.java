/*
 * Dagger factory that supplies the onboarding screen-name String by asking the module for it on
 * each get(), with no other dependencies.
 */
package tv.twitch.android.feature.onboarding.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final OnboardingFragmentModule module;

    public OnboardingFragmentModule_ProvideScreenNameFactory(OnboardingFragmentModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideScreenName(this.module);
    }

    public static OnboardingFragmentModule_ProvideScreenNameFactory create(OnboardingFragmentModule module) {
        return new OnboardingFragmentModule_ProvideScreenNameFactory(module);
    }

    public static String provideScreenName(OnboardingFragmentModule module) {
        // checkNotNullFromProvides throws on a null name, so injected screen-name strings are
        // never null.
        return Preconditions.checkNotNullFromProvides(module.provideScreenName());
    }
}
