/*
 * Exposes a VodPresenter as the TheatreCoordinator binding. On each get(), the VodPresenter is
 * obtained from presenterProvider, and the module maps it to a TheatreCoordinator through
 * provideVodPresenter. Consumers that depend on TheatreCoordinator thus receive whatever object
 * the module returns for that presenter.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator;
import tv.twitch.android.feature.theatre.vod.VodPresenter;

public final class VodTheatreFragmentModule_ProvideVodPresenterFactory implements Factory<TheatreCoordinator> {
  private final VodTheatreFragmentModule module;

  /**
   * The presenter is resolved lazily through a Provider, at get() time and not when this factory
   * is built.
   */
  private final Provider<VodPresenter> presenterProvider;

  public VodTheatreFragmentModule_ProvideVodPresenterFactory(VodTheatreFragmentModule module,
      Provider<VodPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TheatreCoordinator get() {
    return provideVodPresenter(module, presenterProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideVodPresenterFactory create(
      VodTheatreFragmentModule module, Provider<VodPresenter> presenterProvider) {
    return new VodTheatreFragmentModule_ProvideVodPresenterFactory(module, presenterProvider);
  }

  public static TheatreCoordinator provideVodPresenter(VodTheatreFragmentModule instance,
      VodPresenter presenter) {
    // A null coordinator from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVodPresenter(presenter));
  }
}
