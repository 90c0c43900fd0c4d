/*
 * Supplies a TwitchRadioOverlayCoordinator for Dagger by delegating to
 * TwitchRadioDataModule.provideTwitchRadioOverlayCoordinator. get() resolves the
 * RefactorExperimentProvider for the Rx coordinator immediately but hands over the legacy
 * coordinator's Provider unresolved. The module method therefore decides whether and when a legacy
 * coordinator is built. The module's result is checked for null before it is returned.
 */
package tv.twitch.android.feature.theatre.radio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class TwitchRadioDataModule_ProvideTwitchRadioOverlayCoordinatorFactory implements Factory<TwitchRadioOverlayCoordinator> {
  private final TwitchRadioDataModule module;

  private final Provider<RefactorExperimentProvider<RxTwitchRadioOverlayCoordinator>> rxCoordinatorProvider;

  private final Provider<LegacyTwitchRadioOverlayCoordinator> legacyCoordinatorProvider;

  public TwitchRadioDataModule_ProvideTwitchRadioOverlayCoordinatorFactory(
      TwitchRadioDataModule module,
      Provider<RefactorExperimentProvider<RxTwitchRadioOverlayCoordinator>> rxCoordinatorProvider,
      Provider<LegacyTwitchRadioOverlayCoordinator> legacyCoordinatorProvider) {
    this.module = module;
    this.rxCoordinatorProvider = rxCoordinatorProvider;
    this.legacyCoordinatorProvider = legacyCoordinatorProvider;
  }

  /**
   * Calling legacyCoordinatorProvider.get() here instead would build a legacy coordinator on every
   * call, regardless of what the module does with it.
   */
  @Override
  public TwitchRadioOverlayCoordinator get() {
    return provideTwitchRadioOverlayCoordinator(module, rxCoordinatorProvider.get(), legacyCoordinatorProvider);
  }

  public static TwitchRadioDataModule_ProvideTwitchRadioOverlayCoordinatorFactory create(
      TwitchRadioDataModule module,
      Provider<RefactorExperimentProvider<RxTwitchRadioOverlayCoordinator>> rxCoordinatorProvider,
      Provider<LegacyTwitchRadioOverlayCoordinator> legacyCoordinatorProvider) {
    return new TwitchRadioDataModule_ProvideTwitchRadioOverlayCoordinatorFactory(module, rxCoordinatorProvider, legacyCoordinatorProvider);
  }

  /**
   * Static path used by get(). checkNotNullFromProvides throws a NullPointerException if the
   * module method returns null, so callers never receive a null coordinator from here.
   */
  public static TwitchRadioOverlayCoordinator provideTwitchRadioOverlayCoordinator(
      TwitchRadioDataModule instance,
      RefactorExperimentProvider<RxTwitchRadioOverlayCoordinator> rxCoordinator,
      Provider<LegacyTwitchRadioOverlayCoordinator> legacyCoordinatorProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTwitchRadioOverlayCoordinator(rxCoordinator, legacyCoordinatorProvider));
  }
}
