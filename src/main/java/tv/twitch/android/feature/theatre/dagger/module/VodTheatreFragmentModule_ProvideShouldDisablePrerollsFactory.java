/*
 * Dagger factory that yields a Boolean by passing the MultiformatAdsExperiment from its provider
 * to the module's provideShouldDisablePrerolls on each get().
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.MultiformatAdsExperiment;

public final class VodTheatreFragmentModule_ProvideShouldDisablePrerollsFactory implements Factory<Boolean> {
  private final VodTheatreFragmentModule module;

  private final Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider;

  public VodTheatreFragmentModule_ProvideShouldDisablePrerollsFactory(
      VodTheatreFragmentModule module,
      Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider) {
    this.module = module;
    this.multiformatAdsExperimentProvider = multiformatAdsExperimentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static helper is autoboxed to Boolean here to satisfy
    // Factory<Boolean>.
    return provideShouldDisablePrerolls(module, multiformatAdsExperimentProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideShouldDisablePrerollsFactory create(
      VodTheatreFragmentModule module,
      Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider) {
    return new VodTheatreFragmentModule_ProvideShouldDisablePrerollsFactory(module, multiformatAdsExperimentProvider);
  }

  /**
   * No null check is needed because the module returns a primitive, which cannot be null. Callers
   * that hold the module can use this method to get the unboxed value directly.
   */
  public static boolean provideShouldDisablePrerolls(VodTheatreFragmentModule instance,
      MultiformatAdsExperiment multiformatAdsExperiment) {
    return instance.provideShouldDisablePrerolls(multiformatAdsExperiment);
  }
}
