/*
 * Assembles MultiplayerAdsPresenter for Dagger from thirteen providers covering ad input and API
 * access, poll choice and progress views, countdown text, the calendar, the rainfall animation,
 * account state, SureStream ad events, the experiment, poll tracking, a DataProvider of Unit and
 * player mode. The factory keeps only the providers. Each get() resolves all thirteen at once and
 * forwards them to the presenter constructor through newInstance, so every presenter it returns
 * gets whatever instances those providers yield at that moment.
 */
package tv.twitch.android.feature.mads;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.mads.pollchoice.AdPollChoiceAdapterBinder;
import tv.twitch.android.feature.mads.pollprogress.AdPollProgressPresenter;
import tv.twitch.android.shared.ads.surestream.SureStreamAdEventDispatcher;
import tv.twitch.android.shared.celebrations.ui.RainfallAnimationPresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter;
import tv.twitch.android.util.CalendarProvider;

public final class MultiplayerAdsPresenter_Factory implements Factory<MultiplayerAdsPresenter> {
  private final Provider<MultiplayerAdsInputProvider> multiplayerAdsInputProvider;

  private final Provider<MultiplayerAdsApi> madsApiProvider;

  private final Provider<AdPollChoiceAdapterBinder> adPollChoiceAdapterBinderProvider;

  private final Provider<AdPollProgressPresenter> pollProgressPresenterProvider;

  private final Provider<CountdownTextPresenter> countdownTextPresenterProvider;

  private final Provider<CalendarProvider> calendarProvider;

  private final Provider<RainfallAnimationPresenter> rainfallAnimationPresenterProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<SureStreamAdEventDispatcher> sureStreamAdEventDispatcherProvider;

  private final Provider<MultiplayerAdExperiment> multiplayerAdsExperimentProvider;

  private final Provider<AdPollTrackingPresenter> adPollTrackingPresenterProvider;

  /**
   * Unit carries no data, so only whether and when this DataProvider emits can matter to the
   * presenter; Dagger matches it by this exact generic type.
   */
  private final Provider<DataProvider<Unit>> pipPreTransitionProvider;

  /**
   * Here playerModeProvider is the Dagger Provider, but in newInstance the same name holds the
   * resolved PlayerModeProvider instance that is handed to the presenter.
   */
  private final Provider<PlayerModeProvider> playerModeProvider;

  /**
   * Only stores the providers, so any failure to resolve a dependency surfaces when get runs, not
   * when the factory is built.
   */
  public MultiplayerAdsPresenter_Factory(
      Provider<MultiplayerAdsInputProvider> multiplayerAdsInputProvider,
      Provider<MultiplayerAdsApi> madsApiProvider,
      Provider<AdPollChoiceAdapterBinder> adPollChoiceAdapterBinderProvider,
      Provider<AdPollProgressPresenter> pollProgressPresenterProvider,
      Provider<CountdownTextPresenter> countdownTextPresenterProvider,
      Provider<CalendarProvider> calendarProvider,
      Provider<RainfallAnimationPresenter> rainfallAnimationPresenterProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<SureStreamAdEventDispatcher> sureStreamAdEventDispatcherProvider,
      Provider<MultiplayerAdExperiment> multiplayerAdsExperimentProvider,
      Provider<AdPollTrackingPresenter> adPollTrackingPresenterProvider,
      Provider<DataProvider<Unit>> pipPreTransitionProvider,
      Provider<PlayerModeProvider> playerModeProvider) {
    this.multiplayerAdsInputProvider = multiplayerAdsInputProvider;
    this.madsApiProvider = madsApiProvider;
    this.adPollChoiceAdapterBinderProvider = adPollChoiceAdapterBinderProvider;
    this.pollProgressPresenterProvider = pollProgressPresenterProvider;
    this.countdownTextPresenterProvider = countdownTextPresenterProvider;
    this.calendarProvider = calendarProvider;
    this.rainfallAnimationPresenterProvider = rainfallAnimationPresenterProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.sureStreamAdEventDispatcherProvider = sureStreamAdEventDispatcherProvider;
    this.multiplayerAdsExperimentProvider = multiplayerAdsExperimentProvider;
    this.adPollTrackingPresenterProvider = adPollTrackingPresenterProvider;
    this.pipPreTransitionProvider = pipPreTransitionProvider;
    this.playerModeProvider = playerModeProvider;
  }

