/*
 * Fills the injected fields of a ChannelChatViewFragment that was created elsewhere, instead of
 * passing values through a constructor. The injector holds one provider per field. injectMembers
 * resolves each provider once and writes the result straight into the matching fragment field
 * through a static setter. Each static setter can also be called on its own to set one field
 * without touching the rest. The fields are written one after another, so the fragment should not
 * rely on any of them until injectMembers has returned.
 */
package tv.twitch.android.feature.profile.chat;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import tv.twitch.android.app.core.Device;
import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.routing.routers.SubscriptionRouter;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.analytics.ProfileTrackerHelper;
import tv.twitch.android.shared.bits.billing.BitsPurchasePresenter;
import tv.twitch.android.shared.chat.ChatViewConfiguration;
import tv.twitch.android.shared.chat.ChatViewPresenter;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.chat.tracking.ChatTracker;
import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter;
import tv.twitch.android.shared.community.highlights.debug.CommunityHighlightConfig;
import tv.twitch.android.shared.community.points.presenters.LiveChannelCommunityPointsPresenter;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionTracker;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;
import tv.twitch.android.util.Optional;

public final class ChannelChatViewFragment_MembersInjector implements MembersInjector<ChannelChatViewFragment> {
  private final Provider<String> screenNameProvider;

  private final Provider<String> subScreenProvider;

  private final Provider<ProfileTrackerHelper> profileTrackerHelperProvider;

  private final Provider<BitsPurchasePresenter> bitsPurchasePresenterProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  private final Provider<ChatViewPresenter> chatViewPresenterProvider;

  private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetDelegateProvider;

  /**
   * Holds an Optional rather than the presenter itself, so the fragment receives the wrapper and
   * must check whether a presenter is present before it uses one.
   */
  private final Provider<Optional<TwitchMiniControllerPresenter>> twitchMinicontrollerPresenterOptionalProvider;

  private final Provider<SubscriptionRouter> subscriptionRouterProvider;

  private final Provider<ChatViewConfiguration> chatViewConfigurationProvider;

  private final Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider;

  private final Provider<BrowserRouter> browserRouterProvider;

  private final Provider<CommunityHighlightConfig> communityHighlightConfigProvider;

  private final Provider<ISubscriptionTracker> subscriptionTrackerProvider;

  private final Provider<LiveChannelCommunityPointsPresenter> liveChannelCommunityPointsPresenterProvider;

  private final Provider<ProfileFragmentsViewModel> viewModelProvider;

  private final Provider<ChannelInfo> channelProvider;

  private final Provider<ChatTracker> chatTrackerProvider;

  /**
   * Boxed Boolean provider feeding a primitive boolean field. The value is unboxed when it is
   * passed to injectCollapseActionBar, so a null from this provider would throw
   * NullPointerException during injection.
   */
  private final Provider<Boolean> collapseActionBarProvider;

