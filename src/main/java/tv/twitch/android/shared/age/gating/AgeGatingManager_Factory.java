/*
 * Builds AgeGatingManager objects through Dagger's Factory interface. Each get() call reads both
 * stored providers and hands their values to newInstance, which calls the manager's constructor
 * directly. create is the static way to wire the factory, and newInstance can also be called on
 * its own when both dependencies are already at hand.
 */
package tv.twitch.android.shared.age.gating;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class AgeGatingManager_Factory implements Factory<AgeGatingManager> {
  private final Provider<AgeGatingPreferencesFile> ageGatingPreferencesFileProvider;
  private final Provider<ExperimentHelper> miniExperimentHelperProvider;

  public AgeGatingManager_Factory(
      Provider<AgeGatingPreferencesFile> ageGatingPreferencesFileProvider,
      Provider<ExperimentHelper> miniExperimentHelperProvider) {
    this.ageGatingPreferencesFileProvider = ageGatingPreferencesFileProvider;
    this.miniExperimentHelperProvider = miniExperimentHelperProvider;
  }

  @Override
  public AgeGatingManager get() {
    // The preferences file provider is read before the experiment helper, matching constructor
    // order, and a new manager is built on every call because nothing is cached here.
    return newInstance(ageGatingPreferencesFileProvider.get(), miniExperimentHelperProvider.get());
  }

  public static AgeGatingManager_Factory create(
      Provider<AgeGatingPreferencesFile> ageGatingPreferencesFileProvider,
      Provider<ExperimentHelper> miniExperimentHelperProvider) {
    return new AgeGatingManager_Factory(ageGatingPreferencesFileProvider, miniExperimentHelperProvider);
  }

  public static AgeGatingManager newInstance(AgeGatingPreferencesFile ageGatingPreferencesFile,
      ExperimentHelper miniExperimentHelper) {
    return new AgeGatingManager(ageGatingPreferencesFile, miniExperimentHelper);
  }
}
