/*
 * Builds ChatMessageFactory.Factory objects, the type nested in ChatMessageFactory. It uses eight
 * javax.inject Providers, resolved on each get call and forwarded in order through newInstance.
 * Compare it with ChatMessageFactory_Factory beside it. This one takes no ContextWrapper. Instead
 * of a finished SubNoticeChatMessageFactory, it takes the SubNoticeSpannableFactory and
 * CreatorGoalsExperiment that the sub-notice factory's constructor needs. The nested Factory
 * therefore holds those parts itself rather than a ready sub-notice factory.
 */
package tv.twitch.android.shared.chat.messagefactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.sdk.ChatController;
import tv.twitch.android.shared.bits.cheermote.CheermotesProvider;
import tv.twitch.android.shared.chat.adapter.item.ChatClearGlideResourcesExperiment;
import tv.twitch.android.shared.creator.goals.CreatorGoalsExperiment;
import tv.twitch.android.shared.subscriptions.SubNoticeSpannableFactory;

/**
 * Produces the nested ChatMessageFactory.Factory type, distinct from ChatMessageFactory_Factory,
 * which produces ChatMessageFactory itself.
 */
public final class ChatMessageFactory_Factory_Factory implements Factory<ChatMessageFactory.Factory> {
  private final Provider<ChatController> chatControllerProvider;

  private final Provider<CheermotesProvider> cheermotesProvider;

  private final Provider<ChatClearGlideResourcesExperiment> chatClearGlideResourcesExperimentProvider;

  private final Provider<ChatMessageSpanFactory> chatMessageSpanFactoryProvider;

  /**
   * This field, creatorGoalsExperimentProvider and chatMessageSpanFactoryProvider together cover
   * every SubNoticeChatMessageFactory constructor input except the ContextWrapper.
   */
  private final Provider<SubNoticeSpannableFactory> subNoticeSpannableFactoryProvider;

  private final Provider<CreatorGoalsExperiment> creatorGoalsExperimentProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider;

  /**
   * Only assigns the providers; none is called, so constructing this factory triggers no
   * dependency resolution.
   */
  public ChatMessageFactory_Factory_Factory(Provider<ChatController> chatControllerProvider,
      Provider<CheermotesProvider> cheermotesProvider,
      Provider<ChatClearGlideResourcesExperiment> chatClearGlideResourcesExperimentProvider,
      Provider<ChatMessageSpanFactory> chatMessageSpanFactoryProvider,
      Provider<SubNoticeSpannableFactory> subNoticeSpannableFactoryProvider,
      Provider<CreatorGoalsExperiment> creatorGoalsExperimentProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider) {
    this.chatControllerProvider = chatControllerProvider;
    this.cheermotesProvider = cheermotesProvider;
    this.chatClearGlideResourcesExperimentProvider = chatClearGlideResourcesExperimentProvider;
    this.chatMessageSpanFactoryProvider = chatMessageSpanFactoryProvider;
    this.subNoticeSpannableFactoryProvider = subNoticeSpannableFactoryProvider;
    this.creatorGoalsExperimentProvider = creatorGoalsExperimentProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.chatMessageTokenizerProvider = chatMessageTokenizerProvider;
  }

  @Override
  public ChatMessageFactory.Factory get() {
    // Resolves the providers in field order on every call, and nothing is cached. Two calls build
    // two separate ChatMessageFactory.Factory objects, each with whatever the providers return at
    // that moment.
    return newInstance(chatControllerProvider.get(), cheermotesProvider.get(), chatClearGlideResourcesExperimentProvider.get(), chatMessageSpanFactoryProvider.get(), subNoticeSpannableFactoryProvider.get(), creatorGoalsExperimentProvider.get(), experimentHelperProvider.get(), chatMessageTokenizerProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order.
   */
  public static ChatMessageFactory_Factory_Factory create(
      Provider<ChatController> chatControllerProvider,
      Provider<CheermotesProvider> cheermotesProvider,
      Provider<ChatClearGlideResourcesExperiment> chatClearGlideResourcesExperimentProvider,
      Provider<ChatMessageSpanFactory> chatMessageSpanFactoryProvider,
      Provider<SubNoticeSpannableFactory> subNoticeSpannableFactoryProvider,
      Provider<CreatorGoalsExperiment> creatorGoalsExperimentProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider) {
    return new ChatMessageFactory_Factory_Factory(chatControllerProvider, cheermotesProvider, chatClearGlideResourcesExperimentProvider, chatMessageSpanFactoryProvider, subNoticeSpannableFactoryProvider, creatorGoalsExperimentProvider, experimentHelperProvider, chatMessageTokenizerProvider);
  }

  /**
   * For callers already holding all eight values: forwards them positionally and unchecked to the
   * nested Factory constructor.
   */
  public static ChatMessageFactory.Factory newInstance(ChatController chatController,
      CheermotesProvider cheermotesProvider,
      ChatClearGlideResourcesExperiment chatClearGlideResourcesExperiment,
      ChatMessageSpanFactory chatMessageSpanFactory,
      SubNoticeSpannableFactory subNoticeSpannableFactory,
      CreatorGoalsExperiment creatorGoalsExperiment, ExperimentHelper experimentHelper,
      ChatMessageTokenizerWrapper chatMessageTokenizer) {
    return new ChatMessageFactory.Factory(chatController, cheermotesProvider, chatClearGlideResourcesExperiment, chatMessageSpanFactory, subNoticeSpannableFactory, creatorGoalsExperiment, experimentHelper, chatMessageTokenizer);
  }
}
