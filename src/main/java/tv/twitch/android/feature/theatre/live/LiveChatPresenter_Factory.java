/*
 * Builds LiveChatPresenter objects for dependency injection. It holds one javax.inject Provider
 * for each of the presenter's 44 constructor dependencies and resolves them only when a presenter
 * is requested. The constructor and create just store the providers. get() asks each provider for
 * its value and passes everything to newInstance, which calls the LiveChatPresenter constructor;
 * the one exception is the bits purchase presenter provider, which is handed over unresolved.
 * Nothing is cached here, so each get() builds a new presenter, while whether its dependencies are
 * fresh or shared depends on how each provider was bound.
 */
package tv.twitch.android.feature.theatre.live;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;

import tv.twitch.android.app.core.Device;
import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.feature.theatre.common.ChatOverlayPresenter;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.routing.routers.InventoryRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.shared.bits.billing.BitsIAPManager;
import tv.twitch.android.shared.bits.billing.BitsPurchasePresenter;
import tv.twitch.android.shared.callouts.PrivateCalloutsExperiment;
import tv.twitch.android.shared.callouts.PrivateCalloutsPresenter;
import tv.twitch.android.shared.chat.ChatViewPresenter;
import tv.twitch.android.shared.chat.callouts.PrivateCalloutsChatActions;
import tv.twitch.android.shared.chat.resubnotificationcompose.ResubNotificationComposePresenter;
import tv.twitch.android.shared.chat.resubnotificationcompose.ResubNotificationComposeViewDelegate;
import tv.twitch.android.shared.chat.viewerlist.ViewerListV2Presenter;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;
import tv.twitch.android.shared.community.points.presenters.CommunityPointsButtonPresenter;
import tv.twitch.android.shared.community.points.presenters.LiveChannelCommunityPointsPresenter;
import tv.twitch.android.shared.community.points.tray.ChatTrayPresenter;
import tv.twitch.android.shared.drops.view.BaseDropsPresenter;
import tv.twitch.android.shared.drops.view.DropsClaimPresenter;
import tv.twitch.android.shared.drops.view.DropsPresenter;
import tv.twitch.android.shared.drops.view.DropsViewDelegateFactory;
import tv.twitch.android.shared.gueststar.GuestStarLiveGuestsPresenter;
import tv.twitch.android.shared.leaderboards.LeaderboardsExperimentPresenter;
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider;
import tv.twitch.android.shared.theatre.data.pub.model.LiveChatEvent;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility;

public final class LiveChatPresenter_Factory implements Factory<LiveChatPresenter> {
  /**
   * Resolved on every get() rather than stored as an activity, so this factory keeps no activity
   * reference of its own between calls; only each presenter it builds receives one.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Like every field here, this is final and set once by the constructor; the value behind it is
   * fetched anew at each get(), second in argument order after the activity.
   */
  private final Provider<Experience> experienceProvider;

  /**
   * Supplies the Device passed third to the presenter; this class never inspects the value, so
   * whatever the binding returns, including null, is forwarded as is.
   */
  private final Provider<Device> deviceProvider;

  /**
   * Supplies a LiveChatViewFactory, the type LiveChatViewFactory_Factory below constructs from an
   * activity and a ChatViewConfiguration; the presenter receives the factory object, so no chat
   * view is created by this class.
   */
  private final Provider<LiveChatViewFactory> chatViewFactoryProvider;

  private final Provider<LiveChannelPresenterConfiguration> configurationProvider;

  /**
   * The chat view presenter and the chat overlay presenter are fetched with two separate get()
   * calls, sixth and seventh; this class does not link them to one another in any way.
   */
  private final Provider<ChatViewPresenter> chatViewPresenterProvider;

  private final Provider<ChatOverlayPresenter> chatOverlayPresenterProvider;

  private final Provider<PlaybackSessionIdManager> playbackSessionIdManagerProvider;

  /**
   * The bits in-app billing manager is resolved eagerly at each get(), unlike the bits purchase
   * presenter further down, whose provider is forwarded without being called.
   */
  private final Provider<BitsIAPManager> bitsIapManagerProvider;

  /**
   * The channel points presenter and the points button presenter are separate dependencies,
   * fetched tenth and eleventh by their own get() calls.
   */
  private final Provider<LiveChannelCommunityPointsPresenter> liveChannelCommunityPointsPresenterProvider;

