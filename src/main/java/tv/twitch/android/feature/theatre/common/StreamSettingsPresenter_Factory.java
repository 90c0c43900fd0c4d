/*
 * Builds StreamSettingsPresenter objects for Dagger from twenty Providers, one for each
 * constructor argument of the presenter. The providers are kept by the constructor or by create(),
 * and nothing is resolved until get() runs. get() then asks every provider for its value and
 * passes the results, in constructor order, to newInstance(), which calls the presenter's
 * constructor. The presenter receives read access to player data through the two DataProvider
 * arguments and write access through the two DataUpdater arguments, alongside the activity,
 * routers, trackers, experiments, settings objects and a screen name.
 */
package tv.twitch.android.feature.theatre.common;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.feature.theatre.PlayerSettingsTracker;
import tv.twitch.android.feature.theatre.radio.TwitchRadioTracker;
import tv.twitch.android.models.player.PlayerMode;
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment;
import tv.twitch.android.provider.experiments.helpers.DisableAudioOnlyExperiment;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.shared.chat.settings.ChatSettingsConfig;
import tv.twitch.android.shared.chat.settings.data.UserPreferencesServiceManager;
import tv.twitch.android.shared.chat.settings.preferences.ChatSettingsPreferencesFile;
import tv.twitch.android.shared.chromecast.ChromecastHelper;
import tv.twitch.android.shared.pip.PictureInPictureSettings;
import tv.twitch.android.shared.player.VideoType;
import tv.twitch.android.shared.preferences.AppSettingsManager;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

/**
 * Implements Dagger's Factory, so an instance can be used anywhere a
 * Provider<StreamSettingsPresenter> is expected and is asked for a presenter only through get().
 */
public final class StreamSettingsPresenter_Factory implements Factory<StreamSettingsPresenter> {
  /**
   * Each Provider field matches one StreamSettingsPresenter constructor parameter, and they are
   * declared in the order that get() reads them and that the constructor takes them.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<PictureInPictureSettings> pictureInPictureSettingsProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  private final Provider<PlayerSettingsTracker> trackerProvider;

  private final Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider;

  private final Provider<StreamSettingsViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<TwitchRadioTracker> twitchRadioTrackerProvider;

  private final Provider<DisableAudioOnlyExperiment> disableAudioOnlyExperimentProvider;

  private final Provider<ChatSettingsPreferencesFile> chatSettingsPreferencesFileProvider;

  private final Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider;

  private final Provider<ChatSettingsConfig> chatSettingsConfigProvider;

  private final Provider<ReportDialogRouter> reportDialogRouterProvider;

  private final Provider<VideoType> videoTypeProvider;

  /**
   * Two layers are involved here: this Provider yields a DataProvider object, and the presenter
   * reads the ConfigurablePlayer values from that DataProvider after construction, so the value is
   * not read when the factory runs.
   */
  private final Provider<DataProvider<StreamSettings.ConfigurablePlayer>> theatreConfigurationSettingsProvider;

  /**
   * Gives the presenter a source of RxPlayerOverlayEvent values; like the DataProvider above, it
   * is handed over as an object and not read at construction.
   */
  private final Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider;

  /**
   * The two DataUpdater providers give the presenter a way to push PlayerMode and
   * PlayerConfiguration values out, in contrast to the DataProvider fields, which it only reads.
   */
  private final Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider;

  private final Provider<DataUpdater<PlayerConfiguration>> playerConfigurationUpdaterProvider;

