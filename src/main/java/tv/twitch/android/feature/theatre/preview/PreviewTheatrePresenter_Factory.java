/*
 * Builds PreviewTheatrePresenter for Dagger from nineteen providers. They cover the activity, the
 * player and overlay presenters, the chat source and connection, trackers, five routers, the
 * stream API and the pub-sub client, plus a bare String[] and a bare String. Construction and
 * create only store the providers. get() resolves every one of them in the same order as the
 * presenter constructor's parameters and forwards the values to newInstance, which calls new.
 * Nothing is cached here, so each get() produces a distinct presenter.
 */
package tv.twitch.android.feature.theatre.preview;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.routing.routers.DiscoveryRouter;
import tv.twitch.android.routing.routers.FollowedRouter;
import tv.twitch.android.routing.routers.OnboardingRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.shared.chat.LiveChatSource;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.chat.tracking.ChatTracker;
import tv.twitch.android.shared.follow.button.FollowsManager;
import tv.twitch.android.shared.onboarding.OnboardingTracker;
import tv.twitch.android.shared.player.overlay.stream.SingleStreamOverlayPresenter;
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter;
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient;
import tv.twitch.android.util.ToastUtil;

public final class PreviewTheatrePresenter_Factory implements Factory<PreviewTheatrePresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<SingleStreamPlayerPresenter> streamPlayerPresenterProvider;

  private final Provider<Experience.Helper> experienceHelperProvider;

  private final Provider<LiveChatSource> chatSourceProvider;

  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  private final Provider<ChatTracker> chatTrackerProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  /**
   * Supplies a bare String[]. The factory forwards the provider's array reference unchanged, so
   * which array arrives is decided entirely by the binding behind this provider.
   */
  private final Provider<String[]> gamesListProvider;

  private final Provider<FollowsManager> followsManagerProvider;

  private final Provider<SingleStreamOverlayPresenter> streamOverlayPresenterProvider;

  private final Provider<FollowedRouter> followedRouterProvider;

  private final Provider<DiscoveryRouter> discoveryRouterProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<OnboardingRouter> onboardingRouterProvider;

  private final Provider<DialogRouter> dialogRouterProvider;

  private final Provider<IStreamApi> streamApiProvider;

  private final Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider;

  /**
   * Plain String provider, resolved afresh on each get() like the others. A null here is passed on
   * to the presenter without any check in this factory.
   */
  private final Provider<String> screenNameProvider;

  /**
   * Stores the nineteen providers as given, without resolving or validating them. Building the
   * factory does no dependency work, and a broken binding only surfaces on the first get().
   */
  public PreviewTheatrePresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<SingleStreamPlayerPresenter> streamPlayerPresenterProvider,
      Provider<Experience.Helper> experienceHelperProvider,
      Provider<LiveChatSource> chatSourceProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ChatTracker> chatTrackerProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<String[]> gamesListProvider, Provider<FollowsManager> followsManagerProvider,
      Provider<SingleStreamOverlayPresenter> streamOverlayPresenterProvider,
      Provider<FollowedRouter> followedRouterProvider,
      Provider<DiscoveryRouter> discoveryRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<OnboardingRouter> onboardingRouterProvider,
      Provider<DialogRouter> dialogRouterProvider, Provider<IStreamApi> streamApiProvider,
      Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider,
      Provider<String> screenNameProvider) {
    this.activityProvider = activityProvider;
    this.streamPlayerPresenterProvider = streamPlayerPresenterProvider;
    this.experienceHelperProvider = experienceHelperProvider;
    this.chatSourceProvider = chatSourceProvider;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
    this.chatTrackerProvider = chatTrackerProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.gamesListProvider = gamesListProvider;
    this.followsManagerProvider = followsManagerProvider;
    this.streamOverlayPresenterProvider = streamOverlayPresenterProvider;
    this.followedRouterProvider = followedRouterProvider;
    this.discoveryRouterProvider = discoveryRouterProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.onboardingRouterProvider = onboardingRouterProvider;
    this.dialogRouterProvider = dialogRouterProvider;
    this.streamApiProvider = streamApiProvider;
    this.streamUpdatePubSubClientProvider = streamUpdatePubSubClientProvider;
    this.screenNameProvider = screenNameProvider;
  }

  /**
   * Every call asks each of the nineteen providers for a value, left to right in
   * constructor-parameter order. A provider that creates new objects therefore yields a fresh
   * player presenter, overlay presenter and so on for each presenter built. An exception from any
   * provider aborts the call before the presenter constructor runs.
   */
  @Override
  public PreviewTheatrePresenter get() {
    // The argument list mirrors newInstance's parameters one to one, and each provider is read
    // exactly once per call.
    return newInstance(activityProvider.get(), streamPlayerPresenterProvider.get(), experienceHelperProvider.get(), chatSourceProvider.get(), chatConnectionControllerProvider.get(), chatTrackerProvider.get(), toastUtilProvider.get(), onboardingTrackerProvider.get(), gamesListProvider.get(), followsManagerProvider.get(), streamOverlayPresenterProvider.get(), followedRouterProvider.get(), discoveryRouterProvider.get(), theatreRouterProvider.get(), onboardingRouterProvider.get(), dialogRouterProvider.get(), streamApiProvider.get(), streamUpdatePubSubClientProvider.get(), screenNameProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nineteen providers in the same order.
   * The wiring is positional, so adding or reordering a dependency means changing the fields,
   * constructor, get(), create and newInstance together.
   */
  public static PreviewTheatrePresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<SingleStreamPlayerPresenter> streamPlayerPresenterProvider,
      Provider<Experience.Helper> experienceHelperProvider,
      Provider<LiveChatSource> chatSourceProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ChatTracker> chatTrackerProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<String[]> gamesListProvider, Provider<FollowsManager> followsManagerProvider,
      Provider<SingleStreamOverlayPresenter> streamOverlayPresenterProvider,
      Provider<FollowedRouter> followedRouterProvider,
      Provider<DiscoveryRouter> discoveryRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<OnboardingRouter> onboardingRouterProvider,
      Provider<DialogRouter> dialogRouterProvider, Provider<IStreamApi> streamApiProvider,
      Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider,
      Provider<String> screenNameProvider) {
    return new PreviewTheatrePresenter_Factory(activityProvider, streamPlayerPresenterProvider, experienceHelperProvider, chatSourceProvider, chatConnectionControllerProvider, chatTrackerProvider, toastUtilProvider, onboardingTrackerProvider, gamesListProvider, followsManagerProvider, streamOverlayPresenterProvider, followedRouterProvider, discoveryRouterProvider, theatreRouterProvider, onboardingRouterProvider, dialogRouterProvider, streamApiProvider, streamUpdatePubSubClientProvider, screenNameProvider);
  }

  /**
   * Builds a presenter straight from resolved values, bypassing all providers. Each argument is
   * passed through in the exact position the presenter constructor expects.
   */
  public static PreviewTheatrePresenter newInstance(FragmentActivity activity,
      SingleStreamPlayerPresenter streamPlayerPresenter, Experience.Helper experienceHelper,
      LiveChatSource chatSource, ChatConnectionController chatConnectionController,
      ChatTracker chatTracker, ToastUtil toastUtil, OnboardingTracker onboardingTracker,
      String[] gamesList, FollowsManager followsManager,
      SingleStreamOverlayPresenter streamOverlayPresenter, FollowedRouter followedRouter,
      DiscoveryRouter discoveryRouter, TheatreRouter theatreRouter,
      OnboardingRouter onboardingRouter, DialogRouter dialogRouter, IStreamApi streamApi,
      StreamUpdatePubSubClient streamUpdatePubSubClient, String screenName) {
    return new PreviewTheatrePresenter(activity, streamPlayerPresenter, experienceHelper, chatSource, chatConnectionController, chatTracker, toastUtil, onboardingTracker, gamesList, followsManager, streamOverlayPresenter, followedRouter, discoveryRouter, theatreRouter, onboardingRouter, dialogRouter, streamApi, streamUpdatePubSubClient, screenName);
  }
}
