/*
 * Wraps an injected SubscribeButtonPresenter in the Optional that the module returns for the
 * player overlay. On each get(), the presenter provider is resolved first. Its result goes to the
 * static method, which calls the module and checks the result.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter;
import tv.twitch.android.util.Optional;

public final class SquadTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory implements Factory<Optional<SubscribeButtonPresenter>> {
  private final SquadTheatreFragmentModule module;

  /**
   * Resolved again on every get(); any scoping of the presenter is decided by whoever supplies
   * this provider.
   */
  private final Provider<SubscribeButtonPresenter> presenterProvider;

  public SquadTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(SquadTheatreFragmentModule module,
      Provider<SubscribeButtonPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Optional<SubscribeButtonPresenter> get() {
    return providePlayerOverlaySubButtonPresenter(module, presenterProvider.get());
  }

  public static SquadTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory create(
      SquadTheatreFragmentModule module, Provider<SubscribeButtonPresenter> presenterProvider) {
    return new SquadTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(module, presenterProvider);
  }

  public static Optional<SubscribeButtonPresenter> providePlayerOverlaySubButtonPresenter(
      SquadTheatreFragmentModule instance, SubscribeButtonPresenter presenter) {
    // Only the Optional reference itself is null-checked; an empty Optional passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerOverlaySubButtonPresenter(presenter));
  }
}
