/*
 * Builds VodCountessUpdater objects for Dagger: the factory keeps a Provider of IVodApi, and get()
 * takes one IVodApi from it and passes it to newInstance, which calls the constructor.
 */
package tv.twitch.android.feature.theatre.vod;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.IVodApi;

public final class VodCountessUpdater_Factory implements Factory<VodCountessUpdater> {
  private final Provider<IVodApi> vodApiProvider;

  public VodCountessUpdater_Factory(Provider<IVodApi> vodApiProvider) {
    this.vodApiProvider = vodApiProvider;
  }

  @Override
  public VodCountessUpdater get() {
    // Each call constructs a new updater; whether the IVodApi is shared between them depends on
    // the provider.
    return newInstance(vodApiProvider.get());
  }

  public static VodCountessUpdater_Factory create(Provider<IVodApi> vodApiProvider) {
    return new VodCountessUpdater_Factory(vodApiProvider);
  }

  public static VodCountessUpdater newInstance(IVodApi vodApi) {
    return new VodCountessUpdater(vodApi);
  }
}