  private final Provider<CommunityPointsButtonPresenter> communityPointsButtonPresenterProvider;

  private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;

  private final Provider<LeaderboardsExperimentPresenter> leaderboardsPresenterProvider;

  private final Provider<ViewerListV2Presenter> viewerListV2PresenterProvider;

  /**
   * The drops presenter, the drops claim presenter and the base drops presenter are three separate
   * dependencies, each fetched with its own get() call in that order, right after the viewer list
   * presenter.
   */
  private final Provider<DropsPresenter> dropsPresenterProvider;

  private final Provider<DropsClaimPresenter> dropsClaimPresenterProvider;

  private final Provider<BaseDropsPresenter> baseDropsPresenterProvider;

  /**
   * Forwarded as a factory object, so no view for the drops presenters is built by this class;
   * only the factory is handed to the presenter.
   */
  private final Provider<DropsViewDelegateFactory> dropsViewDelegateFactoryProvider;

  private final Provider<ResubNotificationComposePresenter> resubNotificationComposePresenterProvider;

  /**
   * Holds a provider of the nested ResubNotificationComposeViewDelegate.Factory type; get()
   * unwraps it to that factory object, not to a view delegate, so this class creates no view
   * delegate itself.
   */
  private final Provider<ResubNotificationComposeViewDelegate.Factory> resubNotificationComposeViewDelegateFactoryProvider;

  /**
   * The stream API is resolved like the other plain dependencies and passed 21st, just before the
   * unresolved bits purchase provider.
   */
  private final Provider<IStreamApi> streamApiProvider;

  /**
   * The only provider that get() forwards without calling, so building a LiveChatPresenter never
   * asks it for a BitsPurchasePresenter; any such presenter comes only from a later get() made by
   * whoever holds this provider, here the new LiveChatPresenter.
   */
  private final Provider<BitsPurchasePresenter> bitsPurchasePresenterProvider;

  /**
   * The private callouts experiment, presenter and chat actions are fetched one after another,
   * 23rd to 25th, directly after the bits purchase provider is passed along.
   */
  private final Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider;

  private final Provider<PrivateCalloutsPresenter> privateCalloutsPresenterProvider;

  private final Provider<PrivateCalloutsChatActions> privateCalloutsChatActionsProvider;

  private final Provider<ChatTrayPresenter> chatTrayPresenterProvider;

  /**
   * The browser, inventory and theatre routers are resolved in that order, 27th to 29th; all three
   * are passed straight through to the presenter with no checks.
   */
  private final Provider<BrowserRouter> browserRouterProvider;

  private final Provider<InventoryRouter> inventoryRouterProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<TheatreModeTracker> theatreModeTrackerProvider;

  /**
   * Unlike most fields here, its name lacks a trailing Provider, yet it is a javax.inject Provider
   * like them; get() unwraps it once to a PlayerModeProvider, which goes to the presenter
   * parameter of the same name.
   */
  private final Provider<PlayerModeProvider> playerModeProvider;

  /**
   * This field and the other DataProvider fields wrap a DataProvider inside a javax.inject
   * Provider; get() removes only the outer layer, so the presenter receives a
   * DataProvider<StreamModel> itself, not a StreamModel.
   */
  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  /**
   * Passed 33rd, right after the stream model DataProvider; the two have different type arguments,
   * so swapping them in a call would fail to compile rather than silently cross the data.
   */
  private final Provider<DataProvider<ChannelModel>> chatChannelProvider;

  private final Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider;

  private final Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider;

  /**
   * Like playerModeProvider, a javax.inject Provider whose value type is
   * TheatreInitializationTierProvider; get() unwraps only this outer layer and forwards the
   * result.
   */
  private final Provider<TheatreInitializationTierProvider> theatreInitTierProvider;

  private final Provider<DataProvider<TheatreViewState>> theatreViewProvider;

  /**
   * The four DataUpdater fields, from here to the coordinator request updater, are unwrapped one
   * level like the DataProvider fields, so the presenter receives updater objects; each has a
   * distinct type argument, which keeps their positions type-checked.
   */
  private final Provider<DataUpdater<TheatreCommerceRequest>> theatreCommerceRequestUpdaterProvider;

  private final Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider;

