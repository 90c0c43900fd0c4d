/*
 * Supplies the FirstTimeChatterPromptPresenter binding for hosted theatre from
 * HostedTheatreFragmentModule.provideFirstTimeChatterPromptPresenter, which takes no injected
 * dependencies.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter;

public final class HostedTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory implements Factory<FirstTimeChatterPromptPresenter> {
  private final HostedTheatreFragmentModule module;

  public HostedTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory(HostedTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public FirstTimeChatterPromptPresenter get() {
    return provideFirstTimeChatterPromptPresenter(module);
  }

  public static HostedTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory create(HostedTheatreFragmentModule module) {
    return new HostedTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory(module);
  }

  /**
   * Whatever the module returns is passed straight through, with no not-null check. Whether a new
   * presenter comes back on each get() depends entirely on the module method.
   */
  public static FirstTimeChatterPromptPresenter provideFirstTimeChatterPromptPresenter(HostedTheatreFragmentModule instance) {
    return instance.provideFirstTimeChatterPromptPresenter();
  }
}
