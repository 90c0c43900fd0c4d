/*
 * Turns the PreviewTheatreFragment into a Bundle for the preview theatre graph. Each get resolves
 * the fragment from its provider, then passes it with PreviewTheatreFragmentModule to
 * provideBundle. The module's result is returned only after a null check.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.preview.PreviewTheatreFragment;

public final class PreviewTheatreFragmentModule_ProvideBundleFactory implements Factory<Bundle> {
    /**
     * The fragment is requested anew from this provider on each get rather than captured once.
     */
    private final Provider<PreviewTheatreFragment> fragmentProvider;
    private final PreviewTheatreFragmentModule module;

    public PreviewTheatreFragmentModule_ProvideBundleFactory(PreviewTheatreFragmentModule module, Provider<PreviewTheatreFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        return provideBundle(this.module, this.fragmentProvider.get());
    }

    public static PreviewTheatreFragmentModule_ProvideBundleFactory create(PreviewTheatreFragmentModule module, Provider<PreviewTheatreFragment> fragmentProvider) {
        return new PreviewTheatreFragmentModule_ProvideBundleFactory(module, fragmentProvider);
    }

    /**
     * Throws a NullPointerException when the module returns null, so Bundle consumers need no null
     * handling.
     */
    public static Bundle provideBundle(PreviewTheatreFragmentModule instance, PreviewTheatreFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideBundle(fragment));
    }
}
