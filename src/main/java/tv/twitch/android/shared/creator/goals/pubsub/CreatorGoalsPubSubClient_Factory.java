/*
 * Supplies CreatorGoalsPubSubClient objects for Dagger from one PubSubController provider. get
 * resolves the controller and passes it to newInstance, which constructs a new client on every
 * call.
 */
package tv.twitch.android.shared.creator.goals.pubsub;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;

public final class CreatorGoalsPubSubClient_Factory implements Factory<CreatorGoalsPubSubClient> {
  private final Provider<PubSubController> pubSubControllerProvider;

  public CreatorGoalsPubSubClient_Factory(Provider<PubSubController> pubSubControllerProvider) {
    this.pubSubControllerProvider = pubSubControllerProvider;
  }

  @Override
  public CreatorGoalsPubSubClient get() {
    // Two calls give two separate clients; they share one controller only if the controller
    // provider is scoped.
    return newInstance(pubSubControllerProvider.get());
  }

  public static CreatorGoalsPubSubClient_Factory create(
      Provider<PubSubController> pubSubControllerProvider) {
    return new CreatorGoalsPubSubClient_Factory(pubSubControllerProvider);
  }

  public static CreatorGoalsPubSubClient newInstance(PubSubController pubSubController) {
    return new CreatorGoalsPubSubClient(pubSubController);
  }
}
