/*
 * Builds AdPlayerState objects for Dagger. Each get() pulls the ad event Flowable from the
 * injected provider at that moment and passes it to the constructor, so every call yields a new
 * AdPlayerState.
 */
package tv.twitch.android.shared.player.ads;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.models.AdEvent;

public final class AdPlayerState_Factory implements Factory<AdPlayerState> {
  private final Provider<Flowable<AdEvent>> adEventsFlowableProvider;

  public AdPlayerState_Factory(Provider<Flowable<AdEvent>> adEventsFlowableProvider) {
    this.adEventsFlowableProvider = adEventsFlowableProvider;
  }

  @Override
  public AdPlayerState get() {
    return newInstance(adEventsFlowableProvider.get());
  }

  public static AdPlayerState_Factory create(
      Provider<Flowable<AdEvent>> adEventsFlowableProvider) {
    return new AdPlayerState_Factory(adEventsFlowableProvider);
  }

  /**
   * Static path for callers that already hold the Flowable, skipping the provider entirely.
   */
  public static AdPlayerState newInstance(Flowable<AdEvent> adEventsFlowable) {
    return new AdPlayerState(adEventsFlowable);
  }
}
