/*
 * Supplies the Clipfinity activity typed as a FragmentActivity. get() resolves the
 * ClipfinityActivity through its provider and passes it to the static provideFragmentActivity,
 * which calls the module and null-checks the return value. create and the constructor accept the
 * same module and provider.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.clipfinity.ClipfinityActivity;

public final class ClipfinityActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
    private final ClipfinityActivityModule module;
    private final Provider<ClipfinityActivity> activityProvider;

    public ClipfinityActivityModule_ProvideFragmentActivityFactory(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityActivity> provider) {
        this.module = clipfinityActivityModule;
        this.activityProvider = provider;
    }

    @Override // javax.inject.Provider
    public FragmentActivity get() {
        // The provider is consulted on every call, so this factory holds no activity reference of
        // its own between requests.
        return provideFragmentActivity(this.module, this.activityProvider.get());
    }

    public static ClipfinityActivityModule_ProvideFragmentActivityFactory create(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityActivity> provider) {
        return new ClipfinityActivityModule_ProvideFragmentActivityFactory(clipfinityActivityModule, provider);
    }

    public static FragmentActivity provideFragmentActivity(ClipfinityActivityModule clipfinityActivityModule, ClipfinityActivity clipfinityActivity) {
        // A null from the module surfaces as a NullPointerException from checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(clipfinityActivityModule.provideFragmentActivity(clipfinityActivity));
    }
}
