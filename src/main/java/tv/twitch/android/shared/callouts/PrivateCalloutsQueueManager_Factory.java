/*
 * Builds PrivateCalloutsQueueManager instances for Dagger from seven providers: chat properties,
 * the private callouts pub-sub client and parser, the private callouts and animated emotes
 * experiments, the community moment parser and the user preferences service manager. create and
 * the constructor only store the providers. get resolves all seven eagerly and passes them to
 * newInstance, which calls the queue manager constructor with them in the same order.
 */
package tv.twitch.android.shared.callouts;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment;
import tv.twitch.android.shared.callouts.data.IPrivateCalloutsPubSubClient;
import tv.twitch.android.shared.chat.settings.data.UserPreferencesServiceManager;

/**
 * PrivateCalloutsExperiment, IChatPropertiesProvider and UserPreferencesServiceManager are also
 * inputs to PrivateCalloutsPresenter_Factory. Whether both factories receive the same objects
 * depends on how the providers bound for those types are scoped.
 */
public final class PrivateCalloutsQueueManager_Factory implements Factory<PrivateCalloutsQueueManager> {
  private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

  private final Provider<IPrivateCalloutsPubSubClient> privateCalloutsPubSubClientProvider;

  private final Provider<PrivateCalloutsPubSubParser> privateCalloutsPubSubParserProvider;

  private final Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider;

  private final Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider;

  private final Provider<PrivateCalloutsCommunityMomentParser> privateCalloutsCommunityMomentParserProvider;

  private final Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider;

  /**
   * Assigns each provider to its field without calling it, so no dependency is created until get
   * runs.
   */
  public PrivateCalloutsQueueManager_Factory(
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<IPrivateCalloutsPubSubClient> privateCalloutsPubSubClientProvider,
      Provider<PrivateCalloutsPubSubParser> privateCalloutsPubSubParserProvider,
      Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider,
      Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider,
      Provider<PrivateCalloutsCommunityMomentParser> privateCalloutsCommunityMomentParserProvider,
      Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider) {
    this.chatPropertiesProvider = chatPropertiesProvider;
    this.privateCalloutsPubSubClientProvider = privateCalloutsPubSubClientProvider;
    this.privateCalloutsPubSubParserProvider = privateCalloutsPubSubParserProvider;
    this.privateCalloutsExperimentProvider = privateCalloutsExperimentProvider;
    this.animatedEmotesExperimentProvider = animatedEmotesExperimentProvider;
    this.privateCalloutsCommunityMomentParserProvider = privateCalloutsCommunityMomentParserProvider;
    this.userPreferencesServiceManagerProvider = userPreferencesServiceManagerProvider;
  }

  @Override
  public PrivateCalloutsQueueManager get() {
    // No input is wrapped in Lazy, so every dependency, including the pub-sub client and both
    // parsers, is obtained before the queue manager exists. Each call yields a new queue manager.
    return newInstance(chatPropertiesProvider.get(), privateCalloutsPubSubClientProvider.get(), privateCalloutsPubSubParserProvider.get(), privateCalloutsExperimentProvider.get(), animatedEmotesExperimentProvider.get(), privateCalloutsCommunityMomentParserProvider.get(), userPreferencesServiceManagerProvider.get());
  }

  /**
   * Mirrors the constructor parameter list and returns a new factory on each call, unlike the
   * single holder instance that the parser factory hands out.
   */
  public static PrivateCalloutsQueueManager_Factory create(
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<IPrivateCalloutsPubSubClient> privateCalloutsPubSubClientProvider,
      Provider<PrivateCalloutsPubSubParser> privateCalloutsPubSubParserProvider,
      Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider,
      Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider,
      Provider<PrivateCalloutsCommunityMomentParser> privateCalloutsCommunityMomentParserProvider,
      Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider) {
    return new PrivateCalloutsQueueManager_Factory(chatPropertiesProvider, privateCalloutsPubSubClientProvider, privateCalloutsPubSubParserProvider, privateCalloutsExperimentProvider, animatedEmotesExperimentProvider, privateCalloutsCommunityMomentParserProvider, userPreferencesServiceManagerProvider);
  }

  /**
   * Builds the queue manager from values that are already resolved. Parameter order follows the
   * queue manager constructor, and all seven types differ, so a mismatched order would fail to
   * compile rather than route a dependency to the wrong parameter.
   */
  public static PrivateCalloutsQueueManager newInstance(
      IChatPropertiesProvider chatPropertiesProvider,
      IPrivateCalloutsPubSubClient privateCalloutsPubSubClient,
      PrivateCalloutsPubSubParser privateCalloutsPubSubParser,
      PrivateCalloutsExperiment privateCalloutsExperiment,
      AnimatedEmotesExperiment animatedEmotesExperiment,
      PrivateCalloutsCommunityMomentParser privateCalloutsCommunityMomentParser,
      UserPreferencesServiceManager userPreferencesServiceManager) {
    return new PrivateCalloutsQueueManager(chatPropertiesProvider, privateCalloutsPubSubClient, privateCalloutsPubSubParser, privateCalloutsExperiment, animatedEmotesExperiment, privateCalloutsCommunityMomentParser, userPreferencesServiceManager);
  }
}
