/*
 * Dagger Factory exposing the RecommendationFeedbackType chosen by a
 * VideoRecommendationsFeedbackPerTypeFragmentModule instance. The value comes entirely from the
 * module, since the factory has no other inputs.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.RecommendationFeedbackType;

public final class VideoRecommendationsFeedbackPerTypeFragmentModule_ProvideItemTypeFactory implements Factory<RecommendationFeedbackType> {
  private final VideoRecommendationsFeedbackPerTypeFragmentModule module;

  public VideoRecommendationsFeedbackPerTypeFragmentModule_ProvideItemTypeFactory(VideoRecommendationsFeedbackPerTypeFragmentModule module) {
    this.module = module;
  }

  @Override // javax.inject.Provider
  public RecommendationFeedbackType get() {
    return provideItemType(this.module);
  }

  public static VideoRecommendationsFeedbackPerTypeFragmentModule_ProvideItemTypeFactory create(VideoRecommendationsFeedbackPerTypeFragmentModule module) {
    return new VideoRecommendationsFeedbackPerTypeFragmentModule_ProvideItemTypeFactory(module);
  }

  public static RecommendationFeedbackType provideItemType(
      VideoRecommendationsFeedbackPerTypeFragmentModule instance) {
    // Each call asks the module again, and a null type is rejected with a NullPointerException
    // rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideItemType());
  }
}
