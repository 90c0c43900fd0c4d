/*
 * A Dagger Factory for AdBitRateReducer. It holds providers for the NetworkManager and the
 * Experience and resolves both only when get is called, returning a new reducer each time.
 */
package com.amazon.ads.video.player;

import com.amazon.ads.video.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;

@SuppressWarnings("rawtypes")
public final class AdBitRateReducer_Factory implements Factory<AdBitRateReducer> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<Experience> experienceProvider;

  public AdBitRateReducer_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<Experience> experienceProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.experienceProvider = experienceProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public AdBitRateReducer get() {
    // The network manager is fetched before the experience, which matches the parameter order of
    // newInstance and of the reducer's constructor.
    return newInstance(networkManagerProvider.get(), experienceProvider.get());
  }

  public static AdBitRateReducer_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<Experience> experienceProvider) {
    return new AdBitRateReducer_Factory(networkManagerProvider, experienceProvider);
  }

  public static AdBitRateReducer newInstance(NetworkManager networkManager,
      Experience experience) {
    return new AdBitRateReducer(networkManager, experience);
  }
}
