/*
 * Assembles a StreamDisplayAdsPresenter from ten providers under Dagger's Factory contract. The
 * constructor and create only store the providers, so nothing is resolved until get(). At that
 * point get() pulls one value from each provider and hands them to newInstance in the
 * constructor's parameter order. One of those inputs is a StreamDisplayAdsMetadataPresenter, the
 * type that StreamDisplayAdsMetadataPresenter_Factory builds. The constructor, create, get and
 * newInstance share one parameter order, so adding or reordering a dependency means changing all
 * four together.
 */
package tv.twitch.android.shared.display.ads.theatre;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.provider.experiments.helpers.DisplayAdsExperimentHelper;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.ads.tracking.AdTracker;
import tv.twitch.android.shared.ads.tracking.EventReporterKt;
import tv.twitch.android.shared.display.ads.DisplayAdPresenter;
import tv.twitch.android.shared.display.ads.theatre.metadata.StreamDisplayAdsMetadataPresenter;
import tv.twitch.android.shared.player.models.PlayerCoordinatorViewState;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class StreamDisplayAdsPresenter_Factory implements Factory<StreamDisplayAdsPresenter> {
  private final Provider<DisplayAdPresenter> displayAdPresenterProvider;

  private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;

  /**
   * Despite its name, this field is the Provider that wraps a TheatreAdsStateProvider; get()
   * passes the unwrapped TheatreAdsStateProvider on to the presenter.
   */
  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  private final Provider<Experience.Helper> experienceProvider;

  private final Provider<StreamDisplayAdsMetadataPresenter> streamDisplayAdsMetadataPresenterProvider;

  /**
   * Supplies the Flowable itself rather than a single state value, so the presenter receives the
   * stream of PlayerCoordinatorViewState and not a snapshot taken at construction.
   */
  private final Provider<Flowable<PlayerCoordinatorViewState>> playerCoordinatorStateObserverProvider;

  private final Provider<AdTracker> trackerProvider;

  private final Provider<DisplayAdsExperimentHelper> displayAdsExperimentHelperProvider;

  /**
   * Like theatreAdsStateProvider, this wraps an object whose type is itself named a provider;
   * get() passes on the PlayerModeProvider, not this wrapper.
   */
  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<EventReporterKt> eventReporterProvider;

  public StreamDisplayAdsPresenter_Factory(Provider<DisplayAdPresenter> displayAdPresenterProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<Experience.Helper> experienceProvider,
      Provider<StreamDisplayAdsMetadataPresenter> streamDisplayAdsMetadataPresenterProvider,
      Provider<Flowable<PlayerCoordinatorViewState>> playerCoordinatorStateObserverProvider,
      Provider<AdTracker> trackerProvider,
      Provider<DisplayAdsExperimentHelper> displayAdsExperimentHelperProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<EventReporterKt> eventReporterProvider) {
    // No null checks are made here; a null provider would only surface as a NullPointerException
    // when get() dereferences it.
    this.displayAdPresenterProvider = displayAdPresenterProvider;
    this.adEventDispatcherProvider = adEventDispatcherProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.experienceProvider = experienceProvider;
    this.streamDisplayAdsMetadataPresenterProvider = streamDisplayAdsMetadataPresenterProvider;
    this.playerCoordinatorStateObserverProvider = playerCoordinatorStateObserverProvider;
    this.trackerProvider = trackerProvider;
    this.displayAdsExperimentHelperProvider = displayAdsExperimentHelperProvider;
    this.playerModeProvider = playerModeProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public StreamDisplayAdsPresenter get() {
    // Providers are called left to right, once each per get(), and every get() constructs a fresh
    // presenter. An exception from any provider stops the remaining calls and no presenter is
    // returned.
    return newInstance(displayAdPresenterProvider.get(), adEventDispatcherProvider.get(), theatreAdsStateProvider.get(), experienceProvider.get(), streamDisplayAdsMetadataPresenterProvider.get(), playerCoordinatorStateObserverProvider.get(), trackerProvider.get(), displayAdsExperimentHelperProvider.get(), playerModeProvider.get(), eventReporterProvider.get());
  }

  public static StreamDisplayAdsPresenter_Factory create(
      Provider<DisplayAdPresenter> displayAdPresenterProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<Experience.Helper> experienceProvider,
      Provider<StreamDisplayAdsMetadataPresenter> streamDisplayAdsMetadataPresenterProvider,
      Provider<Flowable<PlayerCoordinatorViewState>> playerCoordinatorStateObserverProvider,
      Provider<AdTracker> trackerProvider,
      Provider<DisplayAdsExperimentHelper> displayAdsExperimentHelperProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<EventReporterKt> eventReporterProvider) {
    // Static equivalent of the constructor; it returns the factory, not a presenter, so no
    // dependency is resolved yet.
    return new StreamDisplayAdsPresenter_Factory(displayAdPresenterProvider, adEventDispatcherProvider, theatreAdsStateProvider, experienceProvider, streamDisplayAdsMetadataPresenterProvider, playerCoordinatorStateObserverProvider, trackerProvider, displayAdsExperimentHelperProvider, playerModeProvider, eventReporterProvider);
  }

  public static StreamDisplayAdsPresenter newInstance(DisplayAdPresenter displayAdPresenter,
      EventDispatcher<AdEvent> adEventDispatcher, TheatreAdsStateProvider theatreAdsStateProvider,
      Experience.Helper experience,
      StreamDisplayAdsMetadataPresenter streamDisplayAdsMetadataPresenter,
      Flowable<PlayerCoordinatorViewState> playerCoordinatorStateObserver, AdTracker tracker,
      DisplayAdsExperimentHelper displayAdsExperimentHelper, PlayerModeProvider playerModeProvider,
      EventReporterKt eventReporter) {
    // Builds the presenter straight from already resolved values, bypassing the providers, so the
    // caller chooses every instance passed in.
    return new StreamDisplayAdsPresenter(displayAdPresenter, adEventDispatcher, theatreAdsStateProvider, experience, streamDisplayAdsMetadataPresenter, playerCoordinatorStateObserver, tracker, displayAdsExperimentHelper, playerModeProvider, eventReporter);
  }
}
