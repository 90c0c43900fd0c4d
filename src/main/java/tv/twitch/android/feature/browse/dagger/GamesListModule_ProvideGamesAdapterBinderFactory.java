/*
 * Supplies the IGamesListAdapterBinder for the games list by letting GamesListModule choose among
 * its injected inputs: an ExperimentHelper plus two concrete binders, a carousel variant and a
 * default one. get() resolves all three Providers and passes the instances to the module's method,
 * whose return value is null-checked before use. The static create() and
 * provideGamesAdapterBinder() let callers build the factory or compute the value directly.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.games.list.GamesListAdapterBinder;
import tv.twitch.android.shared.games.list.GamesListWithTopCarouselAdapterBinder;
import tv.twitch.android.shared.games.list.IGamesListAdapterBinder;

public final class GamesListModule_ProvideGamesAdapterBinderFactory implements Factory<IGamesListAdapterBinder> {
  private final GamesListModule module;

  /**
   * Handed to the module alongside both binders; what the module reads from it is decided inside
   * the module.
   */
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<GamesListWithTopCarouselAdapterBinder> listWithTopCarouselAdapterBinderProvider;

  private final Provider<GamesListAdapterBinder> defaultAdapterBinderProvider;

  public GamesListModule_ProvideGamesAdapterBinderFactory(GamesListModule module,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GamesListWithTopCarouselAdapterBinder> listWithTopCarouselAdapterBinderProvider,
      Provider<GamesListAdapterBinder> defaultAdapterBinderProvider) {
    this.module = module;
    this.experimentHelperProvider = experimentHelperProvider;
    this.listWithTopCarouselAdapterBinderProvider = listWithTopCarouselAdapterBinderProvider;
    this.defaultAdapterBinderProvider = defaultAdapterBinderProvider;
  }

  @Override
  public IGamesListAdapterBinder get() {
    // All three Providers are resolved eagerly, in argument order, before the module runs, so both
    // binder instances are obtained on every call whatever the module then does with them.
    return provideGamesAdapterBinder(module, experimentHelperProvider.get(), listWithTopCarouselAdapterBinderProvider.get(), defaultAdapterBinderProvider.get());
  }

  public static GamesListModule_ProvideGamesAdapterBinderFactory create(GamesListModule module,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GamesListWithTopCarouselAdapterBinder> listWithTopCarouselAdapterBinderProvider,
      Provider<GamesListAdapterBinder> defaultAdapterBinderProvider) {
    return new GamesListModule_ProvideGamesAdapterBinderFactory(module, experimentHelperProvider, listWithTopCarouselAdapterBinderProvider, defaultAdapterBinderProvider);
  }

  public static IGamesListAdapterBinder provideGamesAdapterBinder(GamesListModule instance,
      ExperimentHelper experimentHelper,
      GamesListWithTopCarouselAdapterBinder listWithTopCarouselAdapterBinder,
      GamesListAdapterBinder defaultAdapterBinder) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGamesAdapterBinder(experimentHelper, listWithTopCarouselAdapterBinder, defaultAdapterBinder));
  }
}
