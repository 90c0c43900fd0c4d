/*
 * Builds DeeplinkUrlHelper objects for Dagger from two stored providers. Each get() call takes one
 * value from each provider and passes them, experiment helper first and locale second, to
 * newInstance, which calls the constructor. create() is the static way to build the factory, and
 * newInstance builds the helper directly from ready values.
 */
package tv.twitch.android.shared.navigation.util;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import tv.twitch.android.shared.experiments.ExperimentHelperImpl;

public final class DeeplinkUrlHelper_Factory implements Factory<DeeplinkUrlHelper> {
  private final Provider<ExperimentHelperImpl> experimentHelperProvider;

  private final Provider<Locale> localeProvider;

  public DeeplinkUrlHelper_Factory(Provider<ExperimentHelperImpl> experimentHelperProvider,
      Provider<Locale> localeProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public DeeplinkUrlHelper get() {
    return newInstance(experimentHelperProvider.get(), localeProvider.get());
  }

  public static DeeplinkUrlHelper_Factory create(
      Provider<ExperimentHelperImpl> experimentHelperProvider, Provider<Locale> localeProvider) {
    return new DeeplinkUrlHelper_Factory(experimentHelperProvider, localeProvider);
  }

  public static DeeplinkUrlHelper newInstance(ExperimentHelperImpl experimentHelper, Locale locale) {
    return new DeeplinkUrlHelper(experimentHelper, locale);
  }
}
