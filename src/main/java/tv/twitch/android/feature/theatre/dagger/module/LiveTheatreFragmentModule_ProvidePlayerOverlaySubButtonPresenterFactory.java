/*
 * Supplies an Optional<SubscribeButtonPresenter> from LiveTheatreFragmentModule, with no
 * dependencies other than the module. get() calls the module and null-checks the Optional.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter;
import tv.twitch.android.util.Optional;

public final class LiveTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory implements Factory<Optional<SubscribeButtonPresenter>> {
  private final LiveTheatreFragmentModule module;

  public LiveTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(
      LiveTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Optional<SubscribeButtonPresenter> get() {
    return providePlayerOverlaySubButtonPresenter(module);
  }

  public static LiveTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory create(
      LiveTheatreFragmentModule module) {
    return new LiveTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(module);
  }

  /**
   * Only the Optional wrapper is checked. An empty Optional is accepted and reaches dependents,
   * which must handle the absent presenter, while a null Optional throws NullPointerException.
   */
  public static Optional<SubscribeButtonPresenter> providePlayerOverlaySubButtonPresenter(
      LiveTheatreFragmentModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerOverlaySubButtonPresenter());
  }
}
