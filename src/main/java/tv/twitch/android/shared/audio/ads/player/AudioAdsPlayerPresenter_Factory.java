/*
 * Builds AudioAdsPlayerPresenter instances for Dagger from fourteen providers, one for each
 * constructor parameter of the presenter. The constructor and the static create method only store
 * the providers, and nothing is resolved at that point. Each get() call resolves every provider in
 * parameter order and passes the results to newInstance. newInstance then calls the presenter
 * constructor with the same fourteen values in the same order. The factory keeps no presenter
 * between calls, so every get() produces a new presenter.
 */
package tv.twitch.android.shared.audio.ads.player;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.models.player.AudioFocusEvent;
import tv.twitch.android.provider.background.audio.IAudioDeviceManager;
import tv.twitch.android.shared.ad.context.AdSessionContextProvider;
import tv.twitch.android.shared.ads.AdsLoudnessNormalizer;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.tracking.AdTracker;
import tv.twitch.android.shared.ads.tracking.EventReporterKt;
import tv.twitch.android.shared.audio.ads.AudioAdErrorReporter;
import tv.twitch.android.shared.player.TwitchPlayerProvider;
import tv.twitch.android.shared.player.ads.AudioLevelProvider;

public final class AudioAdsPlayerPresenter_Factory implements Factory<AudioAdsPlayerPresenter> {
  /**
   * Each field below holds one unresolved provider for a single presenter dependency. All of them
   * are final and set once by the constructor, so the factory itself has no mutable state.
   */
  private final Provider<TwitchPlayerProvider> twitchPlayerProvider;

  private final Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider;

  private final Provider<AudioAdsPlayerTimer> audioAdsPlayerTimerProvider;

  private final Provider<DeviceAudioStatusObserver> deviceAudioStatusObserverProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EventReporterKt> eventReporterProvider;

  private final Provider<AudioAdErrorReporter> audioAdErrorReporterProvider;

  private final Provider<AdTracker> adTrackerProvider;

  /**
   * Supplies the Scheduler that the presenter receives as its mainThreadScheduler argument. The
   * factory passes it on without checking it in any way.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<AdSessionContextProvider> adSessionContextProvider;

  private final Provider<IAudioDeviceManager> audioDeviceManagerProvider;

  /**
   * This field and the next are generic types, so Dagger matches them by their full type
   * arguments: EventDispatcher of AdEvent and DataProvider of AudioFocusEvent.
   */
  private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;

  private final Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider;

  private final Provider<AudioLevelProvider> audioLevelProvider;

  /**
   * Takes the providers in the same order as the fields and does no null checks. A null provider
   * therefore fails only later, when get() dereferences it.
   */
  public AudioAdsPlayerPresenter_Factory(Provider<TwitchPlayerProvider> twitchPlayerProvider,
      Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider,
      Provider<AudioAdsPlayerTimer> audioAdsPlayerTimerProvider,
      Provider<DeviceAudioStatusObserver> deviceAudioStatusObserverProvider,
      Provider<Context> contextProvider,
      Provider<EventReporterKt> eventReporterProvider,
      Provider<AudioAdErrorReporter> audioAdErrorReporterProvider,
      Provider<AdTracker> adTrackerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<IAudioDeviceManager> audioDeviceManagerProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider,
      Provider<AudioLevelProvider> audioLevelProvider) {
    this.twitchPlayerProvider = twitchPlayerProvider;
    this.adsLoudnessNormalizerProvider = adsLoudnessNormalizerProvider;
    this.audioAdsPlayerTimerProvider = audioAdsPlayerTimerProvider;
    this.deviceAudioStatusObserverProvider = deviceAudioStatusObserverProvider;
    this.contextProvider = contextProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.audioAdErrorReporterProvider = audioAdErrorReporterProvider;
    this.adTrackerProvider = adTrackerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.adSessionContextProvider = adSessionContextProvider;
    this.audioDeviceManagerProvider = audioDeviceManagerProvider;
    this.adEventDispatcherProvider = adEventDispatcherProvider;
    this.audioFocusEventDataProvider = audioFocusEventDataProvider;
    this.audioLevelProvider = audioLevelProvider;
  }

  @Override
  public AudioAdsPlayerPresenter get() {
    // Java evaluates these arguments left to right. If one provider's get() throws, the later
    // providers are never called and no presenter is built.
    return newInstance(twitchPlayerProvider.get(), adsLoudnessNormalizerProvider.get(), audioAdsPlayerTimerProvider.get(), deviceAudioStatusObserverProvider.get(), contextProvider.get(), eventReporterProvider.get(), audioAdErrorReporterProvider.get(), adTrackerProvider.get(), mainThreadSchedulerProvider.get(), adSessionContextProvider.get(), audioDeviceManagerProvider.get(), adEventDispatcherProvider.get(), audioFocusEventDataProvider.get(), audioLevelProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It returns a new factory on every
   * call, unlike AudioAdsPlayerTimer_Factory.create, which reuses one instance.
   */
  public static AudioAdsPlayerPresenter_Factory create(
      Provider<TwitchPlayerProvider> twitchPlayerProvider,
      Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider,
      Provider<AudioAdsPlayerTimer> audioAdsPlayerTimerProvider,
      Provider<DeviceAudioStatusObserver> deviceAudioStatusObserverProvider,
      Provider<Context> contextProvider, Provider<EventReporterKt> eventReporterProvider,
      Provider<AudioAdErrorReporter> audioAdErrorReporterProvider,
      Provider<AdTracker> adTrackerProvider, Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<IAudioDeviceManager> audioDeviceManagerProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<DataProvider<AudioFocusEvent>> audioFocusEventDataProvider,
      Provider<AudioLevelProvider> audioLevelProvider) {
    return new AudioAdsPlayerPresenter_Factory(twitchPlayerProvider, adsLoudnessNormalizerProvider, audioAdsPlayerTimerProvider, deviceAudioStatusObserverProvider, contextProvider, eventReporterProvider, audioAdErrorReporterProvider, adTrackerProvider, mainThreadSchedulerProvider, adSessionContextProvider, audioDeviceManagerProvider, adEventDispatcherProvider, audioFocusEventDataProvider, audioLevelProvider);
  }

  /**
   * Builds the presenter directly from values that are already resolved, without going through
   * providers. The argument order must match the presenter constructor's parameter order.
   */
  public static AudioAdsPlayerPresenter newInstance(TwitchPlayerProvider twitchPlayerProvider,
      AdsLoudnessNormalizer adsLoudnessNormalizer, AudioAdsPlayerTimer audioAdsPlayerTimer,
      DeviceAudioStatusObserver deviceAudioStatusObserver, Context context,
      EventReporterKt eventReporter, AudioAdErrorReporter audioAdErrorReporter, AdTracker adTracker,
      Scheduler mainThreadScheduler, AdSessionContextProvider adSessionContextProvider,
      IAudioDeviceManager audioDeviceManager, EventDispatcher<AdEvent> adEventDispatcher,
      DataProvider<AudioFocusEvent> audioFocusEventData, AudioLevelProvider audioLevelProvider) {
    return new AudioAdsPlayerPresenter(twitchPlayerProvider, adsLoudnessNormalizer, audioAdsPlayerTimer, deviceAudioStatusObserver, context, eventReporter, audioAdErrorReporter, adTracker, mainThreadScheduler, adSessionContextProvider, audioDeviceManager, adEventDispatcher, audioFocusEventData, audioLevelProvider);
  }
}
