/*
 * Builds TheatreOverlaySubscribeButtonPresenter for Dagger from twelve providers. They include the
 * view delegate factory, the eligibility and display-trigger fetchers, the experiment, the
 * tracker, ad state, a timer, a date utility and two event dispatchers. get resolves eleven of
 * them and forwards the debug presenter as its Provider, so the presenter decides when to create
 * it. The constructor and create only store providers. newInstance performs the construction and
 * also accepts hand-built values.
 */
package tv.twitch.android.shared.subscriptions.overlay;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperiment;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.subscriptions.debug.TheatreOverlaySubscribeButtonDebugPresenter;
import tv.twitch.android.util.CoreDateUtil;
import tv.twitch.android.util.TwitchTimer;

public final class TheatreOverlaySubscribeButtonPresenter_Factory implements Factory<TheatreOverlaySubscribeButtonPresenter> {
  private final Provider<TheatreOverlaySubscribeButtonViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  /**
   * This provider is forwarded unresolved to the presenter. Unlike every other field here, get()
   * never calls get() on it.
   */
  private final Provider<TheatreOverlaySubscribeButtonDebugPresenter> theatreOverlaySubscribeButtonDebugPresenterProvider;

  /**
   * The two EventDispatcher providers differ only in their type argument. This one carries
   * SubscribeEvent values, and the next carries Unit for configuration changes. Dagger keys
   * bindings by the full generic type, so the two never get mixed up, and swapping them in
   * newInstance would not compile.
   */
  private final Provider<EventDispatcher<TheatreOverlaySubscribeButtonPresenter.SubscribeEvent>> eventDispatcherProvider;

  private final Provider<EventDispatcher<Unit>> configurationChangesEventDispatcherProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<TwitchTimer> twitchTimerProvider;

  private final Provider<TheatreOverlaySubscribeButtonEligibilityFetcher> eligibilityFetcherProvider;

  private final Provider<TheatreOverlaySubscribeButtonDisplayTriggersFetcher> displayTriggersFetcherProvider;

  private final Provider<TheatreOverlaySubscribeButtonExperiment> experimentProvider;

  private final Provider<TheatreOverlaySubscribeButtonTracker> trackerProvider;

  private final Provider<TheatreAdsStateProvider> adsStateProvider;

  /**
   * Stores the twelve providers without calling any of them, so no presenter dependency is created
   * until get() runs.
   */
  public TheatreOverlaySubscribeButtonPresenter_Factory(
      Provider<TheatreOverlaySubscribeButtonViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<TheatreOverlaySubscribeButtonDebugPresenter> theatreOverlaySubscribeButtonDebugPresenterProvider,
      Provider<EventDispatcher<TheatreOverlaySubscribeButtonPresenter.SubscribeEvent>> eventDispatcherProvider,
      Provider<EventDispatcher<Unit>> configurationChangesEventDispatcherProvider,
      Provider<CoreDateUtil> coreDateUtilProvider, Provider<TwitchTimer> twitchTimerProvider,
      Provider<TheatreOverlaySubscribeButtonEligibilityFetcher> eligibilityFetcherProvider,
      Provider<TheatreOverlaySubscribeButtonDisplayTriggersFetcher> displayTriggersFetcherProvider,
      Provider<TheatreOverlaySubscribeButtonExperiment> experimentProvider,
      Provider<TheatreOverlaySubscribeButtonTracker> trackerProvider,
      Provider<TheatreAdsStateProvider> adsStateProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.theatreOverlaySubscribeButtonDebugPresenterProvider = theatreOverlaySubscribeButtonDebugPresenterProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.configurationChangesEventDispatcherProvider = configurationChangesEventDispatcherProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.twitchTimerProvider = twitchTimerProvider;
    this.eligibilityFetcherProvider = eligibilityFetcherProvider;
    this.displayTriggersFetcherProvider = displayTriggersFetcherProvider;
    this.experimentProvider = experimentProvider;
    this.trackerProvider = trackerProvider;
    this.adsStateProvider = adsStateProvider;
  }

