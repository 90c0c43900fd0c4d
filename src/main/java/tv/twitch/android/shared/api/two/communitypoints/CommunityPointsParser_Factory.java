/*
 * Produces CommunityPointsParser objects, each given a CoreDateUtil fetched from the stored
 * provider at get time. newInstance is the direct path for callers that already hold a
 * CoreDateUtil, and it skips the provider.
 */
package tv.twitch.android.shared.api.two.communitypoints;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class CommunityPointsParser_Factory implements Factory<CommunityPointsParser> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public CommunityPointsParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public CommunityPointsParser get() {
    // The provider is called once per get, so each parser receives whatever the provider returns
    // at that moment.
    return newInstance(coreDateUtilProvider.get());
  }

  public static CommunityPointsParser_Factory create(Provider<CoreDateUtil> coreDateUtilProvider) {
    return new CommunityPointsParser_Factory(coreDateUtilProvider);
  }

  public static CommunityPointsParser newInstance(CoreDateUtil coreDateUtil) {
    return new CommunityPointsParser(coreDateUtil);
  }
}
