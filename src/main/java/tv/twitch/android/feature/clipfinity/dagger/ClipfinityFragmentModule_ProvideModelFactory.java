/*
 * Turns a Bundle into the ClipModel binding. get() pulls the Bundle from its provider, and the
 * static provideModel hands it to the module's provideModel and rejects a null result. The Bundle
 * is resolved on each get(), so every call asks the module again.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.clips.ClipModel;

public final class ClipfinityFragmentModule_ProvideModelFactory implements Factory<ClipModel> {
    private final ClipfinityFragmentModule module;
    /**
     * Whatever Bundle this provider yields is passed straight to the module; this factory does not
     * inspect it.
     */
    private final Provider<Bundle> bundleProvider;

    public ClipfinityFragmentModule_ProvideModelFactory(ClipfinityFragmentModule clipfinityFragmentModule, Provider<Bundle> provider) {
        this.module = clipfinityFragmentModule;
        this.bundleProvider = provider;
    }

    @Override // javax.inject.Provider
    public ClipModel get() {
        return provideModel(this.module, this.bundleProvider.get());
    }

    public static ClipfinityFragmentModule_ProvideModelFactory create(ClipfinityFragmentModule clipfinityFragmentModule, Provider<Bundle> provider) {
        return new ClipfinityFragmentModule_ProvideModelFactory(clipfinityFragmentModule, provider);
    }

    public static ClipModel provideModel(ClipfinityFragmentModule clipfinityFragmentModule, Bundle bundle) {
        // A null ClipModel from the module makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(clipfinityFragmentModule.provideModel(bundle));
    }
}
