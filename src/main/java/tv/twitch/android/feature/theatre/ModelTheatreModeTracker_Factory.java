/*
 * Builds ModelTheatreModeTracker objects for Dagger from three providers: a playable model parser,
 * the Playable being tracked and a page view tracker. get pulls one value from each provider and
 * hands them to newInstance, which calls the constructor in that same order. create only wraps the
 * providers.
 */
package tv.twitch.android.feature.theatre;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.Playable;
import tv.twitch.android.models.player.PlayableModelParser;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class ModelTheatreModeTracker_Factory implements Factory<ModelTheatreModeTracker> {
  private final Provider<PlayableModelParser> playableModelParserProvider;

  /**
   * The model is read through a provider, so each get call uses whatever Playable that binding
   * returns at that moment rather than one captured when this factory was built.
   */
  private final Provider<Playable> modelProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public ModelTheatreModeTracker_Factory(Provider<PlayableModelParser> playableModelParserProvider,
      Provider<Playable> modelProvider, Provider<PageViewTracker> pageViewTrackerProvider) {
    this.playableModelParserProvider = playableModelParserProvider;
    this.modelProvider = modelProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  @Override
  public ModelTheatreModeTracker get() {
    // Each call asks all three providers again, so a new tracker results every time unless the
    // bindings behind them are scoped.
    return newInstance(playableModelParserProvider.get(), modelProvider.get(), pageViewTrackerProvider.get());
  }

  public static ModelTheatreModeTracker_Factory create(
      Provider<PlayableModelParser> playableModelParserProvider, Provider<Playable> modelProvider,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    return new ModelTheatreModeTracker_Factory(playableModelParserProvider, modelProvider, pageViewTrackerProvider);
  }

  public static ModelTheatreModeTracker newInstance(PlayableModelParser playableModelParser,
      Playable model, PageViewTracker pageViewTracker) {
    return new ModelTheatreModeTracker(playableModelParser, model, pageViewTracker);
  }
}
