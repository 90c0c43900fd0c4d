/*
 * Builds HomeMediaRowEligibilityHelper instances from an Experience and a PreviewChannelHelper.
 * get resolves both providers on every call and passes the results to newInstance, which only
 * calls the constructor, so nothing is cached here. create wraps two providers in a new factory.
 */
package tv.twitch.android.feature.tablet.homeshelf;

import com.google.android.mediahome.video.PreviewChannelHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;

public final class HomeMediaRowEligibilityHelper_Factory implements Factory<HomeMediaRowEligibilityHelper> {
  private final Provider<Experience> experienceProvider;

  private final Provider<PreviewChannelHelper> previewChannelHelperProvider;

  public HomeMediaRowEligibilityHelper_Factory(Provider<Experience> experienceProvider,
      Provider<PreviewChannelHelper> previewChannelHelperProvider) {
    this.experienceProvider = experienceProvider;
    this.previewChannelHelperProvider = previewChannelHelperProvider;
  }

  @Override
  public HomeMediaRowEligibilityHelper get() {
    // Providers are read in constructor argument order, experience before preview channel helper,
    // and each call yields a new helper object.
    return newInstance(experienceProvider.get(), previewChannelHelperProvider.get());
  }

  public static HomeMediaRowEligibilityHelper_Factory create(Provider<Experience> experienceProvider,
      Provider<PreviewChannelHelper> previewChannelHelperProvider) {
    return new HomeMediaRowEligibilityHelper_Factory(experienceProvider, previewChannelHelperProvider);
  }

  public static HomeMediaRowEligibilityHelper newInstance(Experience experience,
      PreviewChannelHelper previewChannelHelper) {
    return new HomeMediaRowEligibilityHelper(experience, previewChannelHelper);
  }
}
