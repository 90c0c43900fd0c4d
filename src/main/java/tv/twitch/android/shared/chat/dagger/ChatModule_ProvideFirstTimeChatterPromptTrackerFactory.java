/*
 * Supplies a FirstTimeChatterPromptTracker by resolving an AnalyticsTracker and a Context from two
 * providers and passing both to ChatModule.provideFirstTimeChatterPromptTracker. Both lookups and
 * the module call happen on every get, and the result is checked for null before it is returned.
 * The static create and provide methods let the same wiring be used with or without a factory
 * object.
 */
package tv.twitch.android.shared.chat.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptTracker;

public final class ChatModule_ProvideFirstTimeChatterPromptTrackerFactory implements Factory<FirstTimeChatterPromptTracker> {
  private final ChatModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Context> contextProvider;

  public ChatModule_ProvideFirstTimeChatterPromptTrackerFactory(ChatModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirstTimeChatterPromptTracker get() {
    // Java evaluates these arguments left to right, so the analytics tracker is resolved before
    // the context.
    return provideFirstTimeChatterPromptTracker(module, analyticsTrackerProvider.get(), contextProvider.get());
  }

  public static ChatModule_ProvideFirstTimeChatterPromptTrackerFactory create(ChatModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> contextProvider) {
    return new ChatModule_ProvideFirstTimeChatterPromptTrackerFactory(module, analyticsTrackerProvider, contextProvider);
  }

  public static FirstTimeChatterPromptTracker provideFirstTimeChatterPromptTracker(
      ChatModule instance, AnalyticsTracker analyticsTracker, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirstTimeChatterPromptTracker(analyticsTracker, context));
  }
}
