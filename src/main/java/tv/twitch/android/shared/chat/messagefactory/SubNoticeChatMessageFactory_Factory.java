/*
 * Builds SubNoticeChatMessageFactory objects from four javax.inject Providers. It resolves them on
 * each get call and passes the results through newInstance to the constructor. Its
 * ChatMessageSpanFactory input comes from a provider, so a span factory is requested once for
 * every sub-notice factory built here.
 */
package tv.twitch.android.shared.chat.messagefactory;

import android.content.ContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.creator.goals.CreatorGoalsExperiment;
import tv.twitch.android.shared.subscriptions.SubNoticeSpannableFactory;

public final class SubNoticeChatMessageFactory_Factory implements Factory<SubNoticeChatMessageFactory> {
  private final Provider<ContextWrapper> contextProvider;

  private final Provider<SubNoticeSpannableFactory> subNoticeSpannableFactoryProvider;

  private final Provider<CreatorGoalsExperiment> creatorGoalsExperimentProvider;

  private final Provider<ChatMessageSpanFactory> chatMessageSpanFactoryProvider;

  public SubNoticeChatMessageFactory_Factory(Provider<ContextWrapper> contextProvider,
      Provider<SubNoticeSpannableFactory> subNoticeSpannableFactoryProvider,
      Provider<CreatorGoalsExperiment> creatorGoalsExperimentProvider,
      Provider<ChatMessageSpanFactory> chatMessageSpanFactoryProvider) {
    this.contextProvider = contextProvider;
    this.subNoticeSpannableFactoryProvider = subNoticeSpannableFactoryProvider;
    this.creatorGoalsExperimentProvider = creatorGoalsExperimentProvider;
    this.chatMessageSpanFactoryProvider = chatMessageSpanFactoryProvider;
  }

  @Override
  public SubNoticeChatMessageFactory get() {
    // Resolves context, spannable factory, goals experiment and span factory in that order, then
    // constructs a new SubNoticeChatMessageFactory on every call.
    return newInstance(contextProvider.get(), subNoticeSpannableFactoryProvider.get(), creatorGoalsExperimentProvider.get(), chatMessageSpanFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same four parameters.
   */
  public static SubNoticeChatMessageFactory_Factory create(
      Provider<ContextWrapper> contextProvider,
      Provider<SubNoticeSpannableFactory> subNoticeSpannableFactoryProvider,
      Provider<CreatorGoalsExperiment> creatorGoalsExperimentProvider,
      Provider<ChatMessageSpanFactory> chatMessageSpanFactoryProvider) {
    return new SubNoticeChatMessageFactory_Factory(contextProvider, subNoticeSpannableFactoryProvider, creatorGoalsExperimentProvider, chatMessageSpanFactoryProvider);
  }

  /**
   * Skips the providers and forwards ready values to the constructor unchanged.
   */
  public static SubNoticeChatMessageFactory newInstance(ContextWrapper context,
      SubNoticeSpannableFactory subNoticeSpannableFactory,
      CreatorGoalsExperiment creatorGoalsExperiment,
      ChatMessageSpanFactory chatMessageSpanFactory) {
    return new SubNoticeChatMessageFactory(context, subNoticeSpannableFactory, creatorGoalsExperiment, chatMessageSpanFactory);
  }
}
