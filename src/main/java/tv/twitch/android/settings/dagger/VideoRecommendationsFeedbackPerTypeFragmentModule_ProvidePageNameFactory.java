/*
 * Dagger Factory supplying a page-name String taken from
 * VideoRecommendationsFeedbackPerTypeFragmentModule.providePageName, with no dependencies besides
 * the module itself.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecommendationsFeedbackPerTypeFragmentModule_ProvidePageNameFactory implements Factory<String> {
  private final VideoRecommendationsFeedbackPerTypeFragmentModule module;

  public VideoRecommendationsFeedbackPerTypeFragmentModule_ProvidePageNameFactory(VideoRecommendationsFeedbackPerTypeFragmentModule module) {
    this.module = module;
  }

  @Override // javax.inject.Provider
  public String get() {
    // Delegates to the static helper so the instance path and direct static calls share the same
    // null check.
    return providePageName(this.module);
  }

  public static VideoRecommendationsFeedbackPerTypeFragmentModule_ProvidePageNameFactory create(VideoRecommendationsFeedbackPerTypeFragmentModule module) {
    return new VideoRecommendationsFeedbackPerTypeFragmentModule_ProvidePageNameFactory(module);
  }

  public static String providePageName(VideoRecommendationsFeedbackPerTypeFragmentModule instance) {
    // Only null is rejected here, with a NullPointerException, and any non-null String is returned
    // as is.
    return Preconditions.checkNotNullFromProvides(instance.providePageName());
  }
}
