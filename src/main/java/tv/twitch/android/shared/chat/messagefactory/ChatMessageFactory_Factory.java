/*
 * Builds ChatMessageFactory objects for dependency injection. It keeps eight javax.inject
 * Providers, and each get call resolves all of them and passes the results to newInstance, which
 * forwards them positionally to the ChatMessageFactory constructor. One dependency can share parts
 * with another. When the sub-notice provider is backed by SubNoticeChatMessageFactory_Factory,
 * that factory also asks for a ChatMessageSpanFactory. So one get here can request a span factory
 * twice, once directly and once inside the sub-notice factory. Whether both are the same object
 * depends on the providers wired in.
 */
package tv.twitch.android.shared.chat.messagefactory;

import android.content.ContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.sdk.ChatController;
import tv.twitch.android.shared.bits.cheermote.CheermotesProvider;
import tv.twitch.android.shared.chat.adapter.item.ChatClearGlideResourcesExperiment;

public final class ChatMessageFactory_Factory implements Factory<ChatMessageFactory> {
  private final Provider<ContextWrapper> contextProvider;

  private final Provider<ChatController> chatControllerProvider;

  /**
   * Calling get on this Provider returns the CheermotesProvider object itself, not cheermotes.
   */
  private final Provider<CheermotesProvider> cheermotesProvider;

  private final Provider<ChatClearGlideResourcesExperiment> chatClearGlideResourcesExperimentProvider;

  private final Provider<ChatMessageSpanFactory> chatMessageSpanFactoryProvider;

  private final Provider<SubNoticeChatMessageFactory> subNoticeChatMessageFactoryProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider;

  /**
   * Stores the eight providers without resolving any; the ContextWrapper and every other
   * dependency are fetched only inside get.
   */
  public ChatMessageFactory_Factory(Provider<ContextWrapper> contextProvider,
      Provider<ChatController> chatControllerProvider,
      Provider<CheermotesProvider> cheermotesProvider,
      Provider<ChatClearGlideResourcesExperiment> chatClearGlideResourcesExperimentProvider,
      Provider<ChatMessageSpanFactory> chatMessageSpanFactoryProvider,
      Provider<SubNoticeChatMessageFactory> subNoticeChatMessageFactoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider) {
    this.contextProvider = contextProvider;
    this.chatControllerProvider = chatControllerProvider;
    this.cheermotesProvider = cheermotesProvider;
    this.chatClearGlideResourcesExperimentProvider = chatClearGlideResourcesExperimentProvider;
    this.chatMessageSpanFactoryProvider = chatMessageSpanFactoryProvider;
    this.subNoticeChatMessageFactoryProvider = subNoticeChatMessageFactoryProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.chatMessageTokenizerProvider = chatMessageTokenizerProvider;
  }

  @Override
  public ChatMessageFactory get() {
    // Each provider is asked once per call, in field order from context to tokenizer, and a new
    // ChatMessageFactory is constructed each time. A throwing provider stops the chain before any
    // factory exists.
    return newInstance(contextProvider.get(), chatControllerProvider.get(), cheermotesProvider.get(), chatClearGlideResourcesExperimentProvider.get(), chatMessageSpanFactoryProvider.get(), subNoticeChatMessageFactoryProvider.get(), experimentHelperProvider.get(), chatMessageTokenizerProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order and no extra checks.
   */
  public static ChatMessageFactory_Factory create(Provider<ContextWrapper> contextProvider,
      Provider<ChatController> chatControllerProvider,
      Provider<CheermotesProvider> cheermotesProvider,
      Provider<ChatClearGlideResourcesExperiment> chatClearGlideResourcesExperimentProvider,
      Provider<ChatMessageSpanFactory> chatMessageSpanFactoryProvider,
      Provider<SubNoticeChatMessageFactory> subNoticeChatMessageFactoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider) {
    return new ChatMessageFactory_Factory(contextProvider, chatControllerProvider, cheermotesProvider, chatClearGlideResourcesExperimentProvider, chatMessageSpanFactoryProvider, subNoticeChatMessageFactoryProvider, experimentHelperProvider, chatMessageTokenizerProvider);
  }

  /**
   * Bypasses the providers for callers holding ready values. The ContextWrapper and the seven
   * other arguments reach the constructor unchanged, with no null checks.
   */
  public static ChatMessageFactory newInstance(ContextWrapper context,
      ChatController chatController, CheermotesProvider cheermotesProvider,
      ChatClearGlideResourcesExperiment chatClearGlideResourcesExperiment,
      ChatMessageSpanFactory chatMessageSpanFactory,
      SubNoticeChatMessageFactory subNoticeChatMessageFactory, ExperimentHelper experimentHelper,
      ChatMessageTokenizerWrapper chatMessageTokenizer) {
    return new ChatMessageFactory(context, chatController, cheermotesProvider, chatClearGlideResourcesExperiment, chatMessageSpanFactory, subNoticeChatMessageFactory, experimentHelper, chatMessageTokenizer);
  }
}
