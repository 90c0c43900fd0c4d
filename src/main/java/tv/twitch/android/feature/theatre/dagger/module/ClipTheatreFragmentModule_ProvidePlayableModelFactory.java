/*
 * Supplies the Playable model for the clip theatre by handing the argument Bundle to
 * ClipTheatreFragmentModule.providePlayableModel. The tracker factory in this package takes this
 * same Playable type through its model Provider.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.Playable;

public final class ClipTheatreFragmentModule_ProvidePlayableModelFactory implements Factory<Playable> {
    private final Provider<Bundle> argsProvider;
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvidePlayableModelFactory(ClipTheatreFragmentModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override
    public Playable get() {
        // The Bundle is resolved before the module call, so a failure while producing the
        // arguments surfaces here.
        return providePlayableModel(module, argsProvider.get());
    }

    public static ClipTheatreFragmentModule_ProvidePlayableModelFactory create(ClipTheatreFragmentModule module, Provider<Bundle> argsProvider) { 
        return new ClipTheatreFragmentModule_ProvidePlayableModelFactory(module, argsProvider);
    }

    public static Playable providePlayableModel(ClipTheatreFragmentModule instance, Bundle args) {
        // Null results are rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePlayableModel(args));
    }
}
