/*
 * Builds the FiltersConfig for the browse screen from three inputs: a games list presenter, a
 * streams list presenter and the argument Bundle. Each get call resolves all three from their
 * providers and passes them to the module's provideFiltersConfig. The module's result is
 * null-checked before it is returned. Because all three inputs are resolved eagerly on every call,
 * both presenters are requested even if the module ends up using only one of them.
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.filterable.content.FiltersConfig;
import tv.twitch.android.shared.games.list.GamesListPresenter;
import tv.twitch.android.shared.streams.list.StreamsListPresenter;

public final class BrowseFragmentModule_ProvideFiltersConfigFactory implements Factory<FiltersConfig> {
    private final BrowseFragmentModule module;

    private final Provider<GamesListPresenter> gamesListPresenterProvider;

    private final Provider<StreamsListPresenter> streamsListPresenterProvider;

    private final Provider<Bundle> argsProvider;

    public BrowseFragmentModule_ProvideFiltersConfigFactory(BrowseFragmentModule module,
            Provider<GamesListPresenter> gamesListPresenterProvider,
            Provider<StreamsListPresenter> streamsListPresenterProvider,
            Provider<Bundle> argsProvider) {
        this.module = module;
        this.gamesListPresenterProvider = gamesListPresenterProvider;
        this.streamsListPresenterProvider = streamsListPresenterProvider;
        this.argsProvider = argsProvider;
    }

    /**
     * Providers are called in argument order (games presenter, then streams presenter, then
     * arguments), and an exception from one stops the ones after it from being called.
     */
    @Override
    public FiltersConfig get() {
        return provideFiltersConfig(module, gamesListPresenterProvider.get(), streamsListPresenterProvider.get(), argsProvider.get());
    }

    public static BrowseFragmentModule_ProvideFiltersConfigFactory create(BrowseFragmentModule module,
            Provider<GamesListPresenter> gamesListPresenterProvider,
            Provider<StreamsListPresenter> streamsListPresenterProvider,
            Provider<Bundle> argsProvider) {
        return new BrowseFragmentModule_ProvideFiltersConfigFactory(module, gamesListPresenterProvider, streamsListPresenterProvider, argsProvider);
    }

    /**
     * Static form that takes already resolved values, so callers holding them can skip the
     * providers; a null return from the module throws NullPointerException.
     */
    public static FiltersConfig provideFiltersConfig(BrowseFragmentModule instance,
            GamesListPresenter gamesListPresenter, StreamsListPresenter streamsListPresenter,
            Bundle args) {
        return Preconditions.checkNotNullFromProvides(instance.provideFiltersConfig(gamesListPresenter, streamsListPresenter, args));
    }
}
