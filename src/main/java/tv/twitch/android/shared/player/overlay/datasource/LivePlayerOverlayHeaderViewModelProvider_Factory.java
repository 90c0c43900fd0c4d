/*
 * Builds LivePlayerOverlayHeaderViewModelProvider objects from three data sources: a clips-enabled
 * flag, a cast-availability flag and a TwitchRadioActiveState. get() resolves each Provider at
 * call time and passes the results to newInstance, which calls the constructor directly. create
 * wraps the providers in a new factory.
 */
package tv.twitch.android.shared.player.overlay.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TwitchRadioActiveState;

public final class LivePlayerOverlayHeaderViewModelProvider_Factory implements Factory<LivePlayerOverlayHeaderViewModelProvider> {
  private final Provider<DataProvider<Boolean>> isClipsEnabledProvider;

  private final Provider<DataProvider<Boolean>> castAvailabilityProvider;

  private final Provider<DataProvider<TwitchRadioActiveState>> twitchRadioActiveProvider;

  public LivePlayerOverlayHeaderViewModelProvider_Factory(
      Provider<DataProvider<Boolean>> isClipsEnabledProvider,
      Provider<DataProvider<Boolean>> castAvailabilityProvider,
      Provider<DataProvider<TwitchRadioActiveState>> twitchRadioActiveProvider) {
    this.isClipsEnabledProvider = isClipsEnabledProvider;
    this.castAvailabilityProvider = castAvailabilityProvider;
    this.twitchRadioActiveProvider = twitchRadioActiveProvider;
  }

  @Override
  public LivePlayerOverlayHeaderViewModelProvider get() {
    // The first two arguments have the same type, DataProvider<Boolean>, so swapping them would
    // still compile but would feed the cast flag in as the clips flag; the order must match the
    // constructor.
    return newInstance(isClipsEnabledProvider.get(), castAvailabilityProvider.get(), twitchRadioActiveProvider.get());
  }

  public static LivePlayerOverlayHeaderViewModelProvider_Factory create(
      Provider<DataProvider<Boolean>> isClipsEnabledProvider,
      Provider<DataProvider<Boolean>> castAvailabilityProvider,
      Provider<DataProvider<TwitchRadioActiveState>> twitchRadioActiveProvider) {
    return new LivePlayerOverlayHeaderViewModelProvider_Factory(isClipsEnabledProvider, castAvailabilityProvider, twitchRadioActiveProvider);
  }

  /**
   * Callers that already hold resolved sources can use this directly; it applies the same argument
   * order as get().
   */
  public static LivePlayerOverlayHeaderViewModelProvider newInstance(
      DataProvider<Boolean> isClipsEnabledProvider,
      DataProvider<Boolean> castAvailabilityProvider,
      DataProvider<TwitchRadioActiveState> twitchRadioActiveProvider) {
    return new LivePlayerOverlayHeaderViewModelProvider(isClipsEnabledProvider, castAvailabilityProvider, twitchRadioActiveProvider);
  }
}
