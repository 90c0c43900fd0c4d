/*
 * Derives the VideoRequestPlayerType for the clip theatre from the fragment argument Bundle. get()
 * resolves the Bundle and passes it to ClipTheatreFragmentModule.provideVideoRequestPlayerType,
 * whose result must be non-null.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class ClipTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
    /**
     * This is a Provider of the same Bundle type that the other argument-based factories here
     * read, and it is resolved on each get().
     */
    private final Provider<Bundle> argumentsProvider;
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(ClipTheatreFragmentModule module, Provider<Bundle> argumentsProvider) {
        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    @Override
    public VideoRequestPlayerType get() {
        return provideVideoRequestPlayerType(module, argumentsProvider.get());
    }

    public static ClipTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory create(ClipTheatreFragmentModule module, Provider<Bundle> argumentsProvider) { 
        return new ClipTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(module, argumentsProvider);
    }

    public static VideoRequestPlayerType provideVideoRequestPlayerType(ClipTheatreFragmentModule instance, Bundle arguments) {
        // If the module returns null instead of a player type, NullPointerException is thrown
        // here.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType(arguments));
    }
}
