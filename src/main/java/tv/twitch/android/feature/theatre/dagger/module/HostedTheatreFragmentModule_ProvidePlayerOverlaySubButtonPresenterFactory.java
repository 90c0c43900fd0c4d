/*
 * Supplies an Optional of SubscribeButtonPresenter from the module's no-argument
 * providePlayerOverlaySubButtonPresenter. The factory holds only the module and calls it afresh on
 * every get.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter;
import tv.twitch.android.util.Optional;

public final class HostedTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory implements Factory<Optional<SubscribeButtonPresenter>> {
  private final HostedTheatreFragmentModule module;

  public HostedTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(
      HostedTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Optional<SubscribeButtonPresenter> get() {
    return providePlayerOverlaySubButtonPresenter(module);
  }

  public static HostedTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory create(
      HostedTheatreFragmentModule module) {
    return new HostedTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(module);
  }

  /**
   * The Optional wrapper must be non-null, or NullPointerException is thrown. An empty Optional
   * passes the check, so consumers still need to test whether a presenter is present.
   */
  public static Optional<SubscribeButtonPresenter> providePlayerOverlaySubButtonPresenter(
      HostedTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerOverlaySubButtonPresenter());
  }
}
