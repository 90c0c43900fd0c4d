/*
 * Assembles a VerifyAccountPresenter from nineteen dependencies: the activity and a dismissal
 * hook, the verification API and account state, several routers, UI and tracking helpers, an
 * experiment, and plain values such as the email, the channel name, the post-verification
 * destination and two flags. Each dependency sits behind its own Provider. create() just stores
 * them, and get() resolves all nineteen in constructor order and hands them to newInstance, which
 * calls the constructor. Nothing is cached, so every get() builds a fresh presenter from freshly
 * resolved inputs.
 */
package tv.twitch.android.shared.email.verifyemail;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.core.user.LoggedInUserInfoProvider;
import tv.twitch.android.core.user.LoggedInUserInfoUpdater;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.helpers.SignUpVerificationExperiment;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider;
import tv.twitch.android.routing.routers.EmailRouter;
import tv.twitch.android.routing.routers.OnboardingRouter;
import tv.twitch.android.routing.routers.PhoneRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationApi;
import tv.twitch.android.shared.email.router.EmailRouterImpl;
import tv.twitch.android.util.ToastUtil;

public final class VerifyAccountPresenter_Factory implements Factory<VerifyAccountPresenter> {
  /**
   * The activity is resolved on each get(), so a presenter is tied to whichever FragmentActivity
   * the provider returns at that moment.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<DialogDismissDelegate> dialogDismissDelegateProvider;

  private final Provider<AccountVerificationApi> accountVerificationApiProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<VerifyAccountTracker> trackerProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  private final Provider<OnboardingRouter> onboardingRouterProvider;

  /**
   * Depends on the concrete EmailRouterImpl rather than the EmailRouter type, so the graph must be
   * able to supply that class itself.
   */
  private final Provider<EmailRouterImpl> emailRouterImplProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet it still holds a Provider
   * and is resolved on every get().
   */
  private final Provider<PrimaryFragmentActivityBannerProvider> primaryFragmentActivityBannerProvider;

  private final Provider<PhoneRouter> phoneRouterProvider;

  private final Provider<SignUpVerificationExperiment> signUpVerificationExperimentProvider;

  /**
   * email and channelNameProvider are both Provider<String>, so the compiler cannot catch them
   * being swapped in the constructor, create() or newInstance; their position in the argument
   * lists is the only thing keeping them apart.
   */
  private final Provider<String> emailProvider;

  /**
   * The destination is read once per get(), so it is fixed when the presenter is created and this
   * factory never re-reads it for that presenter.
   */
  private final Provider<EmailRouter.PostVerifyAccountDestination> destinationProvider;

  private final Provider<String> channelNameProvider;

  /**
   * Boxed Boolean providers: get() unboxes their values into newInstance's boolean parameters, so
   * a null Boolean from either provider throws NullPointerException at that point.
   */
  private final Provider<Boolean> fromBranchLinkProvider;

  /**
   * Like fromBranchLink, this flag is evaluated once per get() and passed as a primitive, so later
   * changes in its source do not reach a presenter that already exists.
   */
  private final Provider<Boolean> shouldShowVerifyEmailSuccessfulScreenProvider;

  private final Provider<LoggedInUserInfoUpdater> loggedInUserInfoUpdaterProvider;

  private final Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider;

