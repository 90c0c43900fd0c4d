/*
 * Supplies GuestStarDebugChannelPubSubClient objects, which take no dependencies.
 */
package tv.twitch.android.shared.gueststar.network.pubsub;

import dagger.internal.Factory;

public final class GuestStarDebugChannelPubSubClient_Factory implements Factory<GuestStarDebugChannelPubSubClient> {
  @Override
  public GuestStarDebugChannelPubSubClient get() {
    return newInstance();
  }

  public static GuestStarDebugChannelPubSubClient_Factory create() {
    // The factory holds no state, so every create() call returns the same lazily built instance
    // from InstanceHolder, while get() still makes a new client on each call.
    return InstanceHolder.INSTANCE;
  }

  public static GuestStarDebugChannelPubSubClient newInstance() {
    return new GuestStarDebugChannelPubSubClient();
  }

  private static final class InstanceHolder {
    private static final GuestStarDebugChannelPubSubClient_Factory INSTANCE = new GuestStarDebugChannelPubSubClient_Factory();
  }
}
