/*
 * Derives a String array for the preview theatre from a Bundle. Each get pulls the Bundle from
 * argsProvider and passes it to PreviewTheatreFragmentModule.provideGamesList.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewTheatreFragmentModule_ProvideGamesListFactory implements Factory<String[]> {
    private final Provider<Bundle> argsProvider;
    private final PreviewTheatreFragmentModule module;

    public PreviewTheatreFragmentModule_ProvideGamesListFactory(PreviewTheatreFragmentModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override
    public String[] get() {
        return provideGamesList(this.module, this.argsProvider.get());
    }

    public static PreviewTheatreFragmentModule_ProvideGamesListFactory create(PreviewTheatreFragmentModule module, Provider<Bundle> argsProvider) {
        return new PreviewTheatreFragmentModule_ProvideGamesListFactory(module, argsProvider);
    }

    /**
     * Has no null check, unlike the other helpers here, so whatever the module returns for this
     * Bundle reaches the caller unchanged.
     */
    public static String[] provideGamesList(PreviewTheatreFragmentModule instance, Bundle args) {
        return instance.provideGamesList(args);
    }
}
