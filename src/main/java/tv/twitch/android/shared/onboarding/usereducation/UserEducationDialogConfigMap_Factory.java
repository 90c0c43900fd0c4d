/*
 * Builds a UserEducationDialogConfigMap for dependency injection by reading the map of per-type
 * config providers and passing it to the constructor.
 */
package tv.twitch.android.shared.onboarding.usereducation;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import tv.twitch.android.models.onboarding.UserEducationType;

public final class UserEducationDialogConfigMap_Factory implements Factory<UserEducationDialogConfigMap> {
  private final Provider<Map<UserEducationType, UserEducationDialogConfigProvider>> configProvidersProvider;

  public UserEducationDialogConfigMap_Factory(
      Provider<Map<UserEducationType, UserEducationDialogConfigProvider>> configProvidersProvider) {
    this.configProvidersProvider = configProvidersProvider;
  }

  @Override
  public UserEducationDialogConfigMap get() {
    // Each call reads the map from the provider and builds a new UserEducationDialogConfigMap; no
    // instance is kept here.
    return newInstance(configProvidersProvider.get());
  }

  public static UserEducationDialogConfigMap_Factory create(
      Provider<Map<UserEducationType, UserEducationDialogConfigProvider>> configProvidersProvider) {
    return new UserEducationDialogConfigMap_Factory(configProvidersProvider);
  }

  /**
   * Lets callers build the object straight from a map they already hold, without going through the
   * provider.
   */
  public static UserEducationDialogConfigMap newInstance(
      Map<UserEducationType, UserEducationDialogConfigProvider> configProviders) {
    return new UserEducationDialogConfigMap(configProviders);
  }
}
