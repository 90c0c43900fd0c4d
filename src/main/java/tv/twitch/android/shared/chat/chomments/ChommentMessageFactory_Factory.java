/*
 * Builds ChommentMessageFactory instances for Dagger by keeping one javax.inject Provider for each
 * of its eight constructor dependencies and resolving them only when an instance is requested.
 * Wiring code obtains the factory through create, which wraps the providers and nothing more. It
 * later calls get, which pulls one value from each provider and passes them to newInstance, the
 * only place that calls the ChommentMessageFactory constructor. Nothing is cached, so every get
 * call returns a newly constructed ChommentMessageFactory.
 */
package tv.twitch.android.shared.chat.chomments;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.sdk.SDKServicesController;
import tv.twitch.android.shared.chat.ChatMessageParser;
import tv.twitch.android.shared.chat.adapter.item.ChatClearGlideResourcesExperiment;
import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory;
import tv.twitch.android.shared.chat.settings.data.readablecolors.ReadableColors;

public final class ChommentMessageFactory_Factory implements Factory<ChommentMessageFactory> {
  /**
   * Providers are stored instead of their values, so no dependency is resolved while the factory
   * is wired; resolution waits until get is called.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ChatMessageFactory> chatMessageFactoryProvider;

  private final Provider<ReadableColors> readableColorsProvider;

  private final Provider<SDKServicesController> sdkServicesControllerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<ChatMessageParser> chatMessageParserProvider;

  private final Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider;

  private final Provider<ChatClearGlideResourcesExperiment> chatClearGlideResourcesExperimentProvider;

  /**
   * Stores the providers as given without null checks, so a null provider fails only later, with a
   * NullPointerException, when get calls it.
   */
  public ChommentMessageFactory_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ChatMessageFactory> chatMessageFactoryProvider,
      Provider<ReadableColors> readableColorsProvider,
      Provider<SDKServicesController> sdkServicesControllerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ChatMessageParser> chatMessageParserProvider,
      Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider,
      Provider<ChatClearGlideResourcesExperiment> chatClearGlideResourcesExperimentProvider) {
    this.activityProvider = activityProvider;
    this.chatMessageFactoryProvider = chatMessageFactoryProvider;
    this.readableColorsProvider = readableColorsProvider;
    this.sdkServicesControllerProvider = sdkServicesControllerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.chatMessageParserProvider = chatMessageParserProvider;
    this.chatMessageTokenizerProvider = chatMessageTokenizerProvider;
    this.chatClearGlideResourcesExperimentProvider = chatClearGlideResourcesExperimentProvider;
  }

  @Override
  public ChommentMessageFactory get() {
    // Resolves the providers left to right, activity first and the Glide experiment last, so a
    // failure in an earlier provider stops the later ones from being asked. Whether a provider
    // hands back a shared or fresh dependency is up to that provider.
    return newInstance(activityProvider.get(), chatMessageFactoryProvider.get(), readableColorsProvider.get(), sdkServicesControllerProvider.get(), experimentHelperProvider.get(), chatMessageParserProvider.get(), chatMessageTokenizerProvider.get(), chatClearGlideResourcesExperimentProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same positional parameter order; because all
   * eight provider types differ, a swapped argument fails to compile.
   */
  public static ChommentMessageFactory_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ChatMessageFactory> chatMessageFactoryProvider,
      Provider<ReadableColors> readableColorsProvider,
      Provider<SDKServicesController> sdkServicesControllerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ChatMessageParser> chatMessageParserProvider,
      Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider,
      Provider<ChatClearGlideResourcesExperiment> chatClearGlideResourcesExperimentProvider) {
    return new ChommentMessageFactory_Factory(activityProvider, chatMessageFactoryProvider, readableColorsProvider, sdkServicesControllerProvider, experimentHelperProvider, chatMessageParserProvider, chatMessageTokenizerProvider, chatClearGlideResourcesExperimentProvider);
  }

  /**
   * Takes already resolved values, so wiring code that holds them can build the object without
   * providers; every argument is passed through unchanged and in the same order.
   */
  public static ChommentMessageFactory newInstance(FragmentActivity activity,
      ChatMessageFactory chatMessageFactory, ReadableColors readableColors,
      SDKServicesController sdkServicesController, ExperimentHelper experimentHelper,
      ChatMessageParser chatMessageParser, ChatMessageTokenizerWrapper chatMessageTokenizer,
      ChatClearGlideResourcesExperiment chatClearGlideResourcesExperiment) {
    return new ChommentMessageFactory(activity, chatMessageFactory, readableColors, sdkServicesController, experimentHelper, chatMessageParser, chatMessageTokenizer, chatClearGlideResourcesExperiment);
  }
}
