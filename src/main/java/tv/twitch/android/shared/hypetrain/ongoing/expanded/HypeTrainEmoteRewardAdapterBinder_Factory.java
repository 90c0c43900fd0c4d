/*
 * Builds HypeTrainEmoteRewardAdapterBinder objects from a Context and a TwitchAdapter held behind
 * providers. create() wraps the two providers, and each get() asks both providers for a value and
 * passes them to newInstance, which calls the binder constructor.
 */
package tv.twitch.android.shared.hypetrain.ongoing.expanded;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchAdapter;

public final class HypeTrainEmoteRewardAdapterBinder_Factory implements Factory<HypeTrainEmoteRewardAdapterBinder> {
  private final Provider<Context> contextProvider;

  private final Provider<TwitchAdapter> adapterProvider;

  public HypeTrainEmoteRewardAdapterBinder_Factory(Provider<Context> contextProvider,
      Provider<TwitchAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public HypeTrainEmoteRewardAdapterBinder get() {
    // Both providers are read again on every call, so whether two binders share a context or
    // adapter depends only on what the providers return.
    return newInstance(contextProvider.get(), adapterProvider.get());
  }

  public static HypeTrainEmoteRewardAdapterBinder_Factory create(Provider<Context> contextProvider,
      Provider<TwitchAdapter> adapterProvider) {
    return new HypeTrainEmoteRewardAdapterBinder_Factory(contextProvider, adapterProvider);
  }

  /**
   * Takes ready-made dependencies; get() routes through here so the constructor argument order is
   * fixed in one place.
   */
  public static HypeTrainEmoteRewardAdapterBinder newInstance(Context context,
      TwitchAdapter adapter) {
    return new HypeTrainEmoteRewardAdapterBinder(context, adapter);
  }
}
