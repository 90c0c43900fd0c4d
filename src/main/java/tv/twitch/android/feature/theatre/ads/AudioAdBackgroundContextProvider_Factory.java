/*
 * Builds AudioAdBackgroundContextProvider objects for Dagger from a Flowable of AdEvent and an
 * AdSessionContextProvider. get resolves both providers and passes the stream and the session
 * context provider to newInstance, which calls the constructor. create only wraps the two
 * providers.
 */
package tv.twitch.android.feature.theatre.ads;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.shared.ad.context.AdSessionContextProvider;
import tv.twitch.android.shared.ads.models.AdEvent;

public final class AudioAdBackgroundContextProvider_Factory implements Factory<AudioAdBackgroundContextProvider> {
  /**
   * The ad event stream is itself injected, so whether several objects share one Flowable depends
   * on how that binding is scoped.
   */
  private final Provider<Flowable<AdEvent>> adsEventFlowableProvider;

  private final Provider<AdSessionContextProvider> adSessionContextProvider;

  public AudioAdBackgroundContextProvider_Factory(
      Provider<Flowable<AdEvent>> adsEventFlowableProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider) {
    this.adsEventFlowableProvider = adsEventFlowableProvider;
    this.adSessionContextProvider = adSessionContextProvider;
  }

  @Override
  public AudioAdBackgroundContextProvider get() {
    // Resolves the Flowable first, then the session context provider; each call builds a new
    // object unless the binding behind this factory is scoped.
    return newInstance(adsEventFlowableProvider.get(), adSessionContextProvider.get());
  }

  public static AudioAdBackgroundContextProvider_Factory create(
      Provider<Flowable<AdEvent>> adsEventFlowableProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider) {
    return new AudioAdBackgroundContextProvider_Factory(adsEventFlowableProvider, adSessionContextProvider);
  }

  public static AudioAdBackgroundContextProvider newInstance(
      Flowable<AdEvent> adsEventFlowable, AdSessionContextProvider adSessionContextProvider) {
    return new AudioAdBackgroundContextProvider(adsEventFlowable, adSessionContextProvider);
  }
}
