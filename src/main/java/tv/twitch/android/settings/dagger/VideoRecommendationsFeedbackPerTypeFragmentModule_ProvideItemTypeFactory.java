package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.RecommendationFeedbackType;

public final class VideoRecommendationsFeedbackPerTypeFragmentModule_ProvideItemTypeFactory implements Factory<RecommendationFeedbackType> {
  public static RecommendationFeedbackType provideItemType(
      VideoRecommendationsFeedbackPerTypeFragmentModule instance) {
    // The feedback type must come back non-null from the module, or NullPointerException is thrown
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideItemType());
  }
}
