/*
 * Dagger factory for the fragment module's first-time-chatter prompt presenter. get() goes through
 * the static provideFirstTimeChatterPromptPresenter, which calls the module each time, so no
 * result is kept; only the module reference set at construction is stored.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter;

/**
 * Null: the IRL broadcast screen has no first-time-chatter prompt, so nothing is checked for null here.
 */
public final class BroadcastFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory implements Factory<FirstTimeChatterPromptPresenter> {
  private final BroadcastFragmentModule module;

  public BroadcastFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory(BroadcastFragmentModule module) {
    this.module = module;
  }

  @Override
  public FirstTimeChatterPromptPresenter get() {
    return provideFirstTimeChatterPromptPresenter(module);
  }

  public static BroadcastFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory create(BroadcastFragmentModule module) {
    return new BroadcastFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory(module);
  }

  /**
   * The module's value is returned without a Preconditions.checkNotNullFromProvides wrap, unlike
   * GameBroadcastSystemModule's factories.
   */
  public static FirstTimeChatterPromptPresenter provideFirstTimeChatterPromptPresenter(BroadcastFragmentModule instance) {
    return instance.provideFirstTimeChatterPromptPresenter();
  }
}
