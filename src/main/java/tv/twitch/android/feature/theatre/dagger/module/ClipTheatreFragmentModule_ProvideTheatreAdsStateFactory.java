/*
 * Supplies TheatreAdsStateProvider for the clip theatre. It resolves an
 * EmptyTheatreAdsStateProvider and passes it to ClipTheatreFragmentModule.provideTheatreAdsState,
 * so injections of the general ads state type receive whatever the module returns for that input.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.pub.EmptyTheatreAdsStateProvider;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;

public final class ClipTheatreFragmentModule_ProvideTheatreAdsStateFactory implements Factory<TheatreAdsStateProvider> {
    /**
     * Despite its name, this field is a Provider of EmptyTheatreAdsStateProvider, the concrete
     * input to the module method, not of the TheatreAdsStateProvider that get() returns.
     */
    private final Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider;
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvideTheatreAdsStateFactory(ClipTheatreFragmentModule module, Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider) {
        this.module = module;
        this.theatreAdsStateProvider = theatreAdsStateProvider;
    }

    @Override
    public TheatreAdsStateProvider get() {
        return provideTheatreAdsState(module, theatreAdsStateProvider.get());
    }

    public static ClipTheatreFragmentModule_ProvideTheatreAdsStateFactory create(ClipTheatreFragmentModule module, Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider) { 
        return new ClipTheatreFragmentModule_ProvideTheatreAdsStateFactory(module, theatreAdsStateProvider);
    }

    public static TheatreAdsStateProvider provideTheatreAdsState(ClipTheatreFragmentModule instance, EmptyTheatreAdsStateProvider theatreAdsState) {
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideTheatreAdsState(theatreAdsState));
    }
}
