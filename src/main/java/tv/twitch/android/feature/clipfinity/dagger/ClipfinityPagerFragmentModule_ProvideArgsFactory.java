/*
 * Supplies the argument Bundle of the Clipfinity pager fragment. get() resolves the
 * ClipfinityPagerFragment from its provider and lets the module's provideArgs produce the Bundle,
 * which the static helper null-checks. create and the constructor take the same module and
 * provider.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.clipfinity.pager.ClipfinityPagerFragment;

public final class ClipfinityPagerFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final ClipfinityPagerFragmentModule module;
    /**
     * Resolved inside get() on each request, so the fragment need not be available when the
     * factory is built.
     */
    private final Provider<ClipfinityPagerFragment> fragmentProvider;

    public ClipfinityPagerFragmentModule_ProvideArgsFactory(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule, Provider<ClipfinityPagerFragment> provider) {
        this.module = clipfinityPagerFragmentModule;
        this.fragmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        return provideArgs(this.module, this.fragmentProvider.get());
    }

    public static ClipfinityPagerFragmentModule_ProvideArgsFactory create(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule, Provider<ClipfinityPagerFragment> provider) {
        return new ClipfinityPagerFragmentModule_ProvideArgsFactory(clipfinityPagerFragmentModule, provider);
    }

    public static Bundle provideArgs(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule, ClipfinityPagerFragment clipfinityPagerFragment) {
        // A null Bundle from the module throws NullPointerException here, so dependents never
        // receive null arguments.
        return Preconditions.checkNotNullFromProvides(clipfinityPagerFragmentModule.provideArgs(clipfinityPagerFragment));
    }
}
