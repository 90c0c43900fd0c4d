/*
 * Wraps a SubscribeButtonPresenter in the project's Optional for the multi-view player overlay.
 * get() obtains a concrete presenter from presenterProvider before calling the module, whether or
 * not the Optional the module returns holds it. The static helper checks only that the Optional
 * reference itself is non-null, not that it contains a value.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter;
import tv.twitch.android.util.Optional;

public final class MultiViewTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory implements Factory<Optional<SubscribeButtonPresenter>> {
  private final MultiViewTheatreFragmentModule module;

  /**
   * Consulted on every get(), ahead of the module call, regardless of what the module does with
   * the presenter.
   */
  private final Provider<SubscribeButtonPresenter> presenterProvider;

  public MultiViewTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(MultiViewTheatreFragmentModule module, Provider<SubscribeButtonPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Optional<SubscribeButtonPresenter> get() {
    return providePlayerOverlaySubButtonPresenter(module, presenterProvider.get());
  }

  public static MultiViewTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory create(MultiViewTheatreFragmentModule module, Provider<SubscribeButtonPresenter> presenterProvider) {
    return new MultiViewTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(module, presenterProvider);
  }

  public static Optional<SubscribeButtonPresenter> providePlayerOverlaySubButtonPresenter(MultiViewTheatreFragmentModule instance, SubscribeButtonPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerOverlaySubButtonPresenter(presenter));
  }
}
