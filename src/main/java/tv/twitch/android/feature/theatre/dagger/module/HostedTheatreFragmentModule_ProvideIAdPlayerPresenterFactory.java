/*
 * Provides the IAdPlayerPresenter binding by passing the StreamPlayerPresenter from its provider
 * to the module's provideIAdPlayerPresenter. The StreamPlayerPresenter is resolved again on each
 * get. The class keeps no state beyond the module and that provider.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;

public final class HostedTheatreFragmentModule_ProvideIAdPlayerPresenterFactory implements Factory<IAdPlayerPresenter> {
  private final HostedTheatreFragmentModule module;

  /**
   * Fetched anew on each get. Whether that yields the same presenter depends on the provider's
   * scoping.
   */
  private final Provider<StreamPlayerPresenter> streamPlayerPresenterProvider;

  public HostedTheatreFragmentModule_ProvideIAdPlayerPresenterFactory(
      HostedTheatreFragmentModule module,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    this.module = module;
    this.streamPlayerPresenterProvider = streamPlayerPresenterProvider;
  }

  @Override
  public IAdPlayerPresenter get() {
    return provideIAdPlayerPresenter(module, streamPlayerPresenterProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvideIAdPlayerPresenterFactory create(
      HostedTheatreFragmentModule module,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    return new HostedTheatreFragmentModule_ProvideIAdPlayerPresenterFactory(module, streamPlayerPresenterProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static IAdPlayerPresenter provideIAdPlayerPresenter(HostedTheatreFragmentModule instance,
      StreamPlayerPresenter streamPlayerPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideIAdPlayerPresenter(streamPlayerPresenter));
  }
}
