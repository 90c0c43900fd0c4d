/*
 * Dagger Factory that creates a BitsUserEducationPresenter from three providers: the hosting
 * FragmentActivity, a DialogRouter and an OnboardingManager. The constructor and create store the
 * providers, and nothing reads them until get(). get() resolves them in the order activity, dialog
 * router, onboarding manager and passes the values to newInstance.
 */
package tv.twitch.android.shared.bits;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.shared.onboarding.OnboardingManager;

public final class BitsUserEducationPresenter_Factory implements Factory<BitsUserEducationPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<DialogRouter> dialogRouterProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  public BitsUserEducationPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<DialogRouter> dialogRouterProvider,
      Provider<OnboardingManager> onboardingManagerProvider) {
    this.activityProvider = activityProvider;
    this.dialogRouterProvider = dialogRouterProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  @Override
  public BitsUserEducationPresenter get() {
    // Each call constructs a new presenter, so callers that each call get() do not share one
    // presenter instance.
    return newInstance(activityProvider.get(), dialogRouterProvider.get(), onboardingManagerProvider.get());
  }

  public static BitsUserEducationPresenter_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<DialogRouter> dialogRouterProvider,
      Provider<OnboardingManager> onboardingManagerProvider) {
    return new BitsUserEducationPresenter_Factory(activityProvider, dialogRouterProvider, onboardingManagerProvider);
  }

  /**
   * Direct construction path that takes resolved values in the same order get() passes them and
   * adds no checks of its own.
   */
  public static BitsUserEducationPresenter newInstance(FragmentActivity activity,
      DialogRouter dialogRouter, OnboardingManager onboardingManager) {
    return new BitsUserEducationPresenter(activity, dialogRouter, onboardingManager);
  }
}