  private final Provider<DataUpdater<LiveChatEvent>> chatEventUpdaterProvider;

  private final Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider;

  private final Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider;

  /**
   * Its values are Kotlin Unit, which carries no data, so anything received from this DataProvider
   * can only signal that something happened, not what.
   */
  private final Provider<DataProvider<Unit>> pipPreTransitionProvider;

  /**
   * The last dependency, passed 44th; get() calls it after all others, so a failure here happens
   * only after every earlier provider has already been asked for its value.
   */
  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Stores the providers without calling any of them, so a factory can exist before any dependency
   * is ready. A null provider is not rejected here; it fails with a NullPointerException only when
   * get() calls it. The bits purchase provider is the exception, since it is passed on as is.
   */
  public LiveChatPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<Experience> experienceProvider, Provider<Device> deviceProvider,
      Provider<LiveChatViewFactory> chatViewFactoryProvider,
      Provider<LiveChannelPresenterConfiguration> configurationProvider,
      Provider<ChatViewPresenter> chatViewPresenterProvider,
      Provider<ChatOverlayPresenter> chatOverlayPresenterProvider,
      Provider<PlaybackSessionIdManager> playbackSessionIdManagerProvider,
      Provider<BitsIAPManager> bitsIapManagerProvider,
      Provider<LiveChannelCommunityPointsPresenter> liveChannelCommunityPointsPresenterProvider,
      Provider<CommunityPointsButtonPresenter> communityPointsButtonPresenterProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider,
      Provider<LeaderboardsExperimentPresenter> leaderboardsPresenterProvider,
      Provider<ViewerListV2Presenter> viewerListV2PresenterProvider,
      Provider<DropsPresenter> dropsPresenterProvider,
      Provider<DropsClaimPresenter> dropsClaimPresenterProvider,
      Provider<BaseDropsPresenter> baseDropsPresenterProvider,
      Provider<DropsViewDelegateFactory> dropsViewDelegateFactoryProvider,
      Provider<ResubNotificationComposePresenter> resubNotificationComposePresenterProvider,
      Provider<ResubNotificationComposeViewDelegate.Factory> resubNotificationComposeViewDelegateFactoryProvider,
      Provider<IStreamApi> streamApiProvider,
      Provider<BitsPurchasePresenter> bitsPurchasePresenterProvider,
      Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider,
      Provider<PrivateCalloutsPresenter> privateCalloutsPresenterProvider,
      Provider<PrivateCalloutsChatActions> privateCalloutsChatActionsProvider,
      Provider<ChatTrayPresenter> chatTrayPresenterProvider,
      Provider<BrowserRouter> browserRouterProvider,
      Provider<InventoryRouter> inventoryRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<TheatreModeTracker> theatreModeTrackerProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<DataProvider<ChannelModel>> chatChannelProvider,
      Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider,
      Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider,
      Provider<TheatreInitializationTierProvider> theatreInitTierProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewProvider,
      Provider<DataUpdater<TheatreCommerceRequest>> theatreCommerceRequestUpdaterProvider,
      Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider,
      Provider<DataUpdater<LiveChatEvent>> chatEventUpdaterProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider,
      Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider,
      Provider<DataProvider<Unit>> pipPreTransitionProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    // Every field is final, so these assignments fix the factory's providers for its whole
    // lifetime; each parameter goes to the field of the same name.
    this.activityProvider = activityProvider;
    this.experienceProvider = experienceProvider;
    this.deviceProvider = deviceProvider;
    this.chatViewFactoryProvider = chatViewFactoryProvider;
    this.configurationProvider = configurationProvider;
    this.chatViewPresenterProvider = chatViewPresenterProvider;
    this.chatOverlayPresenterProvider = chatOverlayPresenterProvider;
    this.playbackSessionIdManagerProvider = playbackSessionIdManagerProvider;
    this.bitsIapManagerProvider = bitsIapManagerProvider;
    this.liveChannelCommunityPointsPresenterProvider = liveChannelCommunityPointsPresenterProvider;
    this.communityPointsButtonPresenterProvider = communityPointsButtonPresenterProvider;
    this.communityHighlightUpdaterProvider = communityHighlightUpdaterProvider;
    this.leaderboardsPresenterProvider = leaderboardsPresenterProvider;
    this.viewerListV2PresenterProvider = viewerListV2PresenterProvider;
    this.dropsPresenterProvider = dropsPresenterProvider;
    this.dropsClaimPresenterProvider = dropsClaimPresenterProvider;
    this.baseDropsPresenterProvider = baseDropsPresenterProvider;
    this.dropsViewDelegateFactoryProvider = dropsViewDelegateFactoryProvider;
    this.resubNotificationComposePresenterProvider = resubNotificationComposePresenterProvider;
    this.resubNotificationComposeViewDelegateFactoryProvider = resubNotificationComposeViewDelegateFactoryProvider;
    this.streamApiProvider = streamApiProvider;
    this.bitsPurchasePresenterProvider = bitsPurchasePresenterProvider;
    this.privateCalloutsExperimentProvider = privateCalloutsExperimentProvider;
    this.privateCalloutsPresenterProvider = privateCalloutsPresenterProvider;
    this.privateCalloutsChatActionsProvider = privateCalloutsChatActionsProvider;
    this.chatTrayPresenterProvider = chatTrayPresenterProvider;
    this.browserRouterProvider = browserRouterProvider;
    this.inventoryRouterProvider = inventoryRouterProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.theatreModeTrackerProvider = theatreModeTrackerProvider;
    this.playerModeProvider = playerModeProvider;
    this.streamModelProvider = streamModelProvider;
    this.chatChannelProvider = chatChannelProvider;
    this.playerOverlayEventProvider = playerOverlayEventProvider;
    this.watchEligibilityProvider = watchEligibilityProvider;
    this.theatreInitTierProvider = theatreInitTierProvider;
    this.theatreViewProvider = theatreViewProvider;
    this.theatreCommerceRequestUpdaterProvider = theatreCommerceRequestUpdaterProvider;
    this.theatreCoordinatorEventUpdaterProvider = theatreCoordinatorEventUpdaterProvider;
    this.chatEventUpdaterProvider = chatEventUpdaterProvider;
    this.theatreCoordinatorRequestUpdaterProvider = theatreCoordinatorRequestUpdaterProvider;
    this.guestStarLiveGuestsPresenterProvider = guestStarLiveGuestsPresenterProvider;
    this.pipPreTransitionProvider = pipPreTransitionProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  /**
   * Java evaluates the arguments below left to right, so providers are asked in declaration order,
   * activity first and experiment helper last; if one throws, the rest are not called and no
   * presenter is built.
   */
  @Override
  public LiveChatPresenter get() {
    // Of the 44 arguments, 43 are provider results and the 22nd is bitsPurchasePresenterProvider
    // itself, matching the Provider<BitsPurchasePresenter> parameter of newInstance.
    return newInstance(activityProvider.get(), experienceProvider.get(), deviceProvider.get(), chatViewFactoryProvider.get(), configurationProvider.get(), chatViewPresenterProvider.get(), chatOverlayPresenterProvider.get(), playbackSessionIdManagerProvider.get(), bitsIapManagerProvider.get(), liveChannelCommunityPointsPresenterProvider.get(), communityPointsButtonPresenterProvider.get(), communityHighlightUpdaterProvider.get(), leaderboardsPresenterProvider.get(), viewerListV2PresenterProvider.get(), dropsPresenterProvider.get(), dropsClaimPresenterProvider.get(), baseDropsPresenterProvider.get(), dropsViewDelegateFactoryProvider.get(), resubNotificationComposePresenterProvider.get(), resubNotificationComposeViewDelegateFactoryProvider.get(), streamApiProvider.get(), bitsPurchasePresenterProvider, privateCalloutsExperimentProvider.get(), privateCalloutsPresenterProvider.get(), privateCalloutsChatActionsProvider.get(), chatTrayPresenterProvider.get(), browserRouterProvider.get(), inventoryRouterProvider.get(), theatreRouterProvider.get(), theatreModeTrackerProvider.get(), playerModeProvider.get(), streamModelProvider.get(), chatChannelProvider.get(), playerOverlayEventProvider.get(), watchEligibilityProvider.get(), theatreInitTierProvider.get(), theatreViewProvider.get(), theatreCommerceRequestUpdaterProvider.get(), theatreCoordinatorEventUpdaterProvider.get(), chatEventUpdaterProvider.get(), theatreCoordinatorRequestUpdaterProvider.get(), guestStarLiveGuestsPresenterProvider.get(), pipPreTransitionProvider.get(), experimentHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it does no work beyond forwarding, so
   * factories made by either route behave the same.
   */
  public static LiveChatPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<Experience> experienceProvider, Provider<Device> deviceProvider,
      Provider<LiveChatViewFactory> chatViewFactoryProvider,
      Provider<LiveChannelPresenterConfiguration> configurationProvider,
      Provider<ChatViewPresenter> chatViewPresenterProvider,
      Provider<ChatOverlayPresenter> chatOverlayPresenterProvider,
      Provider<PlaybackSessionIdManager> playbackSessionIdManagerProvider,
      Provider<BitsIAPManager> bitsIapManagerProvider,
      Provider<LiveChannelCommunityPointsPresenter> liveChannelCommunityPointsPresenterProvider,
      Provider<CommunityPointsButtonPresenter> communityPointsButtonPresenterProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider,
      Provider<LeaderboardsExperimentPresenter> leaderboardsPresenterProvider,
      Provider<ViewerListV2Presenter> viewerListV2PresenterProvider,
      Provider<DropsPresenter> dropsPresenterProvider,
      Provider<DropsClaimPresenter> dropsClaimPresenterProvider,
      Provider<BaseDropsPresenter> baseDropsPresenterProvider,
      Provider<DropsViewDelegateFactory> dropsViewDelegateFactoryProvider,
      Provider<ResubNotificationComposePresenter> resubNotificationComposePresenterProvider,
      Provider<ResubNotificationComposeViewDelegate.Factory> resubNotificationComposeViewDelegateFactoryProvider,
      Provider<IStreamApi> streamApiProvider,
      Provider<BitsPurchasePresenter> bitsPurchasePresenterProvider,
      Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider,
      Provider<PrivateCalloutsPresenter> privateCalloutsPresenterProvider,
      Provider<PrivateCalloutsChatActions> privateCalloutsChatActionsProvider,
      Provider<ChatTrayPresenter> chatTrayPresenterProvider,
      Provider<BrowserRouter> browserRouterProvider,
      Provider<InventoryRouter> inventoryRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<TheatreModeTracker> theatreModeTrackerProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<DataProvider<ChannelModel>> chatChannelProvider,
      Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider,
      Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider,
      Provider<TheatreInitializationTierProvider> theatreInitTierProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewProvider,
      Provider<DataUpdater<TheatreCommerceRequest>> theatreCommerceRequestUpdaterProvider,
      Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider,
      Provider<DataUpdater<LiveChatEvent>> chatEventUpdaterProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider,
      Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider,
      Provider<DataProvider<Unit>> pipPreTransitionProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    // Providers are forwarded unchanged and in the constructor's parameter order, so none is
    // resolved at creation time.
    return new LiveChatPresenter_Factory(activityProvider, experienceProvider, deviceProvider, chatViewFactoryProvider, configurationProvider, chatViewPresenterProvider, chatOverlayPresenterProvider, playbackSessionIdManagerProvider, bitsIapManagerProvider, liveChannelCommunityPointsPresenterProvider, communityPointsButtonPresenterProvider, communityHighlightUpdaterProvider, leaderboardsPresenterProvider, viewerListV2PresenterProvider, dropsPresenterProvider, dropsClaimPresenterProvider, baseDropsPresenterProvider, dropsViewDelegateFactoryProvider, resubNotificationComposePresenterProvider, resubNotificationComposeViewDelegateFactoryProvider, streamApiProvider, bitsPurchasePresenterProvider, privateCalloutsExperimentProvider, privateCalloutsPresenterProvider, privateCalloutsChatActionsProvider, chatTrayPresenterProvider, browserRouterProvider, inventoryRouterProvider, theatreRouterProvider, theatreModeTrackerProvider, playerModeProvider, streamModelProvider, chatChannelProvider, playerOverlayEventProvider, watchEligibilityProvider, theatreInitTierProvider, theatreViewProvider, theatreCommerceRequestUpdaterProvider, theatreCoordinatorEventUpdaterProvider, chatEventUpdaterProvider, theatreCoordinatorRequestUpdaterProvider, guestStarLiveGuestsPresenterProvider, pipPreTransitionProvider, experimentHelperProvider);
  }

  /**
   * Builds a presenter from ready objects with no provider lookups, except that the bits purchase
   * dependency must still be supplied as a Provider; get() is simply provider lookups followed by
   * this call.
   */
  public static LiveChatPresenter newInstance(FragmentActivity activity, Experience experience,
      Device device, LiveChatViewFactory chatViewFactory,
      LiveChannelPresenterConfiguration configuration, ChatViewPresenter chatViewPresenter,
      ChatOverlayPresenter chatOverlayPresenter,
      PlaybackSessionIdManager playbackSessionIdManager, BitsIAPManager bitsIapManager,
      LiveChannelCommunityPointsPresenter liveChannelCommunityPointsPresenter,
      CommunityPointsButtonPresenter communityPointsButtonPresenter,
      CommunityHighlightUpdater communityHighlightUpdater,
      LeaderboardsExperimentPresenter leaderboardsPresenter,
      ViewerListV2Presenter viewerListV2Presenter, DropsPresenter dropsPresenter,
      DropsClaimPresenter dropsClaimPresenter, BaseDropsPresenter baseDropsPresenter,
      DropsViewDelegateFactory dropsViewDelegateFactory,
      ResubNotificationComposePresenter resubNotificationComposePresenter,
      ResubNotificationComposeViewDelegate.Factory resubNotificationComposeViewDelegateFactory,
      IStreamApi streamApi, Provider<BitsPurchasePresenter> bitsPurchasePresenterProvider,
      PrivateCalloutsExperiment privateCalloutsExperiment,
      PrivateCalloutsPresenter privateCalloutsPresenter,
      PrivateCalloutsChatActions privateCalloutsChatActions, ChatTrayPresenter chatTrayPresenter,
      BrowserRouter browserRouter, InventoryRouter inventoryRouter, TheatreRouter theatreRouter,
      TheatreModeTracker theatreModeTracker, PlayerModeProvider playerModeProvider,
      DataProvider<StreamModel> streamModelProvider,
      DataProvider<ChannelModel> chatChannelProvider,
      DataProvider<RxPlayerOverlayEvent> playerOverlayEventProvider,
      DataProvider<TheatreWatchEligibility> watchEligibilityProvider,
      TheatreInitializationTierProvider theatreInitTierProvider,
      DataProvider<TheatreViewState> theatreViewProvider,
      DataUpdater<TheatreCommerceRequest> theatreCommerceRequestUpdater,
      DataUpdater<TheatreCoordinatorEvent> theatreCoordinatorEventUpdater,
      DataUpdater<LiveChatEvent> chatEventUpdater,
      DataUpdater<TheatreCoordinatorRequest> theatreCoordinatorRequestUpdater,
      GuestStarLiveGuestsPresenter guestStarLiveGuestsPresenter,
      DataProvider<Unit> pipPreTransitionProvider, ExperimentHelper experimentHelper) {
    // The call is positional: the order here, in get(), in create and in the constructor must
    // track LiveChatPresenter's constructor, and a change to its parameters needs all four updated
    // together.
    return new LiveChatPresenter(activity, experience, device, chatViewFactory, configuration, chatViewPresenter, chatOverlayPresenter, playbackSessionIdManager, bitsIapManager, liveChannelCommunityPointsPresenter, communityPointsButtonPresenter, communityHighlightUpdater, leaderboardsPresenter, viewerListV2Presenter, dropsPresenter, dropsClaimPresenter, baseDropsPresenter, dropsViewDelegateFactory, resubNotificationComposePresenter, resubNotificationComposeViewDelegateFactory, streamApi, bitsPurchasePresenterProvider, privateCalloutsExperiment, privateCalloutsPresenter, privateCalloutsChatActions, chatTrayPresenter, browserRouter, inventoryRouter, theatreRouter, theatreModeTracker, playerModeProvider, streamModelProvider, chatChannelProvider, playerOverlayEventProvider, watchEligibilityProvider, theatreInitTierProvider, theatreViewProvider, theatreCommerceRequestUpdater, theatreCoordinatorEventUpdater, chatEventUpdater, theatreCoordinatorRequestUpdater, guestStarLiveGuestsPresenter, pipPreTransitionProvider, experimentHelper);
  }
}