  /**
   * Keeps all twenty-one providers without resolving any of them. Callers pass the providers by
   * position, and screenNameProvider and subScreenProvider have the same type, so the compiler
   * cannot catch those two being swapped.
   */
  public ChannelChatViewFragment_MembersInjector(Provider<String> screenNameProvider,
      Provider<String> subScreenProvider,
      Provider<ProfileTrackerHelper> profileTrackerHelperProvider,
      Provider<BitsPurchasePresenter> bitsPurchasePresenterProvider,
      Provider<Device> deviceProvider,
      Provider<PageViewTracker> pageViewTrackerProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ChatViewPresenter> chatViewPresenterProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetDelegateProvider,
      Provider<Optional<TwitchMiniControllerPresenter>> twitchMinicontrollerPresenterOptionalProvider,
      Provider<SubscriptionRouter> subscriptionRouterProvider,
      Provider<ChatViewConfiguration> chatViewConfigurationProvider,
      Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider,
      Provider<BrowserRouter> browserRouterProvider,
      Provider<CommunityHighlightConfig> communityHighlightConfigProvider,
      Provider<ISubscriptionTracker> subscriptionTrackerProvider,
      Provider<LiveChannelCommunityPointsPresenter> liveChannelCommunityPointsPresenterProvider,
      Provider<ProfileFragmentsViewModel> viewModelProvider,
      Provider<ChannelInfo> channelProvider,
      Provider<ChatTracker> chatTrackerProvider,
      Provider<Boolean> collapseActionBarProvider) {
    this.screenNameProvider = screenNameProvider;
    this.subScreenProvider = subScreenProvider;
    this.profileTrackerHelperProvider = profileTrackerHelperProvider;
    this.bitsPurchasePresenterProvider = bitsPurchasePresenterProvider;
    this.deviceProvider = deviceProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
    this.chatViewPresenterProvider = chatViewPresenterProvider;
    this.bottomSheetDelegateProvider = bottomSheetDelegateProvider;
    this.twitchMinicontrollerPresenterOptionalProvider = twitchMinicontrollerPresenterOptionalProvider;
    this.subscriptionRouterProvider = subscriptionRouterProvider;
    this.chatViewConfigurationProvider = chatViewConfigurationProvider;
    this.hasCollapsibleActionBarProvider = hasCollapsibleActionBarProvider;
    this.browserRouterProvider = browserRouterProvider;
    this.communityHighlightConfigProvider = communityHighlightConfigProvider;
    this.subscriptionTrackerProvider = subscriptionTrackerProvider;
    this.liveChannelCommunityPointsPresenterProvider = liveChannelCommunityPointsPresenterProvider;
    this.viewModelProvider = viewModelProvider;
    this.channelProvider = channelProvider;
    this.chatTrackerProvider = chatTrackerProvider;
    this.collapseActionBarProvider = collapseActionBarProvider;
  }