  @Override
  public TheatreOverlaySubscribeButtonPresenter get() {
    // Eleven providers are resolved left to right, and the debug presenter provider is passed
    // through as it is. Each call builds a new presenter from whatever instances the providers
    // return then. A provider that throws stops construction before the presenter exists.
    return newInstance(viewDelegateFactoryProvider.get(), buildConfigUtilProvider.get(), theatreOverlaySubscribeButtonDebugPresenterProvider, eventDispatcherProvider.get(), configurationChangesEventDispatcherProvider.get(), coreDateUtilProvider.get(), twitchTimerProvider.get(), eligibilityFetcherProvider.get(), displayTriggersFetcherProvider.get(), experimentProvider.get(), trackerProvider.get(), adsStateProvider.get());
  }

  public static TheatreOverlaySubscribeButtonPresenter_Factory create(
      Provider<TheatreOverlaySubscribeButtonViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<TheatreOverlaySubscribeButtonDebugPresenter> theatreOverlaySubscribeButtonDebugPresenterProvider,
      Provider<EventDispatcher<TheatreOverlaySubscribeButtonPresenter.SubscribeEvent>> eventDispatcherProvider,
      Provider<EventDispatcher<Unit>> configurationChangesEventDispatcherProvider,
      Provider<CoreDateUtil> coreDateUtilProvider, Provider<TwitchTimer> twitchTimerProvider,
      Provider<TheatreOverlaySubscribeButtonEligibilityFetcher> eligibilityFetcherProvider,
      Provider<TheatreOverlaySubscribeButtonDisplayTriggersFetcher> displayTriggersFetcherProvider,
      Provider<TheatreOverlaySubscribeButtonExperiment> experimentProvider,
      Provider<TheatreOverlaySubscribeButtonTracker> trackerProvider,
      Provider<TheatreAdsStateProvider> adsStateProvider) {
    return new TheatreOverlaySubscribeButtonPresenter_Factory(viewDelegateFactoryProvider, buildConfigUtilProvider, theatreOverlaySubscribeButtonDebugPresenterProvider, eventDispatcherProvider, configurationChangesEventDispatcherProvider, coreDateUtilProvider, twitchTimerProvider, eligibilityFetcherProvider, displayTriggersFetcherProvider, experimentProvider, trackerProvider, adsStateProvider);
  }

  /**
   * The parameter order mirrors the presenter constructor. The third argument must be a Provider,
   * and it reaches the presenter unchanged. The two EventDispatcher parameters cannot be swapped
   * because their type arguments differ.
   */
  public static TheatreOverlaySubscribeButtonPresenter newInstance(
      TheatreOverlaySubscribeButtonViewDelegateFactory viewDelegateFactory,
      BuildConfigUtil buildConfigUtil,
      Provider<TheatreOverlaySubscribeButtonDebugPresenter> theatreOverlaySubscribeButtonDebugPresenterProvider,
      EventDispatcher<TheatreOverlaySubscribeButtonPresenter.SubscribeEvent> eventDispatcher,
      EventDispatcher<Unit> configurationChangesEventDispatcher, CoreDateUtil coreDateUtil,
      TwitchTimer twitchTimer,
      TheatreOverlaySubscribeButtonEligibilityFetcher eligibilityFetcher,
      TheatreOverlaySubscribeButtonDisplayTriggersFetcher displayTriggersFetcher,
      TheatreOverlaySubscribeButtonExperiment experiment,
      TheatreOverlaySubscribeButtonTracker tracker, TheatreAdsStateProvider adsStateProvider) {
    return new TheatreOverlaySubscribeButtonPresenter(viewDelegateFactory, buildConfigUtil, theatreOverlaySubscribeButtonDebugPresenterProvider, eventDispatcher, configurationChangesEventDispatcher, coreDateUtil, twitchTimer, eligibilityFetcher, displayTriggersFetcher, experiment, tracker, adsStateProvider);
  }
}
