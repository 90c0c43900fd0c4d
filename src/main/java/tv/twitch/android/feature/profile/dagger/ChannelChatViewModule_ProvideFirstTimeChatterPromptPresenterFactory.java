/*
 * Dagger factory that asks the module for a FirstTimeChatterPromptPresenter on each get; the
 * module's provider method takes no inputs.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter;

public final class ChannelChatViewModule_ProvideFirstTimeChatterPromptPresenterFactory implements Factory<FirstTimeChatterPromptPresenter> {
  private final ChannelChatViewModule module;

  public ChannelChatViewModule_ProvideFirstTimeChatterPromptPresenterFactory(ChannelChatViewModule module) {
    this.module = module;
  }

  @Override
  public FirstTimeChatterPromptPresenter get() {
    // Whether each get yields a new presenter or the same one is up to the module; this factory
    // keeps no instance.
    return provideFirstTimeChatterPromptPresenter(module);
  }

  public static ChannelChatViewModule_ProvideFirstTimeChatterPromptPresenterFactory create(ChannelChatViewModule module) {
    return new ChannelChatViewModule_ProvideFirstTimeChatterPromptPresenterFactory(module);
  }

  public static FirstTimeChatterPromptPresenter provideFirstTimeChatterPromptPresenter(ChannelChatViewModule instance) {
    // The module's result is returned as it is, with no null check in this factory.
    return instance.provideFirstTimeChatterPromptPresenter();
  }
}
