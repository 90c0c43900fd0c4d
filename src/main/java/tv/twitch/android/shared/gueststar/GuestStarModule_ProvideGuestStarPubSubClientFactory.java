/*
 * Chooses the guest star channel pub-sub client for Dagger through
 * GuestStarModule.provideGuestStarPubSubClient. get() resolves only the Boolean debug flag and
 * hands the module both client providers unresolved, so the module can resolve just the client it
 * picks. The result goes through Preconditions.checkNotNullFromProvides, so a null from the module
 * fails at injection time rather than later.
 */
package tv.twitch.android.shared.gueststar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.gueststar.network.pubsub.GuestStarChannelPubSubClient;
import tv.twitch.android.shared.gueststar.network.pubsub.GuestStarDebugChannelPubSubClient;
import tv.twitch.android.shared.gueststar.network.pubsub.IGuestStarChannelPubSubClient;

public final class GuestStarModule_ProvideGuestStarPubSubClientFactory implements Factory<IGuestStarChannelPubSubClient> {
  private final GuestStarModule module;

  /**
   * Unboxed to a primitive boolean when get() passes it on, so a null from this provider would
   * throw NullPointerException there.
   */
  private final Provider<Boolean> debugEventsEnabledProvider;

  /**
   * Passed through as a provider, so this factory never builds the debug client; it exists only if
   * the module resolves it.
   */
  private final Provider<GuestStarDebugChannelPubSubClient> debugGuestStarPubSubClientProvider;

  /**
   * Also passed through unresolved; whichever client the module does not pick is not built by this
   * factory.
   */
  private final Provider<GuestStarChannelPubSubClient> guestStarPubSubClientProvider;

  public GuestStarModule_ProvideGuestStarPubSubClientFactory(GuestStarModule module,
      Provider<Boolean> debugEventsEnabledProvider,
      Provider<GuestStarDebugChannelPubSubClient> debugGuestStarPubSubClientProvider,
      Provider<GuestStarChannelPubSubClient> guestStarPubSubClientProvider) {
    this.module = module;
    this.debugEventsEnabledProvider = debugEventsEnabledProvider;
    this.debugGuestStarPubSubClientProvider = debugGuestStarPubSubClientProvider;
    this.guestStarPubSubClientProvider = guestStarPubSubClientProvider;
  }

  @Override
  public IGuestStarChannelPubSubClient get() {
    return provideGuestStarPubSubClient(module, debugEventsEnabledProvider.get(), debugGuestStarPubSubClientProvider, guestStarPubSubClientProvider);
  }

  public static GuestStarModule_ProvideGuestStarPubSubClientFactory create(GuestStarModule module,
      Provider<Boolean> debugEventsEnabledProvider,
      Provider<GuestStarDebugChannelPubSubClient> debugGuestStarPubSubClientProvider,
      Provider<GuestStarChannelPubSubClient> guestStarPubSubClientProvider) {
    return new GuestStarModule_ProvideGuestStarPubSubClientFactory(module, debugEventsEnabledProvider, debugGuestStarPubSubClientProvider, guestStarPubSubClientProvider);
  }

  public static IGuestStarChannelPubSubClient provideGuestStarPubSubClient(GuestStarModule instance,
      boolean debugEventsEnabled,
      Provider<GuestStarDebugChannelPubSubClient> debugGuestStarPubSubClientProvider,
      Provider<GuestStarChannelPubSubClient> guestStarPubSubClientProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because
    // this binding is non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestStarPubSubClient(debugEventsEnabled, debugGuestStarPubSubClientProvider, guestStarPubSubClientProvider));
  }
}
