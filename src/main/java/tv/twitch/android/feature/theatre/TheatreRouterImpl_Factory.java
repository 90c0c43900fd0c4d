/*
 * Supplies TheatreRouterImpl objects for Dagger from eight providers: a fragment router, a
 * playable model parser, an argument bundle factory and a fragment provider nested in
 * TheatreRouterImpl, a watch party experiment, a stream preloader, an FmpTracker and a stream
 * preloader experiment provider. create only wraps the providers, so nothing is resolved until get
 * is called. get then resolves every provider once and passes the results to newInstance, which
 * calls the router's constructor in the same order as the fields.
 */
package tv.twitch.android.feature.theatre;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.player.PlayableModelParser;
import tv.twitch.android.provider.experiments.helpers.WatchPartyExperiment;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.stream.preloader.StreamPreloader;
import tv.twitch.android.shared.stream.preloader.StreamPreloaderExperimentProvider;

public final class TheatreRouterImpl_Factory implements Factory<TheatreRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<PlayableModelParser> playableModelParserProvider;

  /**
   * The bundle factory and the fragment provider are types nested in TheatreRouterImpl, so the
   * router receives its own helper types through injection instead of building them itself.
   */
  private final Provider<TheatreRouterImpl.TheatreModeFragmentArgumentsBundleFactory> theatreModeFragmentArgumentsBundleFactoryProvider;

  /**
   * Despite its name, this field is a Provider of a TheatreModeFragmentProvider; get passes the
   * resolved TheatreModeFragmentProvider, not this Provider.
   */
  private final Provider<TheatreRouterImpl.TheatreModeFragmentProvider> theatreModeFragmentProvider;

  private final Provider<WatchPartyExperiment> watchPartyExperimentProvider;

  private final Provider<StreamPreloader> streamPreloaderProvider;

  private final Provider<FmpTracker> fmpTrackerProvider;

  /**
   * Likewise a Provider of a StreamPreloaderExperimentProvider; the router receives the resolved
   * object.
   */
  private final Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider;

  public TheatreRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<PlayableModelParser> playableModelParserProvider,
      Provider<TheatreRouterImpl.TheatreModeFragmentArgumentsBundleFactory> theatreModeFragmentArgumentsBundleFactoryProvider,
      Provider<TheatreRouterImpl.TheatreModeFragmentProvider> theatreModeFragmentProvider,
      Provider<WatchPartyExperiment> watchPartyExperimentProvider,
      Provider<StreamPreloader> streamPreloaderProvider,
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.playableModelParserProvider = playableModelParserProvider;
    this.theatreModeFragmentArgumentsBundleFactoryProvider = theatreModeFragmentArgumentsBundleFactoryProvider;
    this.theatreModeFragmentProvider = theatreModeFragmentProvider;
    this.watchPartyExperimentProvider = watchPartyExperimentProvider;
    this.streamPreloaderProvider = streamPreloaderProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
    this.streamPreloaderExperimentProvider = streamPreloaderExperimentProvider;
  }

  @Override
  public TheatreRouterImpl get() {
    // The eight providers are called left to right in parameter order; if one throws, the later
    // ones are never called and no router is built. Unless a binding is scoped, each call yields a
    // new router with new dependencies.
    return newInstance(fragmentRouterProvider.get(), playableModelParserProvider.get(), theatreModeFragmentArgumentsBundleFactoryProvider.get(), theatreModeFragmentProvider.get(), watchPartyExperimentProvider.get(), streamPreloaderProvider.get(), fmpTrackerProvider.get(), streamPreloaderExperimentProvider.get());
  }

  public static TheatreRouterImpl_Factory create(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<PlayableModelParser> playableModelParserProvider,
      Provider<TheatreRouterImpl.TheatreModeFragmentArgumentsBundleFactory> theatreModeFragmentArgumentsBundleFactoryProvider,
      Provider<TheatreRouterImpl.TheatreModeFragmentProvider> theatreModeFragmentProvider,
      Provider<WatchPartyExperiment> watchPartyExperimentProvider,
      Provider<StreamPreloader> streamPreloaderProvider,
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider) {
    // Stores the eight providers unresolved, so building this factory has no cost and triggers no
    // dependency.
    return new TheatreRouterImpl_Factory(fragmentRouterProvider, playableModelParserProvider, theatreModeFragmentArgumentsBundleFactoryProvider, theatreModeFragmentProvider, watchPartyExperimentProvider, streamPreloaderProvider, fmpTrackerProvider, streamPreloaderExperimentProvider);
  }

  public static TheatreRouterImpl newInstance(IFragmentRouter fragmentRouter,
      PlayableModelParser playableModelParser,
      TheatreRouterImpl.TheatreModeFragmentArgumentsBundleFactory theatreModeFragmentArgumentsBundleFactory,
      TheatreRouterImpl.TheatreModeFragmentProvider theatreModeFragmentProvider,
      WatchPartyExperiment watchPartyExperiment, StreamPreloader streamPreloader,
      FmpTracker fmpTracker, StreamPreloaderExperimentProvider streamPreloaderExperimentProvider) {
    // Lets a caller build a router from values it already has, bypassing providers; the arguments
    // must be given in the constructor's order, fragment router first and stream preloader
    // experiment provider last.
    return new TheatreRouterImpl(fragmentRouter, playableModelParser, theatreModeFragmentArgumentsBundleFactory, theatreModeFragmentProvider, watchPartyExperiment, streamPreloader, fmpTracker, streamPreloaderExperimentProvider);
  }
}
