/*
 * Supplies the IGamesListFetcher by passing an ExperimentHelper and two concrete fetchers,
 * GamesListFetcher and MobileGamesInBrowseGamesListFetcher, to GamesListModule, which returns the
 * fetcher to bind. The factory stores the module and one Provider per input. get() resolves each
 * Provider and delegates to the static provideIGamesListFetcher, which null-checks the module's
 * result.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.games.list.GamesListFetcher;
import tv.twitch.android.shared.games.list.IGamesListFetcher;
import tv.twitch.android.shared.games.list.MobileGamesInBrowseGamesListFetcher;

public final class GamesListModule_ProvideIGamesListFetcherFactory implements Factory<IGamesListFetcher> {
  private final GamesListModule module;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<GamesListFetcher> gamesListFetcherProvider;

  /**
   * Like the other fetcher Provider, this one is resolved on every get(), so this fetcher is
   * obtained on each call whatever the module returns.
   */
  private final Provider<MobileGamesInBrowseGamesListFetcher> mobileGamesInBrowseGamesListFetcherProvider;

  public GamesListModule_ProvideIGamesListFetcherFactory(GamesListModule module,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GamesListFetcher> gamesListFetcherProvider,
      Provider<MobileGamesInBrowseGamesListFetcher> mobileGamesInBrowseGamesListFetcherProvider) {
    this.module = module;
    this.experimentHelperProvider = experimentHelperProvider;
    this.gamesListFetcherProvider = gamesListFetcherProvider;
    this.mobileGamesInBrowseGamesListFetcherProvider = mobileGamesInBrowseGamesListFetcherProvider;
  }

  @Override
  public IGamesListFetcher get() {
    // Providers are invoked in argument order: experiment helper, then the default fetcher, then
    // the mobile-games fetcher. Reordering the arguments here changes the order in which they are
    // invoked.
    return provideIGamesListFetcher(module, experimentHelperProvider.get(), gamesListFetcherProvider.get(), mobileGamesInBrowseGamesListFetcherProvider.get());
  }

  public static GamesListModule_ProvideIGamesListFetcherFactory create(GamesListModule module,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GamesListFetcher> gamesListFetcherProvider,
      Provider<MobileGamesInBrowseGamesListFetcher> mobileGamesInBrowseGamesListFetcherProvider) {
    return new GamesListModule_ProvideIGamesListFetcherFactory(module, experimentHelperProvider, gamesListFetcherProvider, mobileGamesInBrowseGamesListFetcherProvider);
  }

  public static IGamesListFetcher provideIGamesListFetcher(GamesListModule instance,
      ExperimentHelper experimentHelper, GamesListFetcher gamesListFetcher,
      MobileGamesInBrowseGamesListFetcher mobileGamesInBrowseGamesListFetcher) {
    // A null fetcher from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIGamesListFetcher(experimentHelper, gamesListFetcher, mobileGamesInBrowseGamesListFetcher));
  }
}
