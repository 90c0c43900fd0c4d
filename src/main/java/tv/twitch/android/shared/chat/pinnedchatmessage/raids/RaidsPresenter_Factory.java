/*
 * Builds RaidsPresenter objects for dependency injection by holding one javax.inject Provider per
 * constructor argument and resolving them only when an instance is requested. The constructor and
 * the static create method just capture the thirteen providers. get pulls one value from each, in
 * parameter order, and hands them to newInstance, which calls the RaidsPresenter constructor.
 * newInstance can also be called directly with ready-made values, skipping the providers. The only
 * state is the final provider fields, so get may be called any number of times, and each call
 * yields a separate RaidsPresenter object.
 */
package tv.twitch.android.shared.chat.pinnedchatmessage.raids;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IRaidsApi;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.chat.pinnedchatmessage.PinnedChatMessageViewDelegateFactory;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;
import tv.twitch.android.shared.raids.RaidsTracker;
import tv.twitch.android.shared.raids.pubsub.RaidsPubSubClient;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.util.ToastUtil;

public final class RaidsPresenter_Factory implements Factory<RaidsPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Supplies a boxed Boolean that get unboxes into the presenter's boolean parameter, so a null
   * from this provider makes get throw NullPointerException before any presenter is created.
   */
  private final Provider<Boolean> shouldShowRaidPromptProvider;

  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  private final Provider<IStreamApi> streamApiProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<PinnedChatMessageViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<RaidsTracker> raidsTrackerProvider;

  private final Provider<RaidsAdPolicy> raidsAdPolicyProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<IRaidsApi> raidsApiProvider;

  private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;

  private final Provider<RaidsPubSubClient> raidsPubSubClientProvider;

  /**
   * Holds a provider of a PlayerModeProvider, not a PlayerModeProvider itself, and like the other
   * fields it is resolved only inside get.
   */
  private final Provider<PlayerModeProvider> playerModeProvider;

  /**
   * Only stores the providers and queries none of them, so nothing is resolved until get runs.
   */
  public RaidsPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<Boolean> shouldShowRaidPromptProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<IStreamApi> streamApiProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<PinnedChatMessageViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<RaidsTracker> raidsTrackerProvider, Provider<RaidsAdPolicy> raidsAdPolicyProvider,
      Provider<TheatreRouter> theatreRouterProvider, Provider<IRaidsApi> raidsApiProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider,
      Provider<RaidsPubSubClient> raidsPubSubClientProvider,
      Provider<PlayerModeProvider> playerModeProvider) {
    this.activityProvider = activityProvider;
    this.shouldShowRaidPromptProvider = shouldShowRaidPromptProvider;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
    this.streamApiProvider = streamApiProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.raidsTrackerProvider = raidsTrackerProvider;
    this.raidsAdPolicyProvider = raidsAdPolicyProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.raidsApiProvider = raidsApiProvider;
    this.communityHighlightUpdaterProvider = communityHighlightUpdaterProvider;
    this.raidsPubSubClientProvider = raidsPubSubClientProvider;
    this.playerModeProvider = playerModeProvider;
  }

  @Override
  public RaidsPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in this fixed order,
    // and if one throws, the later ones are never called and no presenter is built. Every call
    // queries all thirteen providers again, so whether two presenters share a dependency depends
    // on what each provider returns.
    return newInstance(activityProvider.get(), shouldShowRaidPromptProvider.get(), chatConnectionControllerProvider.get(), streamApiProvider.get(), toastUtilProvider.get(), viewDelegateFactoryProvider.get(), raidsTrackerProvider.get(), raidsAdPolicyProvider.get(), theatreRouterProvider.get(), raidsApiProvider.get(), communityHighlightUpdaterProvider.get(), raidsPubSubClientProvider.get(), playerModeProvider.get());
  }

  /**
   * Returns a new factory around the given thirteen providers, the same as calling the
   * constructor, and resolves none of them.
   */
  public static RaidsPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<Boolean> shouldShowRaidPromptProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<IStreamApi> streamApiProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<PinnedChatMessageViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<RaidsTracker> raidsTrackerProvider, Provider<RaidsAdPolicy> raidsAdPolicyProvider,
      Provider<TheatreRouter> theatreRouterProvider, Provider<IRaidsApi> raidsApiProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider,
      Provider<RaidsPubSubClient> raidsPubSubClientProvider,
      Provider<PlayerModeProvider> playerModeProvider) {
    return new RaidsPresenter_Factory(activityProvider, shouldShowRaidPromptProvider, chatConnectionControllerProvider, streamApiProvider, toastUtilProvider, viewDelegateFactoryProvider, raidsTrackerProvider, raidsAdPolicyProvider, theatreRouterProvider, raidsApiProvider, communityHighlightUpdaterProvider, raidsPubSubClientProvider, playerModeProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers, and get
   * delegates here so both paths construct it the same way. The arguments are positional, so their
   * order must keep matching the RaidsPresenter constructor's parameter list.
   */
  public static RaidsPresenter newInstance(FragmentActivity activity,
      boolean shouldShowRaidPrompt, ChatConnectionController chatConnectionController,
      IStreamApi streamApi, ToastUtil toastUtil,
      PinnedChatMessageViewDelegateFactory viewDelegateFactory, RaidsTracker raidsTracker,
      RaidsAdPolicy raidsAdPolicy, TheatreRouter theatreRouter, IRaidsApi raidsApi,
      CommunityHighlightUpdater communityHighlightUpdater, RaidsPubSubClient raidsPubSubClient,
      PlayerModeProvider playerModeProvider) {
    return new RaidsPresenter(activity, shouldShowRaidPrompt, chatConnectionController, streamApi, toastUtil, viewDelegateFactory, raidsTracker, raidsAdPolicy, theatreRouter, raidsApi, communityHighlightUpdater, raidsPubSubClient, playerModeProvider);
  }
}
