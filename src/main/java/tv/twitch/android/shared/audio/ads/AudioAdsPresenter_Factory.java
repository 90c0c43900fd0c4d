/*
 * Supplies AudioAdsPresenter objects from seven providers: the audio ads player presenter, an
 * event reporter, an AudioAdErrorReporter, an AdEvent dispatcher, a LocalBroadcastManager, an ad
 * session context provider and a generic ad player presenter. The constructor and create store the
 * providers. Each get resolves all seven in order and passes them to newInstance, which calls the
 * AudioAdsPresenter constructor with the same ordering. The factory holds no presenter, so whether
 * lookups share one depends on how the component scopes the binding.
 */
package tv.twitch.android.shared.audio.ads;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.ad.context.AdSessionContextProvider;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.tracking.EventReporterKt;
import tv.twitch.android.shared.audio.ads.player.AudioAdsPlayerPresenter;
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter;

public final class AudioAdsPresenter_Factory implements Factory<AudioAdsPresenter> {
  private final Provider<AudioAdsPlayerPresenter> audioAdsPlayerPresenterProvider;

  /**
   * EventReporterKt is resolved here and also, separately, inside the AudioAdErrorReporter that
   * AudioAdErrorReporter_Factory builds. Whether both receive the same reporter depends on that
   * binding's scope.
   */
  private final Provider<EventReporterKt> eventReporterProvider;

  private final Provider<AudioAdErrorReporter> audioAdErrorReporterProvider;

  /**
   * The generic type narrows the dispatcher to AdEvent values, so only a binding for
   * EventDispatcher<AdEvent> satisfies this dependency.
   */
  private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;

  /**
   * Any LocalBroadcastManager binding fits here, for example the one
   * AudioAdsModule_ProvideLocalBroadcastManagerFactory supplies, which never yields null.
   */
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * The field name drops the usual Provider suffix because the dependency type itself is already
   * named AdSessionContextProvider.
   */
  private final Provider<AdSessionContextProvider> adSessionContextProvider;

  /**
   * The presenter takes both this general ad player presenter and the specific
   * AudioAdsPlayerPresenter as separate dependencies.
   */
  private final Provider<IAdPlayerPresenter> adPlayerPresenterProvider;

  public AudioAdsPresenter_Factory(
      Provider<AudioAdsPlayerPresenter> audioAdsPlayerPresenterProvider,
      Provider<EventReporterKt> eventReporterProvider,
      Provider<AudioAdErrorReporter> audioAdErrorReporterProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<IAdPlayerPresenter> adPlayerPresenterProvider) {
    this.audioAdsPlayerPresenterProvider = audioAdsPlayerPresenterProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.audioAdErrorReporterProvider = audioAdErrorReporterProvider;
    this.adEventDispatcherProvider = adEventDispatcherProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.adSessionContextProvider = adSessionContextProvider;
    this.adPlayerPresenterProvider = adPlayerPresenterProvider;
  }

  @Override
  public AudioAdsPresenter get() {
    // All seven providers are resolved on every call, in declaration order. Reordering the
    // arguments of the same type would compile silently and mis-wire the presenter.
    return newInstance(audioAdsPlayerPresenterProvider.get(), eventReporterProvider.get(), audioAdErrorReporterProvider.get(), adEventDispatcherProvider.get(), localBroadcastManagerProvider.get(), adSessionContextProvider.get(), adPlayerPresenterProvider.get());
  }

  /**
   * Static entry point equal to the constructor. The parameter order must match the field
   * declarations above.
   */
  public static AudioAdsPresenter_Factory create(
      Provider<AudioAdsPlayerPresenter> audioAdsPlayerPresenterProvider,
      Provider<EventReporterKt> eventReporterProvider,
      Provider<AudioAdErrorReporter> audioAdErrorReporterProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<IAdPlayerPresenter> adPlayerPresenterProvider) {
    return new AudioAdsPresenter_Factory(audioAdsPlayerPresenterProvider, eventReporterProvider, audioAdErrorReporterProvider, adEventDispatcherProvider, localBroadcastManagerProvider, adSessionContextProvider, adPlayerPresenterProvider);
  }

  /**
   * Builds the presenter directly from already-resolved dependencies, skipping every provider
   * lookup.
   */
  public static AudioAdsPresenter newInstance(AudioAdsPlayerPresenter audioAdsPlayerPresenter,
      EventReporterKt eventReporter, AudioAdErrorReporter audioAdErrorReporter,
      EventDispatcher<AdEvent> adEventDispatcher, LocalBroadcastManager localBroadcastManager,
      AdSessionContextProvider adSessionContextProvider, IAdPlayerPresenter adPlayerPresenter) {
    return new AudioAdsPresenter(audioAdsPlayerPresenter, eventReporter, audioAdErrorReporter, adEventDispatcher, localBroadcastManager, adSessionContextProvider, adPlayerPresenter);
  }
}
