/*
 * Builds a UserEducationPresenter through DiscoveryFragmentModule.providesUserEducationPresenter,
 * feeding it the activity, dialog router and onboarding manager taken from three providers. The
 * module instance is held directly, while the other three inputs stay as providers until get(),
 * which resolves them in that order and passes the results on. A null result from the module
 * raises a NullPointerException instead of reaching the caller. Every get() runs the module method
 * again, so whether the presenter is shared is decided by the module, not here.
 */
package tv.twitch.android.feature.discovery.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.shared.onboarding.OnboardingManager;
import tv.twitch.android.shared.onboarding.usereducation.UserEducationPresenter;

public final class DiscoveryFragmentModule_ProvidesUserEducationPresenterFactory implements Factory<UserEducationPresenter> {
  private final DiscoveryFragmentModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<DialogRouter> dialogRouterProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  public DiscoveryFragmentModule_ProvidesUserEducationPresenterFactory(
      DiscoveryFragmentModule module, Provider<FragmentActivity> activityProvider,
      Provider<DialogRouter> dialogRouterProvider,
      Provider<OnboardingManager> onboardingManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.dialogRouterProvider = dialogRouterProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  @Override
  public UserEducationPresenter get() {
    return providesUserEducationPresenter(module, activityProvider.get(), dialogRouterProvider.get(), onboardingManagerProvider.get());
  }

  public static DiscoveryFragmentModule_ProvidesUserEducationPresenterFactory create(
      DiscoveryFragmentModule module, Provider<FragmentActivity> activityProvider,
      Provider<DialogRouter> dialogRouterProvider,
      Provider<OnboardingManager> onboardingManagerProvider) {
    return new DiscoveryFragmentModule_ProvidesUserEducationPresenterFactory(module, activityProvider, dialogRouterProvider, onboardingManagerProvider);
  }

  /**
   * Static path for callers that already hold the three objects; it skips the providers but keeps
   * the same non-null check on the module's result.
   */
  public static UserEducationPresenter providesUserEducationPresenter(
      DiscoveryFragmentModule instance, FragmentActivity activity, DialogRouter dialogRouter,
      OnboardingManager onboardingManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserEducationPresenter(activity, dialogRouter, onboardingManager));
  }
}
