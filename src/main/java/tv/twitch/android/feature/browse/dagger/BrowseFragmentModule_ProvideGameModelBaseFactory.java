/*
 * Supplies a GameModelBase from the stored BrowseFragmentModule. The module's method takes no
 * arguments, and its result is returned with no null check.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;

import tv.twitch.android.models.base.GameModelBase;

/**
 * The browse page is not a game's page: no game.
 */
public final class BrowseFragmentModule_ProvideGameModelBaseFactory implements Factory<GameModelBase> {
  private final BrowseFragmentModule module;

  public BrowseFragmentModule_ProvideGameModelBaseFactory(BrowseFragmentModule module) {
    this.module = module;
  }

  @Override
  public GameModelBase get() {
    return provideGameModelBase(module);
  }

  /**
   * Each call returns a new factory bound to the given module, so different modules can give
   * different answers.
   */
  public static BrowseFragmentModule_ProvideGameModelBaseFactory create(BrowseFragmentModule module) {
    return new BrowseFragmentModule_ProvideGameModelBaseFactory(module);
  }

  public static GameModelBase provideGameModelBase(BrowseFragmentModule instance) {
    return instance.provideGameModelBase();
  }
}
