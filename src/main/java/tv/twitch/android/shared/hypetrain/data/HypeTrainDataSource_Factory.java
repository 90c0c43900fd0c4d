/*
 * Builds HypeTrainDataSource from a pubsub controller, the hype train API and an experiment
 * helper, each drawn from its own Provider. get() resolves the three at call time and delegates to
 * newInstance, which invokes the constructor. create() is a static wrapper that just stores the
 * Providers.
 */
package tv.twitch.android.shared.hypetrain.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApi;

public final class HypeTrainDataSource_Factory implements Factory<HypeTrainDataSource> {
  private final Provider<PubSubController> pubSubControllerProvider;

  private final Provider<HypeTrainApi> hypeTrainApiProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public HypeTrainDataSource_Factory(Provider<PubSubController> pubSubControllerProvider,
      Provider<HypeTrainApi> hypeTrainApiProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.pubSubControllerProvider = pubSubControllerProvider;
    this.hypeTrainApiProvider = hypeTrainApiProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public HypeTrainDataSource get() {
    // No instance is retained, so two get() calls return two separate data sources. Each runs its
    // own constructor against the values the Providers return at that moment.
    return newInstance(pubSubControllerProvider.get(), hypeTrainApiProvider.get(), experimentHelperProvider.get());
  }

  public static HypeTrainDataSource_Factory create(
      Provider<PubSubController> pubSubControllerProvider,
      Provider<HypeTrainApi> hypeTrainApiProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new HypeTrainDataSource_Factory(pubSubControllerProvider, hypeTrainApiProvider, experimentHelperProvider);
  }

  public static HypeTrainDataSource newInstance(PubSubController pubSubController,
      HypeTrainApi hypeTrainApi, ExperimentHelper experimentHelper) {
    return new HypeTrainDataSource(pubSubController, hypeTrainApi, experimentHelper);
  }
}
