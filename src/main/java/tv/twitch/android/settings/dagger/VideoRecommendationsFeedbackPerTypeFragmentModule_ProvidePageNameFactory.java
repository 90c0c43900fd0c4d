package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecommendationsFeedbackPerTypeFragmentModule_ProvidePageNameFactory implements Factory<String> {
  public static String providePageName(VideoRecommendationsFeedbackPerTypeFragmentModule instance) {
    // A null page name from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePageName());
  }
}
