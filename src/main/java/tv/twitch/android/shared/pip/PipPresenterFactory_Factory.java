/*
 * Builds a PipPresenterFactory, passing the three presenter providers through as providers and the
 * settings as a resolved value. Because newInstance receives the Provider objects themselves, none
 * of the native, custom or no-op presenters is created when the factory is built. The built object
 * can call get on whichever one it needs later. The settings, by contrast, are fetched at each
 * get.
 */
package tv.twitch.android.shared.pip;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PipPresenterFactory_Factory implements Factory<PipPresenterFactory> {
  private final Provider<RxNativePipPresenter> nativePipPresenterProvider;

  private final Provider<RxCustomPipPresenter> customPipPresenterProvider;

  private final Provider<NoOpPipPresenter> noOpPipPresenterProvider;

  private final Provider<PictureInPictureSettings> pictureInPictureSettingsProvider;

  public PipPresenterFactory_Factory(Provider<RxNativePipPresenter> nativePipPresenterProvider,
      Provider<RxCustomPipPresenter> customPipPresenterProvider,
      Provider<NoOpPipPresenter> noOpPipPresenterProvider,
      Provider<PictureInPictureSettings> pictureInPictureSettingsProvider) {
    this.nativePipPresenterProvider = nativePipPresenterProvider;
    this.customPipPresenterProvider = customPipPresenterProvider;
    this.noOpPipPresenterProvider = noOpPipPresenterProvider;
    this.pictureInPictureSettingsProvider = pictureInPictureSettingsProvider;
  }

  @Override
  public PipPresenterFactory get() {
    // Only pictureInPictureSettingsProvider is dereferenced here, and the other three pass through
    // unchanged. Turning them into values would build all three presenters up front.
    return newInstance(nativePipPresenterProvider, customPipPresenterProvider, noOpPipPresenterProvider, pictureInPictureSettingsProvider.get());
  }

  public static PipPresenterFactory_Factory create(
      Provider<RxNativePipPresenter> nativePipPresenterProvider,
      Provider<RxCustomPipPresenter> customPipPresenterProvider,
      Provider<NoOpPipPresenter> noOpPipPresenterProvider,
      Provider<PictureInPictureSettings> pictureInPictureSettingsProvider) {
    return new PipPresenterFactory_Factory(nativePipPresenterProvider, customPipPresenterProvider, noOpPipPresenterProvider, pictureInPictureSettingsProvider);
  }

  /**
   * This mixed signature, three Provider parameters and one plain value, must stay in step with
   * the PipPresenterFactory constructor.
   */
  public static PipPresenterFactory newInstance(
      Provider<RxNativePipPresenter> nativePipPresenterProvider,
      Provider<RxCustomPipPresenter> customPipPresenterProvider,
      Provider<NoOpPipPresenter> noOpPipPresenterProvider,
      PictureInPictureSettings pictureInPictureSettings) {
    return new PipPresenterFactory(nativePipPresenterProvider, customPipPresenterProvider, noOpPipPresenterProvider, pictureInPictureSettings);
  }
}
