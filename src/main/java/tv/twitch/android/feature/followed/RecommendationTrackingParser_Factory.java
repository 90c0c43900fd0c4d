/*
 * Builds RecommendationTrackingParser instances for Dagger with a no-argument constructor, sharing
 * a single factory instance.
 */
package tv.twitch.android.feature.followed;

import dagger.internal.Factory;

public final class RecommendationTrackingParser_Factory implements Factory<RecommendationTrackingParser> {
  @Override
  public RecommendationTrackingParser get() {
    return newInstance();
  }

  public static RecommendationTrackingParser_Factory create() {
    // The factory has no state, so one instance from a lazily loaded holder class is shared. Each
    // get() still builds a new parser.
    return InstanceHolder.INSTANCE;
  }

  public static RecommendationTrackingParser newInstance() {
    return new RecommendationTrackingParser();
  }

  private static final class InstanceHolder {
    private static final RecommendationTrackingParser_Factory INSTANCE = new RecommendationTrackingParser_Factory();
  }
}
