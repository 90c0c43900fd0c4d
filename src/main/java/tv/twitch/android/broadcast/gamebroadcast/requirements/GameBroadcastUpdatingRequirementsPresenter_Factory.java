/*
 * Builds GameBroadcastUpdatingRequirementsPresenter from twelve dependencies: the hosting
 * FragmentActivity, the requirements provider, two routers, the setup tracker, the stream info
 * fetcher, the selected category repository, user quality settings, broadcasting preferences, the
 * stream quality helper, an IngestTestResult and a preselected game id string. The factory holds
 * only Providers. get() resolves all twelve on each call, and newInstance passes them in order to
 * the presenter constructor. The category repository and the user quality settings are also
 * dependencies of GameBroadcastRequirementsProvider, so the presenter and its requirements
 * provider can share them if those bindings are scoped.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.ingest.IngestTestResult;
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryRepository;
import tv.twitch.android.broadcast.onboarding.quality.helper.StreamQualityHelper;
import tv.twitch.android.broadcast.onboarding.quality.helper.UserQualitySettingsProvider;
import tv.twitch.android.broadcast.routers.GameBroadcastingRouter;
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter;
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;
import tv.twitch.android.shared.streaminfo.fetcher.StreamInfoFetcher;

public final class GameBroadcastUpdatingRequirementsPresenter_Factory implements Factory<GameBroadcastUpdatingRequirementsPresenter> {
  /**
   * The presenter takes a FragmentActivity, so this Provider must resolve in a graph that holds
   * the current activity.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Yields the type built by GameBroadcastRequirementsProvider_Factory.
   */
  private final Provider<GameBroadcastRequirementsProvider> gameBroadcastRequirementsProvider;

  /**
   * InternalBroadcastRouter and GameBroadcastingRouter are distinct types, so the compiler catches
   * a swap between the two router arguments.
   */
  private final Provider<InternalBroadcastRouter> broadcastRouterProvider;

  private final Provider<GameBroadcastSetupTracker> gameBroadcastSetupTrackerProvider;

  private final Provider<StreamInfoFetcher> streamInfoFetcherProvider;

  private final Provider<GameBroadcastCategoryRepository> selectedCategoryRepositoryProvider;

  private final Provider<UserQualitySettingsProvider> userQualitySettingsProvider;

  private final Provider<GameBroadcastingRouter> gameBroadcastingRouterProvider;

  private final Provider<BroadcastingSharedPreferences> broadcastingSharedPreferencesProvider;

  private final Provider<StreamQualityHelper> streamQualityHelperProvider;

  /**
   * Can be supplied by
   * GameBroadcastUpdatingRequirementsFragmentModule_ProvideIngestTestResultFactory, which reads
   * the result from the fragment.
   */
  private final Provider<IngestTestResult> ingestTestResultProvider;

  /**
   * Resolved in get() like the other dependencies, so the id is read when the presenter is built,
   * not when the factory is created.
   */
  private final Provider<String> preSelectedGameIdProvider;

  public GameBroadcastUpdatingRequirementsPresenter_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<GameBroadcastRequirementsProvider> gameBroadcastRequirementsProvider,
      Provider<InternalBroadcastRouter> broadcastRouterProvider,
      Provider<GameBroadcastSetupTracker> gameBroadcastSetupTrackerProvider,
      Provider<StreamInfoFetcher> streamInfoFetcherProvider,
      Provider<GameBroadcastCategoryRepository> selectedCategoryRepositoryProvider,
      Provider<UserQualitySettingsProvider> userQualitySettingsProvider,
      Provider<GameBroadcastingRouter> gameBroadcastingRouterProvider,
      Provider<BroadcastingSharedPreferences> broadcastingSharedPreferencesProvider,
      Provider<StreamQualityHelper> streamQualityHelperProvider,
      Provider<IngestTestResult> ingestTestResultProvider,
      Provider<String> preSelectedGameIdProvider) {
    this.activityProvider = activityProvider;
    this.gameBroadcastRequirementsProvider = gameBroadcastRequirementsProvider;
    this.broadcastRouterProvider = broadcastRouterProvider;
    this.gameBroadcastSetupTrackerProvider = gameBroadcastSetupTrackerProvider;
    this.streamInfoFetcherProvider = streamInfoFetcherProvider;
    this.selectedCategoryRepositoryProvider = selectedCategoryRepositoryProvider;
    this.userQualitySettingsProvider = userQualitySettingsProvider;
    this.gameBroadcastingRouterProvider = gameBroadcastingRouterProvider;
    this.broadcastingSharedPreferencesProvider = broadcastingSharedPreferencesProvider;
    this.streamQualityHelperProvider = streamQualityHelperProvider;
    this.ingestTestResultProvider = ingestTestResultProvider;
    this.preSelectedGameIdProvider = preSelectedGameIdProvider;
  }

  /**
   * Each call resolves all twelve Providers in field order and returns a new presenter, so
   * repeated calls give separate presenters that share no presenter-held state.
   */
  @Override
  public GameBroadcastUpdatingRequirementsPresenter get() {
    return newInstance(activityProvider.get(), gameBroadcastRequirementsProvider.get(), broadcastRouterProvider.get(), gameBroadcastSetupTrackerProvider.get(), streamInfoFetcherProvider.get(), selectedCategoryRepositoryProvider.get(), userQualitySettingsProvider.get(), gameBroadcastingRouterProvider.get(), broadcastingSharedPreferencesProvider.get(), streamQualityHelperProvider.get(), ingestTestResultProvider.get(), preSelectedGameIdProvider.get());
  }

  public static GameBroadcastUpdatingRequirementsPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<GameBroadcastRequirementsProvider> gameBroadcastRequirementsProvider,
      Provider<InternalBroadcastRouter> broadcastRouterProvider,
      Provider<GameBroadcastSetupTracker> gameBroadcastSetupTrackerProvider,
      Provider<StreamInfoFetcher> streamInfoFetcherProvider,
      Provider<GameBroadcastCategoryRepository> selectedCategoryRepositoryProvider,
      Provider<UserQualitySettingsProvider> userQualitySettingsProvider,
      Provider<GameBroadcastingRouter> gameBroadcastingRouterProvider,
      Provider<BroadcastingSharedPreferences> broadcastingSharedPreferencesProvider,
      Provider<StreamQualityHelper> streamQualityHelperProvider,
      Provider<IngestTestResult> ingestTestResultProvider,
      Provider<String> preSelectedGameIdProvider) {
    return new GameBroadcastUpdatingRequirementsPresenter_Factory(activityProvider, gameBroadcastRequirementsProvider, broadcastRouterProvider, gameBroadcastSetupTrackerProvider, streamInfoFetcherProvider, selectedCategoryRepositoryProvider, userQualitySettingsProvider, gameBroadcastingRouterProvider, broadcastingSharedPreferencesProvider, streamQualityHelperProvider, ingestTestResultProvider, preSelectedGameIdProvider);
  }

  /**
   * Argument order mirrors the presenter constructor; a change there must be made here, in get(),
   * in create and in the factory constructor at the same time.
   */
  public static GameBroadcastUpdatingRequirementsPresenter newInstance(FragmentActivity activity,
      GameBroadcastRequirementsProvider gameBroadcastRequirementsProvider,
      InternalBroadcastRouter broadcastRouter,
      GameBroadcastSetupTracker gameBroadcastSetupTracker, StreamInfoFetcher streamInfoFetcher,
      GameBroadcastCategoryRepository selectedCategoryRepository,
      UserQualitySettingsProvider userQualitySettingsProvider,
      GameBroadcastingRouter gameBroadcastingRouter,
      BroadcastingSharedPreferences broadcastingSharedPreferences,
      StreamQualityHelper streamQualityHelper, IngestTestResult ingestTestResult,
      String preSelectedGameId) {
    return new GameBroadcastUpdatingRequirementsPresenter(activity, gameBroadcastRequirementsProvider, broadcastRouter, gameBroadcastSetupTracker, streamInfoFetcher, selectedCategoryRepository, userQualitySettingsProvider, gameBroadcastingRouter, broadcastingSharedPreferences, streamQualityHelper, ingestTestResult, preSelectedGameId);
  }
}
