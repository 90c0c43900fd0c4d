/*
 * Builds the TheatreAdsStateProvider binding by passing an EmptyTheatreAdsStateProvider to
 * BroadcastFragmentModule.provideTheatreAdsState. get() first resolves the empty provider from its
 * Provider, then hands it to the static helper, which null-checks the module's result.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.pub.EmptyTheatreAdsStateProvider;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;

public final class BroadcastFragmentModule_ProvideTheatreAdsStateFactory implements Factory<TheatreAdsStateProvider> {
    private final BroadcastFragmentModule module;
    /**
     * Resolved lazily: get() is called on this Provider only when this factory's get() runs, not
     * at construction.
     */
    private final Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider;

    public BroadcastFragmentModule_ProvideTheatreAdsStateFactory(BroadcastFragmentModule module, Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider) {
        this.module = module;
        this.theatreAdsStateProvider = theatreAdsStateProvider;
    }

    @Override // javax.inject.Provider
    public TheatreAdsStateProvider get() {
        return provideTheatreAdsState(this.module, this.theatreAdsStateProvider.get());
    }

    public static BroadcastFragmentModule_ProvideTheatreAdsStateFactory create(BroadcastFragmentModule module, Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider) {
        return new BroadcastFragmentModule_ProvideTheatreAdsStateFactory(module, theatreAdsStateProvider);
    }

    /**
     * Returns exactly what the module returns for the given empty provider, or throws
     * NullPointerException if that is null.
     */
    public static TheatreAdsStateProvider provideTheatreAdsState(BroadcastFragmentModule instance, EmptyTheatreAdsStateProvider theatreAdsStateProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTheatreAdsState(theatreAdsStateProvider));
    }
}
