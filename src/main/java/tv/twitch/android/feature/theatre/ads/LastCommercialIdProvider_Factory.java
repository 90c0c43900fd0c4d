/*
 * Builds LastCommercialIdProvider objects for Dagger from a LocalBroadcastManager and an
 * AdSessionContextProvider. get resolves both providers and passes them to newInstance, which
 * calls the constructor with the broadcast manager first. create only wraps the providers.
 */
package tv.twitch.android.feature.theatre.ads;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ad.context.AdSessionContextProvider;

public final class LastCommercialIdProvider_Factory implements Factory<LastCommercialIdProvider> {
  /**
   * Supplies the app-local broadcast manager that the built object receives; the binding decides
   * which instance is given.
   */
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<AdSessionContextProvider> adSessionContextProvider;

  public LastCommercialIdProvider_Factory(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.adSessionContextProvider = adSessionContextProvider;
  }

  @Override
  public LastCommercialIdProvider get() {
    // Both providers are resolved on every call, so a new object results each time unless the
    // binding for it is scoped.
    return newInstance(localBroadcastManagerProvider.get(), adSessionContextProvider.get());
  }

  public static LastCommercialIdProvider_Factory create(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider) {
    return new LastCommercialIdProvider_Factory(localBroadcastManagerProvider, adSessionContextProvider);
  }

  public static LastCommercialIdProvider newInstance(LocalBroadcastManager localBroadcastManager,
      AdSessionContextProvider adSessionContextProvider) {
    // Allows building the object from ready values without providers, with the broadcast manager
    // first and the session context provider second.
    return new LastCommercialIdProvider(localBroadcastManager, adSessionContextProvider);
  }
}