  /**
   * The only String-typed dependency; it is passed by position as the last constructor argument,
   * screenName, so it must stay last in get(), create() and newInstance() to keep that match.
   */
  private final Provider<String> screenNameProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory builds no
   * dependency; a null provider passed here would surface as a NullPointerException only when
   * get() calls it.
   */
  public StreamSettingsPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<AppSettingsManager> appSettingsManagerProvider, Provider<ChromecastHelper> chromecastHelperProvider, Provider<PictureInPictureSettings> pictureInPictureSettingsProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<PlayerSettingsTracker> trackerProvider, Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider, Provider<StreamSettingsViewDelegateFactory> viewDelegateFactoryProvider, Provider<TwitchRadioTracker> twitchRadioTrackerProvider, Provider<DisableAudioOnlyExperiment> disableAudioOnlyExperimentProvider, Provider<ChatSettingsPreferencesFile> chatSettingsPreferencesFileProvider, Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider, Provider<ChatSettingsConfig> chatSettingsConfigProvider, Provider<ReportDialogRouter> reportDialogRouterProvider, Provider<VideoType> videoTypeProvider, Provider<DataProvider<StreamSettings.ConfigurablePlayer>> theatreConfigurationSettingsProvider, Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider, Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider, Provider<DataUpdater<PlayerConfiguration>> playerConfigurationUpdaterProvider, Provider<String> screenNameProvider) {
    this.activityProvider = activityProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.pictureInPictureSettingsProvider = pictureInPictureSettingsProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.trackerProvider = trackerProvider;
    this.userPreferencesServiceManagerProvider = userPreferencesServiceManagerProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.twitchRadioTrackerProvider = twitchRadioTrackerProvider;
    this.disableAudioOnlyExperimentProvider = disableAudioOnlyExperimentProvider;
    this.chatSettingsPreferencesFileProvider = chatSettingsPreferencesFileProvider;
    this.animatedEmotesExperimentProvider = animatedEmotesExperimentProvider;
    this.chatSettingsConfigProvider = chatSettingsConfigProvider;
    this.reportDialogRouterProvider = reportDialogRouterProvider;
    this.videoTypeProvider = videoTypeProvider;
    this.theatreConfigurationSettingsProvider = theatreConfigurationSettingsProvider;
    this.playerOverlayEventProvider = playerOverlayEventProvider;
    this.playerModeUpdaterProvider = playerModeUpdaterProvider;
    this.playerConfigurationUpdaterProvider = playerConfigurationUpdaterProvider;
    this.screenNameProvider = screenNameProvider;
  }

  /**
   * Resolves every provider on every call and builds a fresh presenter each time, so two calls
   * give two presenters; whether they share dependencies such as the activity depends only on what
   * each provider returns.
   */
  @Override
  public StreamSettingsPresenter get() {
    // Provider calls run left to right in this order, so any side effect inside a provider happens
    // in this sequence, and all twenty are resolved before the presenter constructor starts.
    return newInstance(activityProvider.get(), appSettingsManagerProvider.get(), chromecastHelperProvider.get(), pictureInPictureSettingsProvider.get(), settingsRouterProvider.get(), trackerProvider.get(), userPreferencesServiceManagerProvider.get(), viewDelegateFactoryProvider.get(), twitchRadioTrackerProvider.get(), disableAudioOnlyExperimentProvider.get(), chatSettingsPreferencesFileProvider.get(), animatedEmotesExperimentProvider.get(), chatSettingsConfigProvider.get(), reportDialogRouterProvider.get(), videoTypeProvider.get(), theatreConfigurationSettingsProvider.get(), playerOverlayEventProvider.get(), playerModeUpdaterProvider.get(), playerConfigurationUpdaterProvider.get(), screenNameProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; it takes the providers in the same order,
   * so a changed parameter order here must be mirrored in the constructor and get().
   */
  public static StreamSettingsPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<PictureInPictureSettings> pictureInPictureSettingsProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<PlayerSettingsTracker> trackerProvider,
      Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider,
      Provider<StreamSettingsViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<TwitchRadioTracker> twitchRadioTrackerProvider,
      Provider<DisableAudioOnlyExperiment> disableAudioOnlyExperimentProvider,
      Provider<ChatSettingsPreferencesFile> chatSettingsPreferencesFileProvider,
      Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider,
      Provider<ChatSettingsConfig> chatSettingsConfigProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider,
      Provider<VideoType> videoTypeProvider,
      Provider<DataProvider<StreamSettings.ConfigurablePlayer>> theatreConfigurationSettingsProvider,
      Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider,
      Provider<DataUpdater<PlayerConfiguration>> playerConfigurationUpdaterProvider,
      Provider<String> screenNameProvider) {
    // Each call returns a new factory with no caching, and the providers are passed through
    // unchanged.
    return new StreamSettingsPresenter_Factory(activityProvider, appSettingsManagerProvider, chromecastHelperProvider, pictureInPictureSettingsProvider, settingsRouterProvider, trackerProvider, userPreferencesServiceManagerProvider, viewDelegateFactoryProvider, twitchRadioTrackerProvider, disableAudioOnlyExperimentProvider, chatSettingsPreferencesFileProvider, animatedEmotesExperimentProvider, chatSettingsConfigProvider, reportDialogRouterProvider, videoTypeProvider, theatreConfigurationSettingsProvider, playerOverlayEventProvider, playerModeUpdaterProvider, playerConfigurationUpdaterProvider, screenNameProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, which lets get() and any caller
   * holding the objects share one construction path; the parameter list mirrors the presenter
   * constructor, so a change there needs matching changes here, in get(), create() and the
   * constructor.
   */
  public static StreamSettingsPresenter newInstance(FragmentActivity activity,
      AppSettingsManager appSettingsManager, ChromecastHelper chromecastHelper,
      PictureInPictureSettings pictureInPictureSettings, SettingsRouter settingsRouter,
      PlayerSettingsTracker tracker,
      UserPreferencesServiceManager userPreferencesServiceManager,
      StreamSettingsViewDelegateFactory viewDelegateFactory, TwitchRadioTracker twitchRadioTracker,
      DisableAudioOnlyExperiment disableAudioOnlyExperiment,
      ChatSettingsPreferencesFile chatSettingsPreferencesFile,
      AnimatedEmotesExperiment animatedEmotesExperiment, ChatSettingsConfig chatSettingsConfig,
      ReportDialogRouter reportDialogRouter, VideoType videoType,
      DataProvider<StreamSettings.ConfigurablePlayer> theatreConfigurationSettings,
      DataProvider<RxPlayerOverlayEvent> playerOverlayEvent,
      DataUpdater<PlayerMode> playerModeUpdater,
      DataUpdater<PlayerConfiguration> playerConfigurationUpdater, String screenName) {
    // Arguments are forwarded one to one in the same order; since most parameter types differ, a
    // swap would not compile, but the order still has to follow the presenter constructor.
    return new StreamSettingsPresenter(activity, appSettingsManager, chromecastHelper, pictureInPictureSettings, settingsRouter, tracker, userPreferencesServiceManager, viewDelegateFactory, twitchRadioTracker, disableAudioOnlyExperiment, chatSettingsPreferencesFile, animatedEmotesExperiment, chatSettingsConfig, reportDialogRouter, videoType, theatreConfigurationSettings, playerOverlayEvent, playerModeUpdater, playerConfigurationUpdater, screenName);
  }
}
