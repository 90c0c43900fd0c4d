/*
 * Dagger Factory that derives a SettingsDestination from the current FragmentActivity by handing
 * the activity to SettingsActivityModule.provideSettingsDestination, and both the instance get()
 * and the static helper go through the same null check.
 */
package tv.twitch.android.settings.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.settings.SettingsDestination;

public final class SettingsActivityModule_ProvideSettingsDestinationFactory implements Factory<SettingsDestination> {
  private final SettingsActivityModule module;
  /**
   * Resolved only inside get(), not at construction, so the activity is read each time a
   * destination is requested.
   */
  private final Provider<FragmentActivity> activityProvider;

  public SettingsActivityModule_ProvideSettingsDestinationFactory(SettingsActivityModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override // javax.inject.Provider
  public SettingsDestination get() {
    return provideSettingsDestination(this.module, this.activityProvider.get());
  }

  public static SettingsActivityModule_ProvideSettingsDestinationFactory create(SettingsActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new SettingsActivityModule_ProvideSettingsDestinationFactory(module, activityProvider);
  }

  public static SettingsDestination provideSettingsDestination(SettingsActivityModule instance,
      FragmentActivity activity) {
    // A null destination from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDestination(activity));
  }
}
