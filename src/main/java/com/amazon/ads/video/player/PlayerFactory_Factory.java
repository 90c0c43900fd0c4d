/*
 * Builds a PlayerFactory from seventeen dependency providers, implementing Dagger's Factory so a
 * PlayerFactory can be requested on demand. The constructor and create() only store the providers,
 * and nothing is resolved until get() runs. get() resolves six dependencies at once and wraps the
 * other eleven in DoubleCheck.lazy handles. It then hands all seventeen to newInstance, which
 * calls the PlayerFactory constructor. The stored providers are the only state kept between calls.
 */
package com.amazon.ads.video.player;

import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerViewDelegateFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.player.AudioFocusEvent;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.ads.tracking.AdPlayerMetricsTracker;
import tv.twitch.android.shared.ads.tracking.PreloadAdPlayerMetricsTracker;
import tv.twitch.android.shared.player.PlayPauseCommandController;
import tv.twitch.android.shared.player.TwitchPlayerProvider;
import tv.twitch.android.shared.player.ads.AudioLevelProvider;

public final class PlayerFactory_Factory implements Factory<PlayerFactory> {
  private final Provider<TwitchPlayerProvider> twitchPlayerProviderProvider;

  /**
   * Has the same type as twitchPlayerProviderProvider, so the constructor and create() would
   * accept the two in swapped order without a compile error; keep them in this position.
   */
  private final Provider<TwitchPlayerProvider> secondaryTwitchPlayerProviderProvider;

  private final Provider<MediaFilePicker> mediaFilePickerProvider;

  private final Provider<ClientVideoAdPlayerViewFactory> viewFactoryProvider;

  private final Provider<AdPlayerTimeouts> adPlayerTimeoutsProvider;

  private final Provider<ClientVideoAdPlaybackTimer> clientVideoAdPlaybackTimerProvider;

  private final Provider<AdBreakTimer> adBreakTimerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider;

  private final Provider<AudioLevelProvider> audioLevelProvider;

  private final Provider<AdPlayerMetricsTracker> adPlayerMetricsTrackerProvider;

  /**
   * Wrapped lazily in get(), like viewFactoryProvider, so neither view factory is created unless
   * PlayerFactory calls get() on its Lazy handle.
   */
  private final Provider<PreloadClientVideoAdPlayerViewDelegateFactory> preloadViewFactoryProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  private final Provider<PreloadAdPlayerMetricsTracker> preloadAdPlayerMetricsTrackerProvider;

  /**
   * Resolved eagerly in get(), while experimentHelperProvider above is only wrapped in a Lazy.
   */
  private final Provider<PreloadPlayerExperimentHelper> preloadPlayerExperimentHelperProvider;

  private final Provider<PlayPauseCommandController> playPauseCommandControllerProvider;

  /**
   * Only stores references, so building this factory never creates a dependency; a null provider
   * is not rejected here.
   */
  public PlayerFactory_Factory(Provider<TwitchPlayerProvider> twitchPlayerProviderProvider,
      Provider<TwitchPlayerProvider> secondaryTwitchPlayerProviderProvider,
      Provider<MediaFilePicker> mediaFilePickerProvider,
      Provider<ClientVideoAdPlayerViewFactory> viewFactoryProvider,
      Provider<AdPlayerTimeouts> adPlayerTimeoutsProvider,
      Provider<ClientVideoAdPlaybackTimer> clientVideoAdPlaybackTimerProvider,
      Provider<AdBreakTimer> adBreakTimerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider,
      Provider<AudioLevelProvider> audioLevelProvider,
      Provider<AdPlayerMetricsTracker> adPlayerMetricsTrackerProvider,
      Provider<PreloadClientVideoAdPlayerViewDelegateFactory> preloadViewFactoryProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<PreloadAdPlayerMetricsTracker> preloadAdPlayerMetricsTrackerProvider,
      Provider<PreloadPlayerExperimentHelper> preloadPlayerExperimentHelperProvider,
      Provider<PlayPauseCommandController> playPauseCommandControllerProvider) {
    this.twitchPlayerProviderProvider = twitchPlayerProviderProvider;
    this.secondaryTwitchPlayerProviderProvider = secondaryTwitchPlayerProviderProvider;
    this.mediaFilePickerProvider = mediaFilePickerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.adPlayerTimeoutsProvider = adPlayerTimeoutsProvider;
    this.clientVideoAdPlaybackTimerProvider = clientVideoAdPlaybackTimerProvider;
    this.adBreakTimerProvider = adBreakTimerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.audioFocusEventDataProvider = audioFocusEventDataProvider;
    this.audioLevelProvider = audioLevelProvider;
    this.adPlayerMetricsTrackerProvider = adPlayerMetricsTrackerProvider;
    this.preloadViewFactoryProvider = preloadViewFactoryProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
    this.preloadAdPlayerMetricsTrackerProvider = preloadAdPlayerMetricsTrackerProvider;
    this.preloadPlayerExperimentHelperProvider = preloadPlayerExperimentHelperProvider;
    this.playPauseCommandControllerProvider = playPauseCommandControllerProvider;
  }

