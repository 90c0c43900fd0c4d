/*
 * Builds SureStreamAdEventDispatcher instances from an ad event dispatcher and a data provider of
 * player ad events. get resolves both providers at call time and hands them to newInstance, which
 * calls the constructor directly. create only stores the providers.
 */
package tv.twitch.android.shared.ads.surestream;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.models.player.PlayerEvent;
import tv.twitch.android.shared.ads.models.AdEvent;

public final class SureStreamAdEventDispatcher_Factory implements Factory<SureStreamAdEventDispatcher> {
  private final Provider<EventDispatcher<AdEvent>> adEventsDispatcherProvider;

  /**
   * Despite the field name, this holds a Provider of a DataProvider, so calling get on it yields
   * the DataProvider itself, not player data.
   */
  private final Provider<DataProvider<PlayerEvent.Ads>> adPlayerDataProvider;

  public SureStreamAdEventDispatcher_Factory(
      Provider<EventDispatcher<AdEvent>> adEventsDispatcherProvider,
      Provider<DataProvider<PlayerEvent.Ads>> adPlayerDataProvider) {
    this.adEventsDispatcherProvider = adEventsDispatcherProvider;
    this.adPlayerDataProvider = adPlayerDataProvider;
  }

  @Override
  public SureStreamAdEventDispatcher get() {
    return newInstance(adEventsDispatcherProvider.get(), adPlayerDataProvider.get());
  }

  public static SureStreamAdEventDispatcher_Factory create(
      Provider<EventDispatcher<AdEvent>> adEventsDispatcherProvider,
      Provider<DataProvider<PlayerEvent.Ads>> adPlayerDataProvider) {
    return new SureStreamAdEventDispatcher_Factory(adEventsDispatcherProvider, adPlayerDataProvider);
  }

  public static SureStreamAdEventDispatcher newInstance(
      EventDispatcher<AdEvent> adEventsDispatcher,
      DataProvider<PlayerEvent.Ads> adPlayerDataProvider) {
    // Each call returns a new dispatcher wrapping the given dependencies.
    return new SureStreamAdEventDispatcher(adEventsDispatcher, adPlayerDataProvider);
  }
}
