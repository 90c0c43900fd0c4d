/*
 * Supplies the argument Bundle for the Clipfinity item fragment. get() resolves the
 * ClipfinityFragment from its provider and passes it to the module's provideArgs, then returns the
 * result only if it is non-null. The fragment is looked up again on every call, and no Bundle is
 * kept between calls.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.clipfinity.item.ClipfinityFragment;

public final class ClipfinityFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final ClipfinityFragmentModule module;
    private final Provider<ClipfinityFragment> fragmentProvider;

    public ClipfinityFragmentModule_ProvideArgsFactory(ClipfinityFragmentModule clipfinityFragmentModule, Provider<ClipfinityFragment> provider) {
        this.module = clipfinityFragmentModule;
        this.fragmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        return provideArgs(this.module, this.fragmentProvider.get());
    }

    public static ClipfinityFragmentModule_ProvideArgsFactory create(ClipfinityFragmentModule clipfinityFragmentModule, Provider<ClipfinityFragment> provider) {
        return new ClipfinityFragmentModule_ProvideArgsFactory(clipfinityFragmentModule, provider);
    }

    public static Bundle provideArgs(ClipfinityFragmentModule clipfinityFragmentModule, ClipfinityFragment clipfinityFragment) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so a
        // missing argument Bundle fails at injection rather than later.
        return Preconditions.checkNotNullFromProvides(clipfinityFragmentModule.provideArgs(clipfinityFragment));
    }
}
