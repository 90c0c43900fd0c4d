/*
 * Dagger factory for an Optional SubscribeButtonPresenter, taken unchanged from the module's
 * no-argument providePlayerOverlaySubButtonPresenter.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter;
import tv.twitch.android.util.Optional;

public final class VodTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory implements Factory<Optional<SubscribeButtonPresenter>> {
  private final VodTheatreFragmentModule module;

  public VodTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(
      VodTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Optional<SubscribeButtonPresenter> get() {
    return providePlayerOverlaySubButtonPresenter(module);
  }

  public static VodTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory create(
      VodTheatreFragmentModule module) {
    return new VodTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(module);
  }

  public static Optional<SubscribeButtonPresenter> providePlayerOverlaySubButtonPresenter(
      VodTheatreFragmentModule instance) {
    // The Optional itself must be non-null, or checkNotNullFromProvides throws a
    // NullPointerException. A missing presenter therefore has to be expressed as an empty
    // Optional, and each get() asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerOverlaySubButtonPresenter());
  }
}
