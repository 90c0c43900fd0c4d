/*
 * Builds a PreloadClientVideoAdPlayerPresenter from fifteen dependency providers. The constructor
 * and create() store the providers, and get() calls every one of them at once, left to right,
 * passing the results to newInstance, which invokes the presenter constructor. Unlike
 * PlayerFactory_Factory, this factory wraps no dependency in a Lazy, so the whole set is created,
 * or fetched if scoped, before the presenter exists. The fifteen parameter types all differ, so a
 * misordered argument list fails to compile rather than wiring in the wrong object.
 */
package com.amazon.ads.video.player.preload;

import com.amazon.ads.video.PauseContentHandler;
import com.amazon.ads.video.ResumeContentHandler;
import com.amazon.ads.video.player.AdBreakTimer;
import com.amazon.ads.video.player.AdPlayerTimeouts;
import com.amazon.ads.video.player.MediaFilePicker;
import com.amazon.ads.video.player.PreloadPlayerExperimentHelper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.player.AudioFocusEvent;
import tv.twitch.android.shared.player.PlayPauseCommandController;
import tv.twitch.android.shared.player.ads.AudioLevelProvider;

public final class PreloadClientVideoAdPlayerPresenter_Factory implements Factory<PreloadClientVideoAdPlayerPresenter> {
  /**
   * PreloadClientVideoAdPlayerViewDelegateFactory_Factory in this package can build this
   * dependency with no arguments.
   */
  private final Provider<PreloadClientVideoAdPlayerViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<MediaFilePicker> mediaFilePickerProvider;

  /**
   * Takes the preload-specific playback timer type, not the ClientVideoAdPlaybackTimer that
   * PlayerFactory_Factory supplies lazily.
   */
  private final Provider<PreloadClientVideoAdPlaybackTimer> preloadClientVideoAdPlaybackTimerProvider;

  /**
   * Holds a Provider of PreloadAdPlayerProvider; calling get() on it resolves that object, which
   * PreloadAdPlayerProvider_Factory builds from two TwitchPlayerProvider values.
   */
  private final Provider<PreloadAdPlayerProvider> preloadAdPlayerProvider;

  /**
   * The pause and resume handlers are separate types, each resolved in get() before the presenter
   * is created.
   */
  private final Provider<PauseContentHandler> pauseContentHandlerProvider;

  private final Provider<ResumeContentHandler> resumeContentHandlerProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  /**
   * The side effects reach the presenter as a plain value, resolved at the same moment as all
   * other dependencies.
   */
  private final Provider<PreloadAdPlayerSideEffects> sideEffectsProvider;

  private final Provider<AdPlayerTimeouts> adPlayerTimeoutsProvider;

  private final Provider<AdBreakTimer> adBreakTimerProvider;

  /**
   * Any Scheduler binding satisfies this parameter, so the type alone does not guarantee that it
   * targets the main thread.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider;

  /**
   * Holds a Provider<AudioLevelProvider>; the value itself is resolved in get().
   */
  private final Provider<AudioLevelProvider> audioLevelProvider;

  private final Provider<PreloadPlayerExperimentHelper> preloadPlayerExperimentHelperProvider;

  private final Provider<PlayPauseCommandController> playPauseCommandControllerProvider;

  /**
   * Stores the fifteen providers without calling them; a null provider is not rejected here.
   */
  public PreloadClientVideoAdPlayerPresenter_Factory(
      Provider<PreloadClientVideoAdPlayerViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<MediaFilePicker> mediaFilePickerProvider,
      Provider<PreloadClientVideoAdPlaybackTimer> preloadClientVideoAdPlaybackTimerProvider,
      Provider<PreloadAdPlayerProvider> preloadAdPlayerProvider,
      Provider<PauseContentHandler> pauseContentHandlerProvider,
      Provider<ResumeContentHandler> resumeContentHandlerProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<PreloadAdPlayerSideEffects> sideEffectsProvider,
      Provider<AdPlayerTimeouts> adPlayerTimeoutsProvider,
      Provider<AdBreakTimer> adBreakTimerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider,
      Provider<AudioLevelProvider> audioLevelProvider,
      Provider<PreloadPlayerExperimentHelper> preloadPlayerExperimentHelperProvider,
      Provider<PlayPauseCommandController> playPauseCommandControllerProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.mediaFilePickerProvider = mediaFilePickerProvider;
    this.preloadClientVideoAdPlaybackTimerProvider = preloadClientVideoAdPlaybackTimerProvider;
    this.preloadAdPlayerProvider = preloadAdPlayerProvider;
    this.pauseContentHandlerProvider = pauseContentHandlerProvider;
    this.resumeContentHandlerProvider = resumeContentHandlerProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
    this.sideEffectsProvider = sideEffectsProvider;
    this.adPlayerTimeoutsProvider = adPlayerTimeoutsProvider;
    this.adBreakTimerProvider = adBreakTimerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.audioFocusEventDataProvider = audioFocusEventDataProvider;
    this.audioLevelProvider = audioLevelProvider;
    this.preloadPlayerExperimentHelperProvider = preloadPlayerExperimentHelperProvider;
    this.playPauseCommandControllerProvider = playPauseCommandControllerProvider;
  }

