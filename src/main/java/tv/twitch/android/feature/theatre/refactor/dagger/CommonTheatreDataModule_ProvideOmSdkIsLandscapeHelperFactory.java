/*
 * Supplies the OmSdkIsLandscapeHelper binding by handing a TheatreOmSdkIsLandscapeHelper to the
 * module's provideOmSdkIsLandscapeHelper method. Code that asks for the general helper type
 * receives whatever the module returns for the theatre one. Null results are rejected.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.pub.OmSdkIsLandscapeHelper;
import tv.twitch.android.shared.ads.pub.TheatreOmSdkIsLandscapeHelper;

public final class CommonTheatreDataModule_ProvideOmSdkIsLandscapeHelperFactory implements Factory<OmSdkIsLandscapeHelper> {
  private final CommonTheatreDataModule module;

  private final Provider<TheatreOmSdkIsLandscapeHelper> theatreHelperProvider;

  public CommonTheatreDataModule_ProvideOmSdkIsLandscapeHelperFactory(
      CommonTheatreDataModule module,
      Provider<TheatreOmSdkIsLandscapeHelper> theatreHelperProvider) {
    this.module = module;
    this.theatreHelperProvider = theatreHelperProvider;
  }

  /**
   * The theatre helper is resolved from its Provider on every call before the module method runs.
   */
  @Override
  public OmSdkIsLandscapeHelper get() {
    return provideOmSdkIsLandscapeHelper(module, theatreHelperProvider.get());
  }

  public static CommonTheatreDataModule_ProvideOmSdkIsLandscapeHelperFactory create(
      CommonTheatreDataModule module,
      Provider<TheatreOmSdkIsLandscapeHelper> theatreHelperProvider) {
    return new CommonTheatreDataModule_ProvideOmSdkIsLandscapeHelperFactory(module, theatreHelperProvider);
  }

  /**
   * Passes the resolved theatre helper straight to the module. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static OmSdkIsLandscapeHelper provideOmSdkIsLandscapeHelper(
      CommonTheatreDataModule instance, TheatreOmSdkIsLandscapeHelper theatreHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideOmSdkIsLandscapeHelper(theatreHelper));
  }
}
