/*
 * Supplies TheatreOverlaySubscribeButtonDisplayTriggersFetcher to Dagger from six providers:
 * predictions, pub-sub, chat connection, the account manager, dates and the subscribe button
 * experiment. get resolves five of them into instances at build time. It passes the chat
 * connection controller on as its Provider, so the fetcher itself decides when, or whether, to
 * call get on it. The constructor and create only keep the providers, and newInstance does the
 * construction.
 */
package tv.twitch.android.shared.subscriptions.overlay;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IChatConnectionController;
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperiment;
import tv.twitch.android.shared.community.points.data.IPredictionsProvider;
import tv.twitch.android.util.CoreDateUtil;

public final class TheatreOverlaySubscribeButtonDisplayTriggersFetcher_Factory implements Factory<TheatreOverlaySubscribeButtonDisplayTriggersFetcher> {
  private final Provider<IPredictionsProvider> predictionsProvider;

  private final Provider<PubSubController> pubSubControllerProvider;

  /**
   * This is the only dependency of the fetcher that get() forwards unresolved. The fetcher
   * receives this Provider object rather than a controller.
   */
  private final Provider<IChatConnectionController> chatConnectionControllerProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<TheatreOverlaySubscribeButtonExperiment> theatreOverlaySubscribeButtonExperimentProvider;

  /**
   * No provider is called here, so building the factory creates none of its dependencies.
   */
  public TheatreOverlaySubscribeButtonDisplayTriggersFetcher_Factory(
      Provider<IPredictionsProvider> predictionsProvider,
      Provider<PubSubController> pubSubControllerProvider,
      Provider<IChatConnectionController> chatConnectionControllerProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<TheatreOverlaySubscribeButtonExperiment> theatreOverlaySubscribeButtonExperimentProvider) {
    this.predictionsProvider = predictionsProvider;
    this.pubSubControllerProvider = pubSubControllerProvider;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.theatreOverlaySubscribeButtonExperimentProvider = theatreOverlaySubscribeButtonExperimentProvider;
  }

  @Override
  public TheatreOverlaySubscribeButtonDisplayTriggersFetcher get() {
    // chatConnectionControllerProvider is passed without .get(), which matches the Provider
    // parameter of newInstance. Passing a resolved controller would not compile against that
    // signature. The other five are resolved left to right, and each call yields a new fetcher.
    return newInstance(predictionsProvider.get(), pubSubControllerProvider.get(), chatConnectionControllerProvider, accountManagerProvider.get(), coreDateUtilProvider.get(), theatreOverlaySubscribeButtonExperimentProvider.get());
  }

  public static TheatreOverlaySubscribeButtonDisplayTriggersFetcher_Factory create(
      Provider<IPredictionsProvider> predictionsProvider,
      Provider<PubSubController> pubSubControllerProvider,
      Provider<IChatConnectionController> chatConnectionControllerProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<TheatreOverlaySubscribeButtonExperiment> theatreOverlaySubscribeButtonExperimentProvider) {
    return new TheatreOverlaySubscribeButtonDisplayTriggersFetcher_Factory(predictionsProvider, pubSubControllerProvider, chatConnectionControllerProvider, accountManagerProvider, coreDateUtilProvider, theatreOverlaySubscribeButtonExperimentProvider);
  }

  /**
   * Mixes resolved instances with one Provider. A caller building the fetcher by hand must pass a
   * Provider for the chat connection controller, not the controller itself.
   */
  public static TheatreOverlaySubscribeButtonDisplayTriggersFetcher newInstance(
      IPredictionsProvider predictionsProvider, PubSubController pubSubController,
      Provider<IChatConnectionController> chatConnectionControllerProvider,
      TwitchAccountManager accountManager, CoreDateUtil coreDateUtil,
      TheatreOverlaySubscribeButtonExperiment theatreOverlaySubscribeButtonExperiment) {
    return new TheatreOverlaySubscribeButtonDisplayTriggersFetcher(predictionsProvider, pubSubController, chatConnectionControllerProvider, accountManager, coreDateUtil, theatreOverlaySubscribeButtonExperiment);
  }
}
