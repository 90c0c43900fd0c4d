/*
 * Builds ShareBugReportRouterImpl objects from an ActivityLogSender provider and an
 * IFragmentRouter provider. get() fetches one value from each provider and passes both to
 * newInstance, which calls the router's constructor. create() gives the same result as the
 * constructor.
 */
package tv.twitch.android.feature.share.bug.report;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class ShareBugReportRouterImpl_Factory implements Factory<ShareBugReportRouterImpl> {
  private final Provider<ActivityLogSender> activityLogSenderProvider;
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public ShareBugReportRouterImpl_Factory(Provider<ActivityLogSender> activityLogSenderProvider, Provider<IFragmentRouter> fragmentRouterProvider) {
    this.activityLogSenderProvider = activityLogSenderProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public ShareBugReportRouterImpl get() {
    // Both providers are asked on each call, so every router built here gets its own fetch of the
    // sender and the fragment router.
    return newInstance(activityLogSenderProvider.get(), fragmentRouterProvider.get());
  }

  public static ShareBugReportRouterImpl_Factory create(Provider<ActivityLogSender> activityLogSenderProvider, Provider<IFragmentRouter> fragmentRouterProvider) {
    return new ShareBugReportRouterImpl_Factory(activityLogSenderProvider, fragmentRouterProvider);
  }

  /**
   * Passes the sender first and the fragment router second, the order the constructor takes them.
   */
  public static ShareBugReportRouterImpl newInstance(ActivityLogSender activityLogSender, IFragmentRouter fragmentRouter) {
    return new ShareBugReportRouterImpl(activityLogSender, fragmentRouter);
  }
}
