/*
 * Dagger factory for the fragment module's extensions pager presenter: get() hands off to the
 * static provideExtensionsPagerPresenter, which calls the module on every request, so nothing is
 * cached. The static method takes the module as an argument and needs no factory instance.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

import tv.twitch.android.shared.extensions.ExtensionsPagerPresenter;

/**
 * Null: the IRL broadcast screen has no extensions pager, so nothing is checked for null here.
 */
public final class BroadcastFragmentModule_ProvideExtensionsPagerPresenterFactory implements Factory<ExtensionsPagerPresenter> {
  private final BroadcastFragmentModule module;

  public BroadcastFragmentModule_ProvideExtensionsPagerPresenterFactory(BroadcastFragmentModule module) {
    this.module = module;
  }

  @Override
  public ExtensionsPagerPresenter get() {
    return provideExtensionsPagerPresenter(module);
  }

  public static BroadcastFragmentModule_ProvideExtensionsPagerPresenterFactory create(BroadcastFragmentModule module) {
    return new BroadcastFragmentModule_ProvideExtensionsPagerPresenterFactory(module);
  }

  /**
   * Unlike the GameBroadcastSystemModule factories, this does not wrap the module's answer in
   * Preconditions.checkNotNullFromProvides; it is passed straight through.
   */
  public static ExtensionsPagerPresenter provideExtensionsPagerPresenter(BroadcastFragmentModule instance) {
    return instance.provideExtensionsPagerPresenter();
  }
}
