/*
 * Supplies the IMultiplayerAdsInputProvider binding. get pulls a MultiplayerAdsInputProvider from
 * the stored provider and hands it, with the stored module, to the static provide method. That
 * method calls the module's own provide method. The constructor and create only store the module
 * and provider, so nothing is resolved until get runs.
 */
package tv.twitch.android.feature.mads.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.mads.MultiplayerAdsInputProvider;
import tv.twitch.android.provider.multiplayer.ads.IMultiplayerAdsInputProvider;

public final class MultiplayerAdsModule_ProvideMultiplayerAdsInputProviderFactory implements Factory<IMultiplayerAdsInputProvider> {
  private final MultiplayerAdsModule module;
  private final Provider<MultiplayerAdsInputProvider> multiplayerAdsInputProvider;

  public MultiplayerAdsModule_ProvideMultiplayerAdsInputProviderFactory(
      MultiplayerAdsModule module,
      Provider<MultiplayerAdsInputProvider> multiplayerAdsInputProvider) {
    this.module = module;
    this.multiplayerAdsInputProvider = multiplayerAdsInputProvider;
  }

  @Override
  public IMultiplayerAdsInputProvider get() {
    // The provider is asked again on every call, and this factory caches nothing itself.
    return provideMultiplayerAdsInputProvider(module, multiplayerAdsInputProvider.get());
  }

  public static MultiplayerAdsModule_ProvideMultiplayerAdsInputProviderFactory create(
      MultiplayerAdsModule module,
      Provider<MultiplayerAdsInputProvider> multiplayerAdsInputProvider) {
    return new MultiplayerAdsModule_ProvideMultiplayerAdsInputProviderFactory(module, multiplayerAdsInputProvider);
  }

  public static IMultiplayerAdsInputProvider provideMultiplayerAdsInputProvider(MultiplayerAdsModule instance,
      MultiplayerAdsInputProvider multiplayerAdsInputProvider) {
    // A null return from the module fails here with an exception, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiplayerAdsInputProvider(multiplayerAdsInputProvider));
  }
}
