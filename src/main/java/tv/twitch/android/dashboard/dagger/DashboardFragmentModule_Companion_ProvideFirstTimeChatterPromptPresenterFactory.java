/*
 * Hands the injector a FirstTimeChatterPromptPresenter from the dashboard module's companion, and
 * create() returns one shared factory.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;

import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter;

/**
 * Null: the dashboard has no first-time-chatter prompt, so nothing is checked for null here.
 */
public final class DashboardFragmentModule_Companion_ProvideFirstTimeChatterPromptPresenterFactory implements Factory<FirstTimeChatterPromptPresenter> {
  @Override
  public FirstTimeChatterPromptPresenter get() {
    // get() adds nothing to the static call, so each injection asks the companion again rather
    // than reusing a presenter from an earlier call.
    return provideFirstTimeChatterPromptPresenter();
  }

  public static DashboardFragmentModule_Companion_ProvideFirstTimeChatterPromptPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirstTimeChatterPromptPresenter provideFirstTimeChatterPromptPresenter() {
    return DashboardFragmentModule.Companion.provideFirstTimeChatterPromptPresenter();
  }

  /**
   * The holder class is initialized by the JVM on its first use in create(), which makes INSTANCE
   * lazy and single even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvideFirstTimeChatterPromptPresenterFactory INSTANCE = new DashboardFragmentModule_Companion_ProvideFirstTimeChatterPromptPresenterFactory();
  }
}