  /**
   * Each call resolves all thirteen providers in constructor-parameter order and builds a new
   * presenter without caching; whether the collaborators are shared between presenters depends on
   * each provider's binding. All thirteen types differ, so a misaligned argument fails to compile,
   * but positions must still track the constructor when a dependency is added or removed.
   */
  @Override
  public MultiplayerAdsPresenter get() {
    return newInstance(multiplayerAdsInputProvider.get(), madsApiProvider.get(), adPollChoiceAdapterBinderProvider.get(), pollProgressPresenterProvider.get(), countdownTextPresenterProvider.get(), calendarProvider.get(), rainfallAnimationPresenterProvider.get(), twitchAccountManagerProvider.get(), sureStreamAdEventDispatcherProvider.get(), multiplayerAdsExperimentProvider.get(), adPollTrackingPresenterProvider.get(), pipPreTransitionProvider.get(), playerModeProvider.get());
  }

  /**
   * Returns a new factory around the given providers on each call; callers that want one shared
   * factory must keep the returned object themselves.
   */
  public static MultiplayerAdsPresenter_Factory create(
      Provider<MultiplayerAdsInputProvider> multiplayerAdsInputProvider,
      Provider<MultiplayerAdsApi> madsApiProvider,
      Provider<AdPollChoiceAdapterBinder> adPollChoiceAdapterBinderProvider,
      Provider<AdPollProgressPresenter> pollProgressPresenterProvider,
      Provider<CountdownTextPresenter> countdownTextPresenterProvider,
      Provider<CalendarProvider> calendarProvider,
      Provider<RainfallAnimationPresenter> rainfallAnimationPresenterProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<SureStreamAdEventDispatcher> sureStreamAdEventDispatcherProvider,
      Provider<MultiplayerAdExperiment> multiplayerAdsExperimentProvider,
      Provider<AdPollTrackingPresenter> adPollTrackingPresenterProvider,
      Provider<DataProvider<Unit>> pipPreTransitionProvider,
      Provider<PlayerModeProvider> playerModeProvider) {
    return new MultiplayerAdsPresenter_Factory(multiplayerAdsInputProvider, madsApiProvider, adPollChoiceAdapterBinderProvider, pollProgressPresenterProvider, countdownTextPresenterProvider, calendarProvider, rainfallAnimationPresenterProvider, twitchAccountManagerProvider, sureStreamAdEventDispatcherProvider, multiplayerAdsExperimentProvider, adPollTrackingPresenterProvider, pipPreTransitionProvider, playerModeProvider);
  }

  /**
   * Accepts already resolved values and calls the constructor directly; the parameter calendar
   * carries the CalendarProvider and multiplayerAdsInput carries the input provider object, so
   * these names differ from the matching fields.
   */
  public static MultiplayerAdsPresenter newInstance(
      MultiplayerAdsInputProvider multiplayerAdsInput, MultiplayerAdsApi madsApi,
      AdPollChoiceAdapterBinder adPollChoiceAdapterBinder,
      AdPollProgressPresenter pollProgressPresenter,
      CountdownTextPresenter countdownTextPresenter, CalendarProvider calendar,
      RainfallAnimationPresenter rainfallAnimationPresenter,
      TwitchAccountManager twitchAccountManager,
      SureStreamAdEventDispatcher sureStreamAdEventDispatcher,
      MultiplayerAdExperiment multiplayerAdsExperiment,
      AdPollTrackingPresenter adPollTrackingPresenter, DataProvider<Unit> pipPreTransition,
      PlayerModeProvider playerModeProvider) {
    return new MultiplayerAdsPresenter(multiplayerAdsInput, madsApi, adPollChoiceAdapterBinder, pollProgressPresenter, countdownTextPresenter, calendar, rainfallAnimationPresenter, twitchAccountManager, sureStreamAdEventDispatcher, multiplayerAdsExperiment, adPollTrackingPresenter, pipPreTransition, playerModeProvider);
  }
}
