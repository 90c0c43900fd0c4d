/*
 * Assembles a ChatCommandInterceptorFactory from seven command interceptors, each reached through
 * its own Provider. The providers for the host, raid, marker, vote, block/unblock and list-mods
 * interceptors can be the sibling factories in this package, because a Dagger Factory is itself a
 * Provider. In that case, calling get here triggers get on each of those factories and builds a
 * fresh interceptor graph. The constructor and create only store providers. All resolution happens
 * in get, and newInstance is the single call site of the ChatCommandInterceptorFactory
 * constructor.
 */
package tv.twitch.android.shared.chat.command;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatCommandInterceptorFactory_Factory implements Factory<ChatCommandInterceptorFactory> {
  /**
   * Each field holds the provider, not the interceptor, so no interceptor and none of its own
   * dependencies are created until get runs.
   */
  private final Provider<HostCommandInterceptor> hostCommandInterceptorProvider;

  private final Provider<RaidCommandInterceptor> raidCommandInterceptorProvider;

  private final Provider<MarkerCommandInterceptor> markerCommandInterceptorProvider;

  private final Provider<VoteCommandInterceptor> voteCommandInterceptorProvider;

  private final Provider<WhisperCommandInterceptor> whisperCommandInterceptorProvider;

  private final Provider<BlockAndUnblockCommandInterceptor> blockAndUnblockCommandInterceptorProvider;

  private final Provider<ListModsCommandInterceptor> listModsCommandInterceptorProvider;

  /**
   * Keeps all seven providers exactly as passed; no provider is invoked here.
   */
  public ChatCommandInterceptorFactory_Factory(
      Provider<HostCommandInterceptor> hostCommandInterceptorProvider,
      Provider<RaidCommandInterceptor> raidCommandInterceptorProvider,
      Provider<MarkerCommandInterceptor> markerCommandInterceptorProvider,
      Provider<VoteCommandInterceptor> voteCommandInterceptorProvider,
      Provider<WhisperCommandInterceptor> whisperCommandInterceptorProvider,
      Provider<BlockAndUnblockCommandInterceptor> blockAndUnblockCommandInterceptorProvider,
      Provider<ListModsCommandInterceptor> listModsCommandInterceptorProvider) {
    this.hostCommandInterceptorProvider = hostCommandInterceptorProvider;
    this.raidCommandInterceptorProvider = raidCommandInterceptorProvider;
    this.markerCommandInterceptorProvider = markerCommandInterceptorProvider;
    this.voteCommandInterceptorProvider = voteCommandInterceptorProvider;
    this.whisperCommandInterceptorProvider = whisperCommandInterceptorProvider;
    this.blockAndUnblockCommandInterceptorProvider = blockAndUnblockCommandInterceptorProvider;
    this.listModsCommandInterceptorProvider = listModsCommandInterceptorProvider;
  }

  @Override
  public ChatCommandInterceptorFactory get() {
    // Resolves all seven interceptors eagerly and in a fixed order, host first and list-mods last.
    // An exception from any one provider aborts the whole call, and no
    // ChatCommandInterceptorFactory is returned.
    return newInstance(hostCommandInterceptorProvider.get(), raidCommandInterceptorProvider.get(), markerCommandInterceptorProvider.get(), voteCommandInterceptorProvider.get(), whisperCommandInterceptorProvider.get(), blockAndUnblockCommandInterceptorProvider.get(), listModsCommandInterceptorProvider.get());
  }

  /**
   * Same positional order as the constructor; the seven provider types are all distinct, so a
   * misordered call does not compile.
   */
  public static ChatCommandInterceptorFactory_Factory create(
      Provider<HostCommandInterceptor> hostCommandInterceptorProvider,
      Provider<RaidCommandInterceptor> raidCommandInterceptorProvider,
      Provider<MarkerCommandInterceptor> markerCommandInterceptorProvider,
      Provider<VoteCommandInterceptor> voteCommandInterceptorProvider,
      Provider<WhisperCommandInterceptor> whisperCommandInterceptorProvider,
      Provider<BlockAndUnblockCommandInterceptor> blockAndUnblockCommandInterceptorProvider,
      Provider<ListModsCommandInterceptor> listModsCommandInterceptorProvider) {
    return new ChatCommandInterceptorFactory_Factory(hostCommandInterceptorProvider, raidCommandInterceptorProvider, markerCommandInterceptorProvider, voteCommandInterceptorProvider, whisperCommandInterceptorProvider, blockAndUnblockCommandInterceptorProvider, listModsCommandInterceptorProvider);
  }

  /**
   * Builds the factory from interceptors that are already constructed, forwarding them in the same
   * order without checks.
   */
  public static ChatCommandInterceptorFactory newInstance(
      HostCommandInterceptor hostCommandInterceptor,
      RaidCommandInterceptor raidCommandInterceptor,
      MarkerCommandInterceptor markerCommandInterceptor,
      VoteCommandInterceptor voteCommandInterceptor,
      WhisperCommandInterceptor whisperCommandInterceptor,
      BlockAndUnblockCommandInterceptor blockAndUnblockCommandInterceptor,
      ListModsCommandInterceptor listModsCommandInterceptor) {
    return new ChatCommandInterceptorFactory(hostCommandInterceptor, raidCommandInterceptor, markerCommandInterceptor, voteCommandInterceptor, whisperCommandInterceptor, blockAndUnblockCommandInterceptor, listModsCommandInterceptor);
  }
}