  /**
   * Resolves each provider exactly once per call and assigns the result, following the field
   * declaration order. Calling this twice on the same fragment overwrites every field with newly
   * provided values. If a provider throws, the fields before it stay set and the fields after it
   * are left untouched.
   */
  @Override
  public void injectMembers(ChannelChatViewFragment instance) {
    injectScreenName(instance, screenNameProvider.get());
    injectSubScreen(instance, subScreenProvider.get());
    injectProfileTrackerHelper(instance, profileTrackerHelperProvider.get());
    injectBitsPurchasePresenter(instance, bitsPurchasePresenterProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectPageViewTracker(instance, pageViewTrackerProvider.get());
    injectChatConnectionController(instance, chatConnectionControllerProvider.get());
    injectChatViewPresenter(instance, chatViewPresenterProvider.get());
    injectBottomSheetDelegate(instance, bottomSheetDelegateProvider.get());
    injectTwitchMinicontrollerPresenterOptional(instance, twitchMinicontrollerPresenterOptionalProvider.get());
    injectSubscriptionRouter(instance, subscriptionRouterProvider.get());
    injectChatViewConfiguration(instance, chatViewConfigurationProvider.get());
    injectHasCollapsibleActionBar(instance, hasCollapsibleActionBarProvider.get());
    injectBrowserRouter(instance, browserRouterProvider.get());
    injectCommunityHighlightConfig(instance, communityHighlightConfigProvider.get());
    injectSubscriptionTracker(instance, subscriptionTrackerProvider.get());
    injectLiveChannelCommunityPointsPresenter(instance, liveChannelCommunityPointsPresenterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectChannel(instance, channelProvider.get());
    injectChatTracker(instance, chatTrackerProvider.get());
    // Auto-unboxing of the Boolean happens in this argument. For example, a provider returning
    // Boolean.TRUE stores true, while a null throws before the field is written.
    injectCollapseActionBar(instance, collapseActionBarProvider.get());
  }

  @Named
  public static void injectScreenName(ChannelChatViewFragment instance, String screenName) {
    instance.screenName = screenName;
  }

  @Named
  public static void injectSubScreen(ChannelChatViewFragment instance, String subScreen) {
    instance.subScreen = subScreen;
  }

  public static void injectProfileTrackerHelper(ChannelChatViewFragment instance,
      ProfileTrackerHelper profileTrackerHelper) {
    instance.profileTrackerHelper = profileTrackerHelper;
  }

  public static void injectBitsPurchasePresenter(ChannelChatViewFragment instance,
      BitsPurchasePresenter bitsPurchasePresenter) {
    instance.bitsPurchasePresenter = bitsPurchasePresenter;
  }

  public static void injectDevice(ChannelChatViewFragment instance, Device device) {
    instance.device = device;
  }

  public static void injectPageViewTracker(ChannelChatViewFragment instance,
      PageViewTracker pageViewTracker) {
    instance.pageViewTracker = pageViewTracker;
  }

  public static void injectChatConnectionController(ChannelChatViewFragment instance,
      ChatConnectionController chatConnectionController) {
    instance.chatConnectionController = chatConnectionController;
  }

  public static void injectChatViewPresenter(ChannelChatViewFragment instance,
      ChatViewPresenter chatViewPresenter) {
    instance.chatViewPresenter = chatViewPresenter;
  }

  public static void injectBottomSheetDelegate(ChannelChatViewFragment instance,
      BottomSheetBehaviorViewDelegate bottomSheetDelegate) {
    instance.bottomSheetDelegate = bottomSheetDelegate;
  }

  /**
   * Stores the Optional wrapper exactly as given; whether a presenter is present is decided by
   * whoever built the Optional, not by this setter.
   */
  public static void injectTwitchMinicontrollerPresenterOptional(
      ChannelChatViewFragment instance,
      Optional<TwitchMiniControllerPresenter> twitchMinicontrollerPresenterOptional) {
    instance.twitchMinicontrollerPresenterOptional = twitchMinicontrollerPresenterOptional;
  }

  public static void injectSubscriptionRouter(ChannelChatViewFragment instance,
      SubscriptionRouter subscriptionRouter) {
    instance.subscriptionRouter = subscriptionRouter;
  }

  public static void injectChatViewConfiguration(ChannelChatViewFragment instance,
      ChatViewConfiguration chatViewConfiguration) {
    instance.chatViewConfiguration = chatViewConfiguration;
  }

  public static void injectHasCollapsibleActionBar(ChannelChatViewFragment instance,
      HasCollapsibleActionBar hasCollapsibleActionBar) {
    instance.hasCollapsibleActionBar = hasCollapsibleActionBar;
  }

  public static void injectBrowserRouter(ChannelChatViewFragment instance,
      BrowserRouter browserRouter) {
    instance.browserRouter = browserRouter;
  }

  public static void injectCommunityHighlightConfig(ChannelChatViewFragment instance,
      CommunityHighlightConfig communityHighlightConfig) {
    instance.communityHighlightConfig = communityHighlightConfig;
  }

  public static void injectSubscriptionTracker(ChannelChatViewFragment instance,
      ISubscriptionTracker subscriptionTracker) {
    instance.subscriptionTracker = subscriptionTracker;
  }

  public static void injectLiveChannelCommunityPointsPresenter(ChannelChatViewFragment instance,
      LiveChannelCommunityPointsPresenter liveChannelCommunityPointsPresenter) {
    instance.liveChannelCommunityPointsPresenter = liveChannelCommunityPointsPresenter;
  }

  public static void injectViewModel(ChannelChatViewFragment instance,
      ProfileFragmentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the ChannelInfo for the channel whose chat is shown; like the other setters it checks
   * nothing and just assigns.
   */
  public static void injectChannel(ChannelChatViewFragment instance, ChannelInfo channel) {
    instance.channel = channel;
  }

  public static void injectChatTracker(ChannelChatViewFragment instance, ChatTracker chatTracker) {
    instance.chatTracker = chatTracker;
  }

  /**
   * Takes a primitive boolean, so by the time this runs the value can no longer be null; the
   * unboxing in injectMembers has already happened.
   */
  @Named
  public static void injectCollapseActionBar(ChannelChatViewFragment instance,
      boolean collapseActionBar) {
    instance.collapseActionBar = collapseActionBar;
  }
}
