/*
 * A Dagger Factory that assembles a ClientVideoAdPlayer from sixteen dependencies. The constructor
 * and create only store providers, and nothing is resolved until get is called. get pulls each
 * provider once per call, in field order, and passes the values to newInstance, which calls the
 * ClientVideoAdPlayer constructor with them in the same positions.
 */
package com.amazon.ads.video.player;

import com.amazon.ads.video.PauseContentHandler;
import com.amazon.ads.video.ResumeContentHandler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporter;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.player.AudioFocusEvent;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.player.PlayPauseCommandController;
import tv.twitch.android.shared.player.TwitchPlayerProvider;
import tv.twitch.android.shared.player.ads.AudioLevelProvider;

@SuppressWarnings("rawtypes")
public final class ClientVideoAdPlayer_Factory implements Factory<ClientVideoAdPlayer> {
  /**
   * There is one provider for each ClientVideoAdPlayer constructor argument. Each field is final
   * and set once in the constructor, so a factory instance always resolves from the same
   * providers.
   */
  private final Provider<TwitchPlayerProvider> twitchPlayerProvider;

  private final Provider<AdPlayerSideEffects> sideEffectsProvider;

  private final Provider<PauseContentHandler> pauseContentHandlerProvider;

  private final Provider<ResumeContentHandler> resumeContentHandlerProvider;

  private final Provider<MediaFilePicker> mediaFilePickerProvider;

  private final Provider<ClientVideoAdPlayerViewFactory> viewFactoryProvider;

  private final Provider<AdPlayerTimeouts> adPlayerTimeoutsProvider;

  private final Provider<ClientVideoAdPlaybackTimer> clientVideoAdPlaybackTimerProvider;

  private final Provider<AdBreakTimer> adBreakTimerProvider;

  /**
   * The name calls this the main-thread scheduler, but its type is a plain RxJava Scheduler, so
   * the player receives whatever Scheduler the binding supplies.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<UnexpectedAdPlayerStateTransitions> unexpectedPlayerStateTransitionsProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * This is a provider of a DataProvider of AudioFocusEvent, and the player is given that
   * DataProvider rather than an event.
   */
  private final Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider;

  /**
   * Despite its name, this field is a Provider of AudioLevelProvider. get calls it once to obtain
   * the AudioLevelProvider itself.
   */
  private final Provider<AudioLevelProvider> audioLevelProvider;

