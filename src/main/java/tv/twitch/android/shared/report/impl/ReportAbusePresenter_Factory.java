/*
 * Builds ReportAbusePresenter objects for Dagger. It holds one Provider for each constructor
 * argument and reads every provider on each get() call. The component builds the factory through
 * create() and then calls get() whenever it needs a presenter; newInstance() is the only place the
 * constructor is called. Nothing is memoized, so every presenter gets whatever its providers
 * return at that moment, including the current FragmentActivity.
 */
package tv.twitch.android.shared.report.impl;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.SnackbarHelperWrapper;
import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.shared.report.pub.ReportApi;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.report.pub.UserReportModel;
import tv.twitch.android.util.ToastUtil;

public final class ReportAbusePresenter_Factory implements Factory<ReportAbusePresenter> {
  /**
   * Supplies the hosting FragmentActivity; the presenter built from it should not outlive that
   * activity.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<UserReportModel> userReportModelProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<DialogDismissDelegate> dialogDismissDelegateProvider;

  private final Provider<ReportApi> reportApiProvider;

  /**
   * ReportTracker has no pub import and shares this package with the factory.
   */
  private final Provider<ReportTracker> reportTrackerProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<ReportDialogRouter> dialogRouterProvider;

  private final Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider;

  /**
   * Only stores the providers; none of them is called until get() runs, so creating the factory
   * does no lookups.
   */
  public ReportAbusePresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<UserReportModel> userReportModelProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<DialogDismissDelegate> dialogDismissDelegateProvider,
      Provider<ReportApi> reportApiProvider, Provider<ReportTracker> reportTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<LoginRouter> loginRouterProvider, Provider<ReportDialogRouter> dialogRouterProvider,
      Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider) {
    this.activityProvider = activityProvider;
    this.userReportModelProvider = userReportModelProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.dialogDismissDelegateProvider = dialogDismissDelegateProvider;
    this.reportApiProvider = reportApiProvider;
    this.reportTrackerProvider = reportTrackerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.dialogRouterProvider = dialogRouterProvider;
    this.snackbarHelperWrapperProvider = snackbarHelperWrapperProvider;
  }

  @Override
  public ReportAbusePresenter get() {
    // Reads all ten providers in constructor order, each exactly once, and returns a new presenter
    // on every call.
    return newInstance(activityProvider.get(), userReportModelProvider.get(), toastUtilProvider.get(), dialogDismissDelegateProvider.get(), reportApiProvider.get(), reportTrackerProvider.get(), twitchAccountManagerProvider.get(), loginRouterProvider.get(), dialogRouterProvider.get(), snackbarHelperWrapperProvider.get());
  }

  /**
   * Static entry point the component uses to build this factory; it forwards the providers
   * unchanged.
   */
  public static ReportAbusePresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<UserReportModel> userReportModelProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<DialogDismissDelegate> dialogDismissDelegateProvider,
      Provider<ReportApi> reportApiProvider, Provider<ReportTracker> reportTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<LoginRouter> loginRouterProvider, Provider<ReportDialogRouter> dialogRouterProvider,
      Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider) {
    return new ReportAbusePresenter_Factory(activityProvider, userReportModelProvider, toastUtilProvider, dialogDismissDelegateProvider, reportApiProvider, reportTrackerProvider, twitchAccountManagerProvider, loginRouterProvider, dialogRouterProvider, snackbarHelperWrapperProvider);
  }

  /**
   * The parameter order must match the ReportAbusePresenter constructor, because the body passes
   * the arguments straight through by position.
   */
  public static ReportAbusePresenter newInstance(FragmentActivity activity,
      UserReportModel userReportModel, ToastUtil toastUtil,
      DialogDismissDelegate dialogDismissDelegate, ReportApi reportApi,
      ReportTracker reportTracker, TwitchAccountManager twitchAccountManager,
      LoginRouter loginRouter, ReportDialogRouter dialogRouter,
      SnackbarHelperWrapper snackbarHelperWrapper) {
    return new ReportAbusePresenter(activity, userReportModel, toastUtil, dialogDismissDelegate, reportApi, reportTracker, twitchAccountManager, loginRouter, dialogRouter, snackbarHelperWrapper);
  }
}
