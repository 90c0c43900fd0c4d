/*
 * Builds TheatreOmSdkIsLandscapeHelper instances from an Experience.Helper provider. get resolves
 * the provider at call time and passes the result to newInstance, which calls the constructor.
 */
package tv.twitch.android.shared.ads.pub;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;

public final class TheatreOmSdkIsLandscapeHelper_Factory implements Factory<TheatreOmSdkIsLandscapeHelper> {
  private final Provider<Experience.Helper> experienceProvider;

  public TheatreOmSdkIsLandscapeHelper_Factory(Provider<Experience.Helper> experienceProvider) {
    this.experienceProvider = experienceProvider;
  }

  @Override
  public TheatreOmSdkIsLandscapeHelper get() {
    // A new helper is built on every call, and it receives whatever Experience.Helper the provider
    // yields at that moment.
    return newInstance(experienceProvider.get());
  }

  public static TheatreOmSdkIsLandscapeHelper_Factory create(
      Provider<Experience.Helper> experienceProvider) {
    return new TheatreOmSdkIsLandscapeHelper_Factory(experienceProvider);
  }

  public static TheatreOmSdkIsLandscapeHelper newInstance(Experience.Helper experience) {
    return new TheatreOmSdkIsLandscapeHelper(experience);
  }
}
