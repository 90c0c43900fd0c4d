/*
 * Supplies a VideoPlayArgBundle for the clip theatre by passing the argument Bundle to
 * ClipTheatreFragmentModule.provideVideoPlayArgBundle. Unlike every other factory in this package,
 * its static provide method does not call checkNotNullFromProvides.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class ClipTheatreFragmentModule_ProvideVideoPlayArgBundleFactory implements Factory<VideoPlayArgBundle> {
    private final Provider<Bundle> argsProvider;
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvideVideoPlayArgBundleFactory(ClipTheatreFragmentModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override
    public VideoPlayArgBundle get() {
        // The args Bundle is resolved on every call and passed on unchanged.
        return provideVideoPlayArgBundle(module, argsProvider.get());
    }

    public static ClipTheatreFragmentModule_ProvideVideoPlayArgBundleFactory create(ClipTheatreFragmentModule module, Provider<Bundle> argsProvider) { 
        return new ClipTheatreFragmentModule_ProvideVideoPlayArgBundleFactory(module, argsProvider);
    }

    // The provided bundle may be null, so no not-null check is applied.
    public static VideoPlayArgBundle provideVideoPlayArgBundle(ClipTheatreFragmentModule instance, Bundle args) {
        // Whatever the module returns, null included, goes straight back out through get(), so
        // injection sites must handle a null VideoPlayArgBundle.
        return instance.provideVideoPlayArgBundle(args);
    }
}
