/*
 * Supplies AutoQualityPreferences by reading a SharedPreferences from its provider and passing it
 * to the constructor through newInstance.
 */
package tv.twitch.android.shared.player;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoQualityPreferences_Factory implements Factory<AutoQualityPreferences> {
  private final Provider<SharedPreferences> prefsProvider;

  public AutoQualityPreferences_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AutoQualityPreferences get() {
    // The SharedPreferences provider is asked again on every call, and a new
    // AutoQualityPreferences is returned each time.
    return newInstance(prefsProvider.get());
  }

  public static AutoQualityPreferences_Factory create(
      Provider<SharedPreferences> prefsProvider) {
    return new AutoQualityPreferences_Factory(prefsProvider);
  }

  public static AutoQualityPreferences newInstance(SharedPreferences prefs) {
    return new AutoQualityPreferences(prefs);
  }
}
