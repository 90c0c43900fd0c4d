/*
 * Builds the ClipfinityPagerArguments binding from a Bundle. get() asks its provider for the
 * Bundle, and the static provideClipfinityPagerArguments passes it to the module and then rejects
 * a null result. The Bundle is fetched on every get(), so nothing here remembers an earlier
 * ClipfinityPagerArguments.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.clipfinity.pager.ClipfinityPagerArguments;

public final class ClipfinityPagerFragmentModule_ProvideClipfinityPagerArgumentsFactory implements Factory<ClipfinityPagerArguments> {
    private final ClipfinityPagerFragmentModule module;
    /**
     * The Bundle is handed to the module unchanged; this factory reads none of its contents.
     */
    private final Provider<Bundle> argsProvider;

    public ClipfinityPagerFragmentModule_ProvideClipfinityPagerArgumentsFactory(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule, Provider<Bundle> provider) {
        this.module = clipfinityPagerFragmentModule;
        this.argsProvider = provider;
    }

    @Override // javax.inject.Provider
    public ClipfinityPagerArguments get() {
        return provideClipfinityPagerArguments(this.module, this.argsProvider.get());
    }

    public static ClipfinityPagerFragmentModule_ProvideClipfinityPagerArgumentsFactory create(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule, Provider<Bundle> provider) {
        return new ClipfinityPagerFragmentModule_ProvideClipfinityPagerArgumentsFactory(clipfinityPagerFragmentModule, provider);
    }

    public static ClipfinityPagerArguments provideClipfinityPagerArguments(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule, Bundle bundle) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(clipfinityPagerFragmentModule.provideClipfinityPagerArguments(bundle));
    }
}