  private final Provider<PlayPauseCommandController> playPauseCommandControllerProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created when the factory
   * is constructed.
   */
  public ClientVideoAdPlayer_Factory(Provider<TwitchPlayerProvider> twitchPlayerProvider,
      Provider<AdPlayerSideEffects> sideEffectsProvider,
      Provider<PauseContentHandler> pauseContentHandlerProvider,
      Provider<ResumeContentHandler> resumeContentHandlerProvider,
      Provider<MediaFilePicker> mediaFilePickerProvider,
      Provider<ClientVideoAdPlayerViewFactory> viewFactoryProvider,
      Provider<AdPlayerTimeouts> adPlayerTimeoutsProvider,
      Provider<ClientVideoAdPlaybackTimer> clientVideoAdPlaybackTimerProvider,
      Provider<AdBreakTimer> adBreakTimerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<UnexpectedAdPlayerStateTransitions> unexpectedPlayerStateTransitionsProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider,
      Provider<AudioLevelProvider> audioLevelProvider,
      Provider<PlayPauseCommandController> playPauseCommandControllerProvider) {
    this.twitchPlayerProvider = twitchPlayerProvider;
    this.sideEffectsProvider = sideEffectsProvider;
    this.pauseContentHandlerProvider = pauseContentHandlerProvider;
    this.resumeContentHandlerProvider = resumeContentHandlerProvider;
    this.mediaFilePickerProvider = mediaFilePickerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.adPlayerTimeoutsProvider = adPlayerTimeoutsProvider;
    this.clientVideoAdPlaybackTimerProvider = clientVideoAdPlaybackTimerProvider;
    this.adBreakTimerProvider = adBreakTimerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.unexpectedPlayerStateTransitionsProvider = unexpectedPlayerStateTransitionsProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.audioFocusEventDataProvider = audioFocusEventDataProvider;
    this.audioLevelProvider = audioLevelProvider;
    this.playPauseCommandControllerProvider = playPauseCommandControllerProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public ClientVideoAdPlayer get() {
    // Calls get on every provider exactly once, left to right in parameter order. Each provider's
    // scoping decides whether repeated calls share instances, but the ClientVideoAdPlayer itself
    // is new on every call. If a provider throws, no player is built and the providers after it
    // are not called.
    return newInstance(twitchPlayerProvider.get(), sideEffectsProvider.get(), pauseContentHandlerProvider.get(), resumeContentHandlerProvider.get(), mediaFilePickerProvider.get(), viewFactoryProvider.get(), adPlayerTimeoutsProvider.get(), clientVideoAdPlaybackTimerProvider.get(), adBreakTimerProvider.get(), mainThreadSchedulerProvider.get(), unexpectedPlayerStateTransitionsProvider.get(), crashReporterProvider.get(), experimentHelperProvider.get(), audioFocusEventDataProvider.get(), audioLevelProvider.get(), playPauseCommandControllerProvider.get());
  }

  /**
   * Static twin of the constructor: it takes the same sixteen providers in the same order and
   * returns a new factory.
   */
  public static ClientVideoAdPlayer_Factory create(
      Provider<TwitchPlayerProvider> twitchPlayerProvider,
      Provider<AdPlayerSideEffects> sideEffectsProvider,
      Provider<PauseContentHandler> pauseContentHandlerProvider,
      Provider<ResumeContentHandler> resumeContentHandlerProvider,
      Provider<MediaFilePicker> mediaFilePickerProvider,
      Provider<ClientVideoAdPlayerViewFactory> viewFactoryProvider,
      Provider<AdPlayerTimeouts> adPlayerTimeoutsProvider,
      Provider<ClientVideoAdPlaybackTimer> clientVideoAdPlaybackTimerProvider,
      Provider<AdBreakTimer> adBreakTimerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<UnexpectedAdPlayerStateTransitions> unexpectedPlayerStateTransitionsProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider,
      Provider<AudioLevelProvider> audioLevelProvider,
      Provider<PlayPauseCommandController> playPauseCommandControllerProvider) {
    return new ClientVideoAdPlayer_Factory(twitchPlayerProvider, sideEffectsProvider, pauseContentHandlerProvider, resumeContentHandlerProvider, mediaFilePickerProvider, viewFactoryProvider, adPlayerTimeoutsProvider, clientVideoAdPlaybackTimerProvider, adBreakTimerProvider, mainThreadSchedulerProvider, unexpectedPlayerStateTransitionsProvider, crashReporterProvider, experimentHelperProvider, audioFocusEventDataProvider, audioLevelProvider, playPauseCommandControllerProvider);
  }

  /**
   * Builds the player from dependencies that are already resolved, without providers. The
   * parameters have distinct declared types, so unless one type is assignable to another, a
   * swapped argument here or in get fails to compile.
   */
  public static ClientVideoAdPlayer newInstance(TwitchPlayerProvider twitchPlayerProvider,
      AdPlayerSideEffects sideEffects, PauseContentHandler pauseContentHandler,
      ResumeContentHandler resumeContentHandler, MediaFilePicker mediaFilePicker,
      ClientVideoAdPlayerViewFactory viewFactory, AdPlayerTimeouts adPlayerTimeouts,
      ClientVideoAdPlaybackTimer clientVideoAdPlaybackTimer, AdBreakTimer adBreakTimer,
      Scheduler mainThreadScheduler,
      UnexpectedAdPlayerStateTransitions unexpectedPlayerStateTransitions,
      CrashReporter crashReporter, ExperimentHelper experimentHelper,
      DataProvider<AudioFocusEvent> audioFocusEventData, AudioLevelProvider audioLevelProvider,
      PlayPauseCommandController playPauseCommandController) {
    // Arguments are passed by position in the order received, so reordering the
    // ClientVideoAdPlayer constructor means reordering this call too.
    return new ClientVideoAdPlayer(twitchPlayerProvider, sideEffects, pauseContentHandler, resumeContentHandler, mediaFilePicker, viewFactory, adPlayerTimeouts, clientVideoAdPlaybackTimer, adBreakTimer, mainThreadScheduler, unexpectedPlayerStateTransitions, crashReporter, experimentHelper, audioFocusEventData, audioLevelProvider, playPauseCommandController);
  }
}