  /**
   * Six providers are called right away: the primary player provider, main-thread scheduler, audio
   * focus data, audio level provider, preload experiment helper and play/pause controller. Their
   * creation cost and any exception land in this call. The other eleven are wrapped by
   * DoubleCheck.lazy, which calls the provider at most once, on the first Lazy.get(), and returns
   * the cached value after that. Each get() makes new Lazy wrappers, so two PlayerFactory
   * instances share those values only if the bindings themselves are scoped.
   */
  @Override
  public PlayerFactory get() {
    // Arguments are evaluated left to right, so if one provider.get() throws, the providers to its
    // left have already run and no PlayerFactory is returned.
    return newInstance(twitchPlayerProviderProvider.get(), DoubleCheck.lazy(secondaryTwitchPlayerProviderProvider), DoubleCheck.lazy(mediaFilePickerProvider), DoubleCheck.lazy(viewFactoryProvider), DoubleCheck.lazy(adPlayerTimeoutsProvider), DoubleCheck.lazy(clientVideoAdPlaybackTimerProvider), DoubleCheck.lazy(adBreakTimerProvider), mainThreadSchedulerProvider.get(), DoubleCheck.lazy(experimentHelperProvider), audioFocusEventDataProvider.get(), audioLevelProvider.get(), DoubleCheck.lazy(adPlayerMetricsTrackerProvider), DoubleCheck.lazy(preloadViewFactoryProvider), DoubleCheck.lazy(crashReporterUtilProvider), DoubleCheck.lazy(preloadAdPlayerMetricsTrackerProvider), preloadPlayerExperimentHelperProvider.get(), playPauseCommandControllerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same seventeen providers; nothing is resolved
   * here.
   */
  public static PlayerFactory_Factory create(Provider<TwitchPlayerProvider> twitchPlayerProviderProvider,
      Provider<TwitchPlayerProvider> secondaryTwitchPlayerProviderProvider,
      Provider<MediaFilePicker> mediaFilePickerProvider,
      Provider<ClientVideoAdPlayerViewFactory> viewFactoryProvider,
      Provider<AdPlayerTimeouts> adPlayerTimeoutsProvider,
      Provider<ClientVideoAdPlaybackTimer> clientVideoAdPlaybackTimerProvider,
      Provider<AdBreakTimer> adBreakTimerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider,
      Provider<AudioLevelProvider> audioLevelProvider,
      Provider<AdPlayerMetricsTracker> adPlayerMetricsTrackerProvider,
      Provider<PreloadClientVideoAdPlayerViewDelegateFactory> preloadViewFactoryProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<PreloadAdPlayerMetricsTracker> preloadAdPlayerMetricsTrackerProvider,
      Provider<PreloadPlayerExperimentHelper> preloadPlayerExperimentHelperProvider,
      Provider<PlayPauseCommandController> playPauseCommandControllerProvider) {
    return new PlayerFactory_Factory(twitchPlayerProviderProvider, secondaryTwitchPlayerProviderProvider, mediaFilePickerProvider, viewFactoryProvider, adPlayerTimeoutsProvider, clientVideoAdPlaybackTimerProvider, adBreakTimerProvider, mainThreadSchedulerProvider, experimentHelperProvider, audioFocusEventDataProvider, audioLevelProvider, adPlayerMetricsTrackerProvider, preloadViewFactoryProvider, crashReporterUtilProvider, preloadAdPlayerMetricsTrackerProvider, preloadPlayerExperimentHelperProvider, playPauseCommandControllerProvider);
  }

  /**
   * Takes ready values and Lazy handles directly instead of providers, and get() routes through
   * here, so both paths construct PlayerFactory the same way. Here the primary player provider is
   * a plain value and the secondary is a Lazy, so swapping those two would fail to compile, unlike
   * in the constructor.
   */
  public static PlayerFactory newInstance(TwitchPlayerProvider twitchPlayerProvider,
      Lazy<TwitchPlayerProvider> secondaryTwitchPlayerProvider,
      Lazy<MediaFilePicker> mediaFilePicker,
      Lazy<ClientVideoAdPlayerViewFactory> viewFactory,
      Lazy<AdPlayerTimeouts> adPlayerTimeouts,
      Lazy<ClientVideoAdPlaybackTimer> clientVideoAdPlaybackTimer,
      Lazy<AdBreakTimer> adBreakTimer, Scheduler mainThreadScheduler,
      Lazy<ExperimentHelper> experimentHelper,
      DataProvider<AudioFocusEvent> audioFocusEventData, AudioLevelProvider audioLevelProvider,
      Lazy<AdPlayerMetricsTracker> adPlayerMetricsTracker,
      Lazy<PreloadClientVideoAdPlayerViewDelegateFactory> preloadViewFactory,
      Lazy<CrashReporterUtil> crashReporterUtil,
      Lazy<PreloadAdPlayerMetricsTracker> preloadAdPlayerMetricsTracker,
      PreloadPlayerExperimentHelper preloadPlayerExperimentHelper,
      PlayPauseCommandController playPauseCommandController) {
    return new PlayerFactory(twitchPlayerProvider, secondaryTwitchPlayerProvider, mediaFilePicker, viewFactory, adPlayerTimeouts, clientVideoAdPlaybackTimer, adBreakTimer, mainThreadScheduler, experimentHelper, audioFocusEventData, audioLevelProvider, adPlayerMetricsTracker, preloadViewFactory, crashReporterUtil, preloadAdPlayerMetricsTracker, preloadPlayerExperimentHelper, playPauseCommandController);
  }
}
