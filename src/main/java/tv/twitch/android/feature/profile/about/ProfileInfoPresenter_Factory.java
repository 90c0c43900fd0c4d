/*
 * Supplies ProfileInfoPresenter instances to Dagger by holding nine providers, one for each
 * constructor argument, and resolving them on each request. create wraps the providers in a
 * factory. get pulls a value from every provider in constructor order and hands them to
 * newInstance. newInstance is the only place that calls the constructor, so other code can also
 * build the presenter from values it already has. The factory keeps no state besides the
 * providers, so whether two get calls share the same activity, channel or tracker depends on how
 * each provider is scoped, not on this class.
 */
package tv.twitch.android.feature.profile.about;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;

public final class ProfileInfoPresenter_Factory implements Factory<ProfileInfoPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ChannelInfo> channelProvider;

  private final Provider<IChannelApi> channelApiProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<ProfileInfoAdapterBinder> profileInfoAdapterBinderProvider;

  private final Provider<BrowserRouter> browserRouterProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  private final Provider<ProfileFragmentsViewModel> profileFragmentsViewModelProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved until get runs; the
   * fields are final and are never replaced.
   */
  public ProfileInfoPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ChannelInfo> channelProvider, Provider<IChannelApi> channelApiProvider,
      Provider<PageViewTracker> pageViewTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<ProfileInfoAdapterBinder> profileInfoAdapterBinderProvider,
      Provider<BrowserRouter> browserRouterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider,
      Provider<ProfileFragmentsViewModel> profileFragmentsViewModelProvider) {
    this.activityProvider = activityProvider;
    this.channelProvider = channelProvider;
    this.channelApiProvider = channelApiProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.profileInfoAdapterBinderProvider = profileInfoAdapterBinderProvider;
    this.browserRouterProvider = browserRouterProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
    this.profileFragmentsViewModelProvider = profileFragmentsViewModelProvider;
  }

  @Override
  public ProfileInfoPresenter get() {
    // Each provider is asked exactly once per call, left to right in the constructor's parameter
    // order. If a provider throws, the providers after it are never called and no presenter is
    // built.
    return newInstance(activityProvider.get(), channelProvider.get(), channelApiProvider.get(), pageViewTrackerProvider.get(), twitchAccountManagerProvider.get(), profileInfoAdapterBinderProvider.get(), browserRouterProvider.get(), availabilityTrackerProvider.get(), profileFragmentsViewModelProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns a new factory on each
   * call.
   */
  public static ProfileInfoPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<ChannelInfo> channelProvider, Provider<IChannelApi> channelApiProvider,
      Provider<PageViewTracker> pageViewTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<ProfileInfoAdapterBinder> profileInfoAdapterBinderProvider,
      Provider<BrowserRouter> browserRouterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider,
      Provider<ProfileFragmentsViewModel> profileFragmentsViewModelProvider) {
    return new ProfileInfoPresenter_Factory(activityProvider, channelProvider, channelApiProvider, pageViewTrackerProvider, twitchAccountManagerProvider, profileInfoAdapterBinderProvider, browserRouterProvider, availabilityTrackerProvider, profileFragmentsViewModelProvider);
  }

  /**
   * Builds the presenter directly from already resolved values, with no providers involved. get
   * routes through here, so any change to the presenter's constructor parameters has to be matched
   * here, in get and in create.
   */
  public static ProfileInfoPresenter newInstance(FragmentActivity activity, ChannelInfo channel,
      IChannelApi channelApi, PageViewTracker pageViewTracker,
      TwitchAccountManager twitchAccountManager, ProfileInfoAdapterBinder profileInfoAdapterBinder,
      BrowserRouter browserRouter, AvailabilityTracker availabilityTracker,
      ProfileFragmentsViewModel profileFragmentsViewModel) {
    return new ProfileInfoPresenter(activity, channel, channelApi, pageViewTracker, twitchAccountManager, profileInfoAdapterBinder, browserRouter, availabilityTracker, profileFragmentsViewModel);
  }
}
