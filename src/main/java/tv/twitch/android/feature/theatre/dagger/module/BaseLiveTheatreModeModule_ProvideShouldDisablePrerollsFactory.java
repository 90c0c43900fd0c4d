/*
 * Supplies the Boolean from BaseLiveTheatreModeModule.provideShouldDisablePrerolls() for Dagger,
 * feeding the module a MultiformatAdsExperiment taken from a Provider. Both the experiment and the
 * module's answer are fetched again on every get(), so the value reflects the experiment object
 * returned by that call.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.MultiformatAdsExperiment;

public final class BaseLiveTheatreModeModule_ProvideShouldDisablePrerollsFactory implements Factory<Boolean> {
  private final BaseLiveTheatreModeModule module;

  private final Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider;

  public BaseLiveTheatreModeModule_ProvideShouldDisablePrerollsFactory(
      BaseLiveTheatreModeModule module,
      Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider) {
    this.module = module;
    this.multiformatAdsExperimentProvider = multiformatAdsExperimentProvider;
  }

  @Override
  public Boolean get() {
    return provideShouldDisablePrerolls(module, multiformatAdsExperimentProvider.get());
  }

  public static BaseLiveTheatreModeModule_ProvideShouldDisablePrerollsFactory create(
      BaseLiveTheatreModeModule module,
      Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider) {
    return new BaseLiveTheatreModeModule_ProvideShouldDisablePrerollsFactory(module, multiformatAdsExperimentProvider);
  }

  /**
   * The module's primitive boolean is boxed by get(); no null check is needed for a primitive
   * result.
   */
  public static boolean provideShouldDisablePrerolls(BaseLiveTheatreModeModule instance,
      MultiformatAdsExperiment multiformatAdsExperiment) {
    return instance.provideShouldDisablePrerolls(multiformatAdsExperiment);
  }
}
