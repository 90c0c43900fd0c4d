/*
 * Dagger factory that exposes a PlayerPresenter built from an IVodPlayerPresenter. get() resolves
 * vodPlayerPresenterProvider, then the module's providePlayerPresenter maps it to the
 * PlayerPresenter type. Code that asks for a PlayerPresenter thus receives whatever the module
 * derives from the VOD presenter.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter;
import tv.twitch.android.shared.player.presenters.PlayerPresenter;

public final class VodTheatreFragmentModule_ProvidePlayerPresenterFactory implements Factory<PlayerPresenter> {
  private final VodTheatreFragmentModule module;

  /**
   * Resolved on each get(), so which presenter instance is passed in depends on the provider's own
   * binding and scoping.
   */
  private final Provider<IVodPlayerPresenter> vodPlayerPresenterProvider;

  public VodTheatreFragmentModule_ProvidePlayerPresenterFactory(VodTheatreFragmentModule module,
      Provider<IVodPlayerPresenter> vodPlayerPresenterProvider) {
    this.module = module;
    this.vodPlayerPresenterProvider = vodPlayerPresenterProvider;
  }

  @Override
  public PlayerPresenter get() {
    return providePlayerPresenter(module, vodPlayerPresenterProvider.get());
  }

  public static VodTheatreFragmentModule_ProvidePlayerPresenterFactory create(
      VodTheatreFragmentModule module, Provider<IVodPlayerPresenter> vodPlayerPresenterProvider) {
    return new VodTheatreFragmentModule_ProvidePlayerPresenterFactory(module, vodPlayerPresenterProvider);
  }

  public static PlayerPresenter providePlayerPresenter(VodTheatreFragmentModule instance,
      IVodPlayerPresenter vodPlayerPresenter) {
    // A null result from the module raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPresenter(vodPlayerPresenter));
  }
}
