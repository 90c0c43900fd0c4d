/*
 * Supplies GuestStarChannelPubSubClient objects built around a PubSubController taken from the one
 * injected provider. create keeps the provider unresolved. get() resolves it on each call and
 * passes it to newInstance, which calls the client constructor, so every get() returns a new
 * client wrapping whatever controller the provider gives.
 */
package tv.twitch.android.shared.gueststar.network.pubsub;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;

public final class GuestStarChannelPubSubClient_Factory implements Factory<GuestStarChannelPubSubClient> {
  private final Provider<PubSubController> pubsubControllerProvider;

  public GuestStarChannelPubSubClient_Factory(Provider<PubSubController> pubsubControllerProvider) {
    this.pubsubControllerProvider = pubsubControllerProvider;
  }

  @Override
  public GuestStarChannelPubSubClient get() {
    return newInstance(pubsubControllerProvider.get());
  }

  public static GuestStarChannelPubSubClient_Factory create(
      Provider<PubSubController> pubsubControllerProvider) {
    return new GuestStarChannelPubSubClient_Factory(pubsubControllerProvider);
  }

  public static GuestStarChannelPubSubClient newInstance(PubSubController pubsubController) {
    return new GuestStarChannelPubSubClient(pubsubController);
  }
}
