/*
 * Supplies an Optional of SubscribeButtonPresenter from
 * WatchPartyTheatreFragmentModule.providePlayerOverlaySubButtonPresenter. Unlike the factories
 * that take a presenter provider, this one has no inputs. get() only calls the static
 * providePlayerOverlaySubButtonPresenter, which forwards to the stored module.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter;
import tv.twitch.android.util.Optional;

public final class WatchPartyTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory implements Factory<Optional<SubscribeButtonPresenter>> {
  private final WatchPartyTheatreFragmentModule module;

  public WatchPartyTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(WatchPartyTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Optional<SubscribeButtonPresenter> get() {
    return providePlayerOverlaySubButtonPresenter(module);
  }

  public static WatchPartyTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory create(WatchPartyTheatreFragmentModule module) {
    return new WatchPartyTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(module);
  }

  public static Optional<SubscribeButtonPresenter> providePlayerOverlaySubButtonPresenter(WatchPartyTheatreFragmentModule instance) {
    // The null check applies to the Optional itself, not its content: an empty Optional passes,
    // while a null reference throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerOverlaySubButtonPresenter());
  }
}
