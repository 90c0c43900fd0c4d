/*
 * Builds PredictionParser objects, each given a CoreDateUtil taken from the stored provider when
 * get runs, in the same shape as CommunityPointsParser_Factory.
 */
package tv.twitch.android.shared.api.two.communitypoints;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class PredictionParser_Factory implements Factory<PredictionParser> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public PredictionParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public PredictionParser get() {
    // No caching happens here: two get calls give two distinct parsers, even if the provider
    // returns the same CoreDateUtil.
    return newInstance(coreDateUtilProvider.get());
  }

  public static PredictionParser_Factory create(Provider<CoreDateUtil> coreDateUtilProvider) {
    return new PredictionParser_Factory(coreDateUtilProvider);
  }

  public static PredictionParser newInstance(CoreDateUtil coreDateUtil) {
    return new PredictionParser(coreDateUtil);
  }
}
