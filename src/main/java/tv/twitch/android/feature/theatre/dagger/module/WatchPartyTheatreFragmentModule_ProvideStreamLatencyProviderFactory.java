/*
 * Builds the StreamLatencyProvider used by the watch party sync, from three inputs: a
 * TwitchStreamPlayerPresenterHolder, a TwitchAccountManager, and a channel id bound as an Integer.
 * Each get() resolves all three providers and calls provideStreamLatencyProvider on the module. A
 * null result is rejected.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.theatre.watchparty.TwitchStreamPlayerPresenterHolder;
import tv.twitch.android.shared.watchpartysdk.sync.StreamLatencyProvider;

public final class WatchPartyTheatreFragmentModule_ProvideStreamLatencyProviderFactory implements Factory<StreamLatencyProvider> {
  private final WatchPartyTheatreFragmentModule module;

  private final Provider<TwitchStreamPlayerPresenterHolder> streamPlayerPresenterHolderProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  /**
   * The channel id is injected as a boxed Integer through a Provider. It is fetched fresh on each
   * get().
   */
  private final Provider<Integer> channelIdProvider;

  public WatchPartyTheatreFragmentModule_ProvideStreamLatencyProviderFactory(
      WatchPartyTheatreFragmentModule module,
      Provider<TwitchStreamPlayerPresenterHolder> streamPlayerPresenterHolderProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<Integer> channelIdProvider) {
    this.module = module;
    this.streamPlayerPresenterHolderProvider = streamPlayerPresenterHolderProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.channelIdProvider = channelIdProvider;
  }

  @Override
  public StreamLatencyProvider get() {
    // The arguments are resolved left to right: holder, account manager, then channel id. An
    // exception from an earlier provider stops the later ones and skips the module call.
    return provideStreamLatencyProvider(module, streamPlayerPresenterHolderProvider.get(), twitchAccountManagerProvider.get(), channelIdProvider.get());
  }

  public static WatchPartyTheatreFragmentModule_ProvideStreamLatencyProviderFactory create(
      WatchPartyTheatreFragmentModule module,
      Provider<TwitchStreamPlayerPresenterHolder> streamPlayerPresenterHolderProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<Integer> channelIdProvider) {
    return new WatchPartyTheatreFragmentModule_ProvideStreamLatencyProviderFactory(module, streamPlayerPresenterHolderProvider, twitchAccountManagerProvider, channelIdProvider);
  }

  public static StreamLatencyProvider provideStreamLatencyProvider(
      WatchPartyTheatreFragmentModule instance,
      TwitchStreamPlayerPresenterHolder streamPlayerPresenterHolder,
      TwitchAccountManager twitchAccountManager, Integer channelId) {
    // The boxed channel id is forwarded exactly as the provider returned it. A null
    // StreamLatencyProvider from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamLatencyProvider(streamPlayerPresenterHolder, twitchAccountManager, channelId));
  }
}
