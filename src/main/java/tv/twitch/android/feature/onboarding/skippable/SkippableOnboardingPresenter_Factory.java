/*
 * Builds SkippableOnboardingPresenter instances for Dagger's Factory contract from twelve injected
 * providers. The constructor only stores the providers, and nothing is resolved until get() runs.
 * get() asks each provider for a value in constructor order and forwards the values to
 * newInstance, which calls the presenter's constructor directly. create is a static entry point
 * equal to the constructor, and newInstance can be called on its own when the dependencies are
 * already in hand.
 */
package tv.twitch.android.feature.onboarding.skippable;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.routing.routers.DiscoveryRouter;
import tv.twitch.android.routing.routers.OnboardingRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.shared.follow.button.FollowsManager;
import tv.twitch.android.shared.onboarding.OnboardingTracker;
import tv.twitch.android.shared.user.impl.UserProfileIconPresenter;
import tv.twitch.android.shared.user.pub.ICoreUserApi;

public final class SkippableOnboardingPresenter_Factory implements Factory<SkippableOnboardingPresenter> {
  /**
   * Two fields share the type Provider<String>: this one supplies the channel name and
   * screenNameProvider supplies the screen name. Because the types match, swapping them at any
   * call site would still compile and pass each value into the other's constructor slot.
   */
  private final Provider<String> channelNameProvider;

  /**
   * get() resolves this on every call, so each presenter receives whatever activity the provider
   * yields at that moment.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<IStreamApi> streamApiProvider;

  private final Provider<ICoreUserApi> userApiProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<FollowsManager> followsManagerProvider;

  private final Provider<OnboardingRouter> onboardingRouterProvider;

  private final Provider<DiscoveryRouter> discoveryRouterProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<DialogRouter> dialogRouterProvider;

  private final Provider<String> screenNameProvider;

  private final Provider<UserProfileIconPresenter> userProfileIconPresenterProvider;

  /**
   * Keeps the providers exactly as given, with no null checks and without calling get(), so a
   * broken binding only fails later when get() runs.
   */
  public SkippableOnboardingPresenter_Factory(Provider<String> channelNameProvider,
      Provider<FragmentActivity> activityProvider, Provider<IStreamApi> streamApiProvider,
      Provider<ICoreUserApi> userApiProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<FollowsManager> followsManagerProvider,
      Provider<OnboardingRouter> onboardingRouterProvider,
      Provider<DiscoveryRouter> discoveryRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<DialogRouter> dialogRouterProvider, Provider<String> screenNameProvider,
      Provider<UserProfileIconPresenter> userProfileIconPresenterProvider) {
    this.channelNameProvider = channelNameProvider;
    this.activityProvider = activityProvider;
    this.streamApiProvider = streamApiProvider;
    this.userApiProvider = userApiProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.followsManagerProvider = followsManagerProvider;
    this.onboardingRouterProvider = onboardingRouterProvider;
    this.discoveryRouterProvider = discoveryRouterProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.dialogRouterProvider = dialogRouterProvider;
    this.screenNameProvider = screenNameProvider;
    this.userProfileIconPresenterProvider = userProfileIconPresenterProvider;
  }

  /**
   * Every provider is resolved afresh on each call, so whether two presenters share a dependency
   * depends on how that provider is scoped. A provider that throws aborts the build before the
   * presenter constructor runs.
   */
  @Override
  public SkippableOnboardingPresenter get() {
    return newInstance(channelNameProvider.get(), activityProvider.get(), streamApiProvider.get(), userApiProvider.get(), onboardingTrackerProvider.get(), followsManagerProvider.get(), onboardingRouterProvider.get(), discoveryRouterProvider.get(), theatreRouterProvider.get(), dialogRouterProvider.get(), screenNameProvider.get(), userProfileIconPresenterProvider.get());
  }

  /**
   * Static counterpart of the constructor. The argument order must match it exactly, including the
   * two String providers in first and eleventh place.
   */
  public static SkippableOnboardingPresenter_Factory create(
      Provider<String> channelNameProvider, Provider<FragmentActivity> activityProvider,
      Provider<IStreamApi> streamApiProvider, Provider<ICoreUserApi> userApiProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<FollowsManager> followsManagerProvider,
      Provider<OnboardingRouter> onboardingRouterProvider,
      Provider<DiscoveryRouter> discoveryRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<DialogRouter> dialogRouterProvider, Provider<String> screenNameProvider,
      Provider<UserProfileIconPresenter> userProfileIconPresenterProvider) {
    return new SkippableOnboardingPresenter_Factory(channelNameProvider, activityProvider, streamApiProvider, userApiProvider, onboardingTrackerProvider, followsManagerProvider, onboardingRouterProvider, discoveryRouterProvider, theatreRouterProvider, dialogRouterProvider, screenNameProvider, userProfileIconPresenterProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers. get() goes
   * through here, so both paths construct the presenter the same way.
   */
  public static SkippableOnboardingPresenter newInstance(String channelName,
      FragmentActivity activity, IStreamApi streamApi, ICoreUserApi userApi,
      OnboardingTracker onboardingTracker, FollowsManager followsManager,
      OnboardingRouter onboardingRouter, DiscoveryRouter discoveryRouter,
      TheatreRouter theatreRouter, DialogRouter dialogRouter, String screenName,
      UserProfileIconPresenter userProfileIconPresenter) {
    return new SkippableOnboardingPresenter(channelName, activity, streamApi, userApi, onboardingTracker, followsManager, onboardingRouter, discoveryRouter, theatreRouter, dialogRouter, screenName, userProfileIconPresenter);
  }
}