  /**
   * Each call resolves all fifteen providers and returns a new presenter, so two calls yield two
   * presenters; whether they share dependencies depends on how the bindings are scoped.
   */
  @Override
  public PreloadClientVideoAdPlayerPresenter get() {
    // Providers run in argument order; if one throws, those before it have already run and no
    // presenter is returned.
    return newInstance(viewDelegateFactoryProvider.get(), mediaFilePickerProvider.get(), preloadClientVideoAdPlaybackTimerProvider.get(), preloadAdPlayerProvider.get(), pauseContentHandlerProvider.get(), resumeContentHandlerProvider.get(), crashReporterUtilProvider.get(), sideEffectsProvider.get(), adPlayerTimeoutsProvider.get(), adBreakTimerProvider.get(), mainThreadSchedulerProvider.get(), audioFocusEventDataProvider.get(), audioLevelProvider.get(), preloadPlayerExperimentHelperProvider.get(), playPauseCommandControllerProvider.get());
  }

  /**
   * Same as calling the constructor; nothing is resolved.
   */
  public static PreloadClientVideoAdPlayerPresenter_Factory create(
      Provider<PreloadClientVideoAdPlayerViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<MediaFilePicker> mediaFilePickerProvider,
      Provider<PreloadClientVideoAdPlaybackTimer> preloadClientVideoAdPlaybackTimerProvider,
      Provider<PreloadAdPlayerProvider> preloadAdPlayerProvider,
      Provider<PauseContentHandler> pauseContentHandlerProvider,
      Provider<ResumeContentHandler> resumeContentHandlerProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<PreloadAdPlayerSideEffects> sideEffectsProvider,
      Provider<AdPlayerTimeouts> adPlayerTimeoutsProvider,
      Provider<AdBreakTimer> adBreakTimerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider,
      Provider<AudioLevelProvider> audioLevelProvider,
      Provider<PreloadPlayerExperimentHelper> preloadPlayerExperimentHelperProvider,
      Provider<PlayPauseCommandController> playPauseCommandControllerProvider) {
    return new PreloadClientVideoAdPlayerPresenter_Factory(viewDelegateFactoryProvider, mediaFilePickerProvider, preloadClientVideoAdPlaybackTimerProvider, preloadAdPlayerProvider, pauseContentHandlerProvider, resumeContentHandlerProvider, crashReporterUtilProvider, sideEffectsProvider, adPlayerTimeoutsProvider, adBreakTimerProvider, mainThreadSchedulerProvider, audioFocusEventDataProvider, audioLevelProvider, preloadPlayerExperimentHelperProvider, playPauseCommandControllerProvider);
  }

  /**
   * Lets a caller pass ready instances directly; get() goes through here too, so both paths
   * construct the presenter the same way.
   */
  public static PreloadClientVideoAdPlayerPresenter newInstance(
      PreloadClientVideoAdPlayerViewDelegateFactory viewDelegateFactory,
      MediaFilePicker mediaFilePicker,
      PreloadClientVideoAdPlaybackTimer preloadClientVideoAdPlaybackTimer,
      PreloadAdPlayerProvider preloadAdPlayerProvider, PauseContentHandler pauseContentHandler,
      ResumeContentHandler resumeContentHandler, CrashReporterUtil crashReporterUtil,
      PreloadAdPlayerSideEffects sideEffects, AdPlayerTimeouts adPlayerTimeouts,
      AdBreakTimer adBreakTimer, Scheduler mainThreadScheduler,
      DataProvider<AudioFocusEvent> audioFocusEventData, AudioLevelProvider audioLevelProvider,
      PreloadPlayerExperimentHelper preloadPlayerExperimentHelper,
      PlayPauseCommandController playPauseCommandController) {
    return new PreloadClientVideoAdPlayerPresenter(viewDelegateFactory, mediaFilePicker, preloadClientVideoAdPlaybackTimer, preloadAdPlayerProvider, pauseContentHandler, resumeContentHandler, crashReporterUtil, sideEffects, adPlayerTimeouts, adBreakTimer, mainThreadScheduler, audioFocusEventData, audioLevelProvider, preloadPlayerExperimentHelper, playPauseCommandController);
  }
}