  /**
   * The constructor only stores the providers and calls none of them, which keeps construction
   * cheap and defers any failure in resolving a dependency to get().
   */
  public VerifyAccountPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<DialogDismissDelegate> dialogDismissDelegateProvider,
      Provider<AccountVerificationApi> accountVerificationApiProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ToastUtil> toastUtilProvider, Provider<VerifyAccountTracker> trackerProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<OnboardingRouter> onboardingRouterProvider,
      Provider<EmailRouterImpl> emailRouterImplProvider,
      Provider<PrimaryFragmentActivityBannerProvider> primaryFragmentActivityBannerProvider,
      Provider<PhoneRouter> phoneRouterProvider,
      Provider<SignUpVerificationExperiment> signUpVerificationExperimentProvider,
      Provider<String> emailProvider,
      Provider<EmailRouter.PostVerifyAccountDestination> destinationProvider,
      Provider<String> channelNameProvider, Provider<Boolean> fromBranchLinkProvider,
      Provider<Boolean> shouldShowVerifyEmailSuccessfulScreenProvider,
      Provider<LoggedInUserInfoUpdater> loggedInUserInfoUpdaterProvider,
      Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider) {
    this.activityProvider = activityProvider;
    this.dialogDismissDelegateProvider = dialogDismissDelegateProvider;
    this.accountVerificationApiProvider = accountVerificationApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.trackerProvider = trackerProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.onboardingRouterProvider = onboardingRouterProvider;
    this.emailRouterImplProvider = emailRouterImplProvider;
    this.primaryFragmentActivityBannerProvider = primaryFragmentActivityBannerProvider;
    this.phoneRouterProvider = phoneRouterProvider;
    this.signUpVerificationExperimentProvider = signUpVerificationExperimentProvider;
    this.emailProvider = emailProvider;
    this.destinationProvider = destinationProvider;
    this.channelNameProvider = channelNameProvider;
    this.fromBranchLinkProvider = fromBranchLinkProvider;
    this.shouldShowVerifyEmailSuccessfulScreenProvider = shouldShowVerifyEmailSuccessfulScreenProvider;
    this.loggedInUserInfoUpdaterProvider = loggedInUserInfoUpdaterProvider;
    this.loggedInUserInfoProvider = loggedInUserInfoProvider;
  }

  @Override
  public VerifyAccountPresenter get() {
    // Java evaluates these arguments left to right, so providers earlier in the list have already
    // run their side effects if a later provider throws, and no presenter is built in that case.
    return newInstance(activityProvider.get(), dialogDismissDelegateProvider.get(), accountVerificationApiProvider.get(), accountManagerProvider.get(), toastUtilProvider.get(), trackerProvider.get(), settingsRouterProvider.get(), onboardingRouterProvider.get(), emailRouterImplProvider.get(), primaryFragmentActivityBannerProvider.get(), phoneRouterProvider.get(), signUpVerificationExperimentProvider.get(), emailProvider.get(), destinationProvider.get(), channelNameProvider.get(), fromBranchLinkProvider.get(), shouldShowVerifyEmailSuccessfulScreenProvider.get(), loggedInUserInfoUpdaterProvider.get(), loggedInUserInfoProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor; keep the two in step whenever
   * a dependency is added or removed.
   */
  public static VerifyAccountPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<DialogDismissDelegate> dialogDismissDelegateProvider,
      Provider<AccountVerificationApi> accountVerificationApiProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ToastUtil> toastUtilProvider, Provider<VerifyAccountTracker> trackerProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<OnboardingRouter> onboardingRouterProvider,
      Provider<EmailRouterImpl> emailRouterImplProvider,
      Provider<PrimaryFragmentActivityBannerProvider> primaryFragmentActivityBannerProvider,
      Provider<PhoneRouter> phoneRouterProvider,
      Provider<SignUpVerificationExperiment> signUpVerificationExperimentProvider,
      Provider<String> emailProvider,
      Provider<EmailRouter.PostVerifyAccountDestination> destinationProvider,
      Provider<String> channelNameProvider, Provider<Boolean> fromBranchLinkProvider,
      Provider<Boolean> shouldShowVerifyEmailSuccessfulScreenProvider,
      Provider<LoggedInUserInfoUpdater> loggedInUserInfoUpdaterProvider,
      Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider) {
    return new VerifyAccountPresenter_Factory(activityProvider, dialogDismissDelegateProvider, accountVerificationApiProvider, accountManagerProvider, toastUtilProvider, trackerProvider, settingsRouterProvider, onboardingRouterProvider, emailRouterImplProvider, primaryFragmentActivityBannerProvider, phoneRouterProvider, signUpVerificationExperimentProvider, emailProvider, destinationProvider, channelNameProvider, fromBranchLinkProvider, shouldShowVerifyEmailSuccessfulScreenProvider, loggedInUserInfoUpdaterProvider, loggedInUserInfoProvider);
  }

  /**
   * Direct construction path that skips Providers entirely, for callers that already hold every
   * dependency. Its parameter order mirrors the VerifyAccountPresenter constructor, so adding a
   * constructor parameter means updating this method, get(), the fields, the constructor and
   * create() together.
   */
  public static VerifyAccountPresenter newInstance(FragmentActivity activity,
      DialogDismissDelegate dialogDismissDelegate,
      AccountVerificationApi accountVerificationApi, TwitchAccountManager accountManager,
      ToastUtil toastUtil, VerifyAccountTracker tracker, SettingsRouter settingsRouter,
      OnboardingRouter onboardingRouter, EmailRouterImpl emailRouterImpl,
      PrimaryFragmentActivityBannerProvider primaryFragmentActivityBannerProvider,
      PhoneRouter phoneRouter, SignUpVerificationExperiment signUpVerificationExperiment,
      String email, EmailRouter.PostVerifyAccountDestination destination, String channelName,
      boolean fromBranchLink, boolean shouldShowVerifyEmailSuccessfulScreen,
      LoggedInUserInfoUpdater loggedInUserInfoUpdater,
      LoggedInUserInfoProvider loggedInUserInfoProvider) {
    return new VerifyAccountPresenter(activity, dialogDismissDelegate, accountVerificationApi, accountManager, toastUtil, tracker, settingsRouter, onboardingRouter, emailRouterImpl, primaryFragmentActivityBannerProvider, phoneRouter, signUpVerificationExperiment, email, destination, channelName, fromBranchLink, shouldShowVerifyEmailSuccessfulScreen, loggedInUserInfoUpdater, loggedInUserInfoProvider);
  }
}
