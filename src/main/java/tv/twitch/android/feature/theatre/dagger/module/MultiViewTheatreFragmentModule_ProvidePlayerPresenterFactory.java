/*
 * Exposes the multi-stream player presenter under the general PlayerPresenter type for the
 * multi-view theatre. get() resolves a MultiStreamPlayerPresenter from playerPresenterProvider and
 * passes it to the module. The module's return value, checked for null, becomes the injected
 * PlayerPresenter. Nothing is cached, so each get() repeats both the lookup and the module call.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerPresenter;
import tv.twitch.android.shared.player.presenters.PlayerPresenter;

public final class MultiViewTheatreFragmentModule_ProvidePlayerPresenterFactory implements Factory<PlayerPresenter> {
  private final MultiViewTheatreFragmentModule module;

  private final Provider<MultiStreamPlayerPresenter> playerPresenterProvider;

  public MultiViewTheatreFragmentModule_ProvidePlayerPresenterFactory(MultiViewTheatreFragmentModule module, Provider<MultiStreamPlayerPresenter> playerPresenterProvider) {
    this.module = module;
    this.playerPresenterProvider = playerPresenterProvider;
  }

  @Override
  public PlayerPresenter get() {
    return providePlayerPresenter(module, playerPresenterProvider.get());
  }

  public static MultiViewTheatreFragmentModule_ProvidePlayerPresenterFactory create(MultiViewTheatreFragmentModule module, Provider<MultiStreamPlayerPresenter> playerPresenterProvider) {
    return new MultiViewTheatreFragmentModule_ProvidePlayerPresenterFactory(module, playerPresenterProvider);
  }

  /**
   * Static, so the module can be called with an explicitly supplied presenter; a null return
   * throws NullPointerException at injection.
   */
  public static PlayerPresenter providePlayerPresenter(MultiViewTheatreFragmentModule instance, MultiStreamPlayerPresenter playerPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPresenter(playerPresenter));
  }
}
