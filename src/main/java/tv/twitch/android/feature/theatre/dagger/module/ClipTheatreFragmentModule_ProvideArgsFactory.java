/*
 * Supplies the fragment argument Bundle. get() obtains the TheatreModeFragment.Clip from its
 * Provider and passes it to ClipTheatreFragmentModule.provideArgs. The playable model, video
 * request type, video play arg and tracker factories in this package each take a Provider<Bundle>,
 * which is the type this factory supplies.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.TheatreModeFragment;

public final class ClipTheatreFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final Provider<TheatreModeFragment.Clip> fragmentProvider;
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvideArgsFactory(ClipTheatreFragmentModule module, Provider<TheatreModeFragment.Clip> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        return provideArgs(module, fragmentProvider.get());
    }

    public static ClipTheatreFragmentModule_ProvideArgsFactory create(ClipTheatreFragmentModule module, Provider<TheatreModeFragment.Clip> fragmentProvider) { 
        return new ClipTheatreFragmentModule_ProvideArgsFactory(module, fragmentProvider);
    }

    public static Bundle provideArgs(ClipTheatreFragmentModule instance, TheatreModeFragment.Clip fragment) {
        // A null Bundle from the module fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
    }
}
