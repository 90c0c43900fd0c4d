/*
 * Builds RxLiveChannelPresenter objects for Dagger by holding one javax.inject Provider for each
 * of the presenter's thirty-nine constructor dependencies and resolving all of them whenever a
 * presenter is requested. The constructor and the static create method only store the providers,
 * so nothing is resolved until get is called. get pulls one value from every provider, left to
 * right in the declared order, and hands the values to newInstance, which passes them to the
 * presenter constructor in the same order. The factory keeps no reference to what it builds, so
 * each get call returns a distinct presenter object. Whether that presenter's dependencies are
 * fresh objects or shared ones depends on how each provider is bound, not on this class.
 */
package tv.twitch.android.feature.theatre.refactor;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.theatre.ModelTheatreModeTracker;
import tv.twitch.android.feature.theatre.ads.LiveAdsCoordinatorPresenter;
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter;
import tv.twitch.android.feature.theatre.common.PlayableChannelFollowingStatusProvider;
import tv.twitch.android.feature.theatre.common.StreamSettingsPresenter;
import tv.twitch.android.feature.theatre.common.TheatreCoordinatorViewFactory;
import tv.twitch.android.feature.theatre.common.pubsub.BroadcastSettingsPubSubClient;
import tv.twitch.android.feature.theatre.debug.VideoDebugListPresenter;
import tv.twitch.android.feature.theatre.live.LiveChatPresenter;
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorPresenter;
import tv.twitch.android.feature.theatre.radio.TwitchRadioPresenter;
import tv.twitch.android.feature.theatre.watchparty.WatchPartyCoordinatorPresenter;
import tv.twitch.android.models.Playable;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker;
import tv.twitch.android.shared.background.audio.media.RxLiveChannelMediaNotification;
import tv.twitch.android.shared.pip.PipPresenter;
import tv.twitch.android.shared.player.fetchers.StreamModelFromPlayableFetcher;
import tv.twitch.android.shared.player.overlay.RxPlayerOverlayPresenter;
import tv.twitch.android.shared.player.overlay.ad.AdPausedOverlayPresenter;
import tv.twitch.android.shared.share.panel.SharePanelLiveChannelPresenter;
import tv.twitch.android.shared.stream.preloader.StreamPreloader;
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter;
import tv.twitch.android.shared.theatre.data.pub.MiniPlayerStateUpdater;
import tv.twitch.android.shared.theatre.data.pub.PlayerSizeProvider;
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier;

/**
 * The same thirty-nine dependencies appear in five places in matching positions: the fields, the
 * constructor, create, get and newInstance. Adding, removing or reordering a dependency of
 * RxLiveChannelPresenter means changing all five together. Each Provider field has a distinct type
 * argument and Java generics are invariant, so swapping two providers between positions fails to
 * compile rather than silently wiring the wrong object.
 */
public final class RxLiveChannelPresenter_Factory implements Factory<RxLiveChannelPresenter> {
  /**
   * Resolved afresh on every get, so a presenter built later receives whatever FragmentActivity
   * this binding supplies at that moment. The factory does not pin the activity that was current
   * when the factory itself was made.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Supplies the view coordinator presenter, the second constructor argument. Like every field
   * here it is final and set once in the constructor, so a factory instance never changes which
   * bindings it draws from.
   */
  private final Provider<TheatreViewCoordinatorPresenter> theatreViewCoordinatorProvider;

  private final Provider<RxStreamPlayerPresenter> playerPresenterProvider;

  private final Provider<RxPlayerOverlayPresenter> playerOverlayPresenterProvider;

  private final Provider<LiveChatPresenter> liveChatPresenterProvider;

  private final Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider;

  private final Provider<SharePanelLiveChannelPresenter> sharePanelPresenterProvider;

  private final Provider<StreamSettingsPresenter> streamSettingsPresenterProvider;

  private final Provider<PipPresenter> pipPresenterProvider;

  private final Provider<CreateClipPresenter> createClipPresenterProvider;

  private final Provider<AgeGatingOverlayPresenter> ageGatingOverlayPresenterProvider;

  private final Provider<SubOnlyLivePresenter> subOnlyLivePresenterProvider;

  private final Provider<ITheatreSubscriptionPresenter> subscriptionPresenterProvider;

  private final Provider<WatchPartyCoordinatorPresenter> watchPartyCoordinatorPresenterProvider;

  private final Provider<TwitchRadioPresenter> twitchRadioPresenterProvider;

  private final Provider<VideoDebugListPresenter> debugStatsPresenterProvider;

  private final Provider<TheatreCoordinatorViewFactory> theatreCoordinatorViewFactoryProvider;

  /**
   * The Playable is read once per get and then fixed for that presenter. Building two presenters
   * from one factory can tie them to different Playable values if the binding changes between
   * calls.
   */
  private final Provider<Playable> playableModelProvider;

  private final Provider<StreamModelFromPlayableFetcher> streamFetcherProvider;

  private final Provider<BroadcastSettingsPubSubClient> broadcastSettingsPubSubClientProvider;

  /**
   * This updater and the DataProvider in the next field are resolved by two separate provider
   * calls. The factory does nothing to link them, so whether they share one store of StreamModel
   * depends on their bindings.
   */
  private final Provider<DataUpdater<StreamModel>> streamModelUpdaterProvider;

  /**
   * The name ends in Provider, but calling get on it yields a DataProvider of StreamModel, not the
   * StreamModel itself. The presenter constructor receives that DataProvider.
   */
  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  private final Provider<MiniPlayerStateUpdater> miniPlayerStateUpdaterProvider;

  private final Provider<LiveAdsCoordinatorPresenter> liveAdsCoordinatorPresenterProvider;

  /**
   * The field's name matches the type it yields: get returns a PlayerSizeProvider object, which is
   * the value handed to the presenter.
   */
  private final Provider<PlayerSizeProvider> playerSizeProvider;

  /**
   * The read and write sides of the theatre request are resolved independently, in this field and
   * the next. The factory never pairs or compares the two objects it passes on.
   */
  private final Provider<DataProvider<TheatreCoordinatorRequest>> theatreRequestProvider;

  private final Provider<DataUpdater<TheatreCoordinatorRequest>> theatreRequestUpdaterProvider;

  /**
   * Paired with theatreInitTierProvider two fields below: one yields a DataUpdater of
   * TheatreInitializationTier, the other a TheatreInitializationTierProvider. Each is resolved
   * once per get, in field order.
   */
  private final Provider<DataUpdater<TheatreInitializationTier>> theatreInitTierUpdaterProvider;

  private final Provider<TheatreInitializationTierProvider> theatreInitTierProvider;

  private final Provider<AdPausedOverlayPresenter> adPausedOverlayPresenterProvider;

  /**
   * The Bundle is taken from this provider as is and forwarded unchanged. The factory neither
   * reads nor copies its entries.
   */
  private final Provider<Bundle> argumentsProvider;

  private final Provider<TheatreModeTracker> theatreModeTrackerProvider;

  private final Provider<ModelTheatreModeTracker> modelTheatreModeTrackerProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<StreamPreloader> streamPreloaderProvider;

  /**
   * Despite the name, this is a Provider wrapping a PlayableChannelFollowingStatusProvider.
   * Calling get on it produces the status provider object the presenter needs.
   */
  private final Provider<PlayableChannelFollowingStatusProvider> playableChannelFollowingStatusProvider;

  private final Provider<FmpTracker> fmpTrackerProvider;

  /**
   * This is the last dependency, so it is the final provider resolved in get. If an earlier
   * provider throws, this one is never called.
   */
  private final Provider<RxLiveChannelMediaNotification> mediaNotificationProvider;

  public RxLiveChannelPresenter_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<TheatreViewCoordinatorPresenter> theatreViewCoordinatorProvider,
      Provider<RxStreamPlayerPresenter> playerPresenterProvider,
      Provider<RxPlayerOverlayPresenter> playerOverlayPresenterProvider,
      Provider<LiveChatPresenter> liveChatPresenterProvider,
      Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider,
      Provider<SharePanelLiveChannelPresenter> sharePanelPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      Provider<PipPresenter> pipPresenterProvider,
      Provider<CreateClipPresenter> createClipPresenterProvider,
      Provider<AgeGatingOverlayPresenter> ageGatingOverlayPresenterProvider,
      Provider<SubOnlyLivePresenter> subOnlyLivePresenterProvider,
      Provider<ITheatreSubscriptionPresenter> subscriptionPresenterProvider,
      Provider<WatchPartyCoordinatorPresenter> watchPartyCoordinatorPresenterProvider,
      Provider<TwitchRadioPresenter> twitchRadioPresenterProvider,
      Provider<VideoDebugListPresenter> debugStatsPresenterProvider,
      Provider<TheatreCoordinatorViewFactory> theatreCoordinatorViewFactoryProvider,
      Provider<Playable> playableModelProvider,
      Provider<StreamModelFromPlayableFetcher> streamFetcherProvider,
      Provider<BroadcastSettingsPubSubClient> broadcastSettingsPubSubClientProvider,
      Provider<DataUpdater<StreamModel>> streamModelUpdaterProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<MiniPlayerStateUpdater> miniPlayerStateUpdaterProvider,
      Provider<LiveAdsCoordinatorPresenter> liveAdsCoordinatorPresenterProvider,
      Provider<PlayerSizeProvider> playerSizeProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreRequestProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreRequestUpdaterProvider,
      Provider<DataUpdater<TheatreInitializationTier>> theatreInitTierUpdaterProvider,
      Provider<TheatreInitializationTierProvider> theatreInitTierProvider,
      Provider<AdPausedOverlayPresenter> adPausedOverlayPresenterProvider,
      Provider<Bundle> argumentsProvider,
      Provider<TheatreModeTracker> theatreModeTrackerProvider,
      Provider<ModelTheatreModeTracker> modelTheatreModeTrackerProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<StreamPreloader> streamPreloaderProvider,
      Provider<PlayableChannelFollowingStatusProvider> playableChannelFollowingStatusProvider,
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<RxLiveChannelMediaNotification> mediaNotificationProvider) {
    // The assignments run no null checks. A null provider is stored without complaint and only
    // fails, with a NullPointerException, when get dereferences it.
    this.activityProvider = activityProvider;
    this.theatreViewCoordinatorProvider = theatreViewCoordinatorProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.playerOverlayPresenterProvider = playerOverlayPresenterProvider;
    this.liveChatPresenterProvider = liveChatPresenterProvider;
    this.metadataCoordinatorPresenterProvider = metadataCoordinatorPresenterProvider;
    this.sharePanelPresenterProvider = sharePanelPresenterProvider;
    this.streamSettingsPresenterProvider = streamSettingsPresenterProvider;
    this.pipPresenterProvider = pipPresenterProvider;
    this.createClipPresenterProvider = createClipPresenterProvider;
    this.ageGatingOverlayPresenterProvider = ageGatingOverlayPresenterProvider;
    this.subOnlyLivePresenterProvider = subOnlyLivePresenterProvider;
    this.subscriptionPresenterProvider = subscriptionPresenterProvider;
    this.watchPartyCoordinatorPresenterProvider = watchPartyCoordinatorPresenterProvider;
    this.twitchRadioPresenterProvider = twitchRadioPresenterProvider;
    this.debugStatsPresenterProvider = debugStatsPresenterProvider;
    this.theatreCoordinatorViewFactoryProvider = theatreCoordinatorViewFactoryProvider;
    this.playableModelProvider = playableModelProvider;
    this.streamFetcherProvider = streamFetcherProvider;
    this.broadcastSettingsPubSubClientProvider = broadcastSettingsPubSubClientProvider;
    this.streamModelUpdaterProvider = streamModelUpdaterProvider;
    this.streamModelProvider = streamModelProvider;
    this.miniPlayerStateUpdaterProvider = miniPlayerStateUpdaterProvider;
    this.liveAdsCoordinatorPresenterProvider = liveAdsCoordinatorPresenterProvider;
    this.playerSizeProvider = playerSizeProvider;
    this.theatreRequestProvider = theatreRequestProvider;
    this.theatreRequestUpdaterProvider = theatreRequestUpdaterProvider;
    this.theatreInitTierUpdaterProvider = theatreInitTierUpdaterProvider;
    this.theatreInitTierProvider = theatreInitTierProvider;
    this.adPausedOverlayPresenterProvider = adPausedOverlayPresenterProvider;
    this.argumentsProvider = argumentsProvider;
    this.theatreModeTrackerProvider = theatreModeTrackerProvider;
    this.modelTheatreModeTrackerProvider = modelTheatreModeTrackerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.streamPreloaderProvider = streamPreloaderProvider;
    this.playableChannelFollowingStatusProvider = playableChannelFollowingStatusProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
    this.mediaNotificationProvider = mediaNotificationProvider;
  }

  /**
   * Each call resolves every stored provider exactly once and builds a new presenter from the
   * results. Calling it twice yields two presenters, even when some providers hand back the same
   * shared dependency both times.
   */
  @Override
  public RxLiveChannelPresenter get() {
    // Java evaluates these arguments left to right, so the providers run strictly in declaration
    // order, from activity through media notification. If any of them throws, the later providers
    // are not called, no presenter is constructed, and the exception reaches the caller. Any side
    // effects of resolving one dependency therefore happen before the dependencies listed after it
    // are resolved.
    return newInstance(activityProvider.get(), theatreViewCoordinatorProvider.get(), playerPresenterProvider.get(), playerOverlayPresenterProvider.get(), liveChatPresenterProvider.get(), metadataCoordinatorPresenterProvider.get(), sharePanelPresenterProvider.get(), streamSettingsPresenterProvider.get(), pipPresenterProvider.get(), createClipPresenterProvider.get(), ageGatingOverlayPresenterProvider.get(), subOnlyLivePresenterProvider.get(), subscriptionPresenterProvider.get(), watchPartyCoordinatorPresenterProvider.get(), twitchRadioPresenterProvider.get(), debugStatsPresenterProvider.get(), theatreCoordinatorViewFactoryProvider.get(), playableModelProvider.get(), streamFetcherProvider.get(), broadcastSettingsPubSubClientProvider.get(), streamModelUpdaterProvider.get(), streamModelProvider.get(), miniPlayerStateUpdaterProvider.get(), liveAdsCoordinatorPresenterProvider.get(), playerSizeProvider.get(), theatreRequestProvider.get(), theatreRequestUpdaterProvider.get(), theatreInitTierUpdaterProvider.get(), theatreInitTierProvider.get(), adPausedOverlayPresenterProvider.get(), argumentsProvider.get(), theatreModeTrackerProvider.get(), modelTheatreModeTrackerProvider.get(), accountManagerProvider.get(), profileRouterProvider.get(), streamPreloaderProvider.get(), playableChannelFollowingStatusProvider.get(), fmpTrackerProvider.get(), mediaNotificationProvider.get());
  }

  /**
   * Static entry point that takes the same providers in the same order as the constructor. Each
   * call allocates a separate factory. No provider is invoked here, so a provider that would fail
   * only shows it later, when get runs.
   */
  public static RxLiveChannelPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<TheatreViewCoordinatorPresenter> theatreViewCoordinatorProvider,
      Provider<RxStreamPlayerPresenter> playerPresenterProvider,
      Provider<RxPlayerOverlayPresenter> playerOverlayPresenterProvider,
      Provider<LiveChatPresenter> liveChatPresenterProvider,
      Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider,
      Provider<SharePanelLiveChannelPresenter> sharePanelPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      Provider<PipPresenter> pipPresenterProvider,
      Provider<CreateClipPresenter> createClipPresenterProvider,
      Provider<AgeGatingOverlayPresenter> ageGatingOverlayPresenterProvider,
      Provider<SubOnlyLivePresenter> subOnlyLivePresenterProvider,
      Provider<ITheatreSubscriptionPresenter> subscriptionPresenterProvider,
      Provider<WatchPartyCoordinatorPresenter> watchPartyCoordinatorPresenterProvider,
      Provider<TwitchRadioPresenter> twitchRadioPresenterProvider,
      Provider<VideoDebugListPresenter> debugStatsPresenterProvider,
      Provider<TheatreCoordinatorViewFactory> theatreCoordinatorViewFactoryProvider,
      Provider<Playable> playableModelProvider,
      Provider<StreamModelFromPlayableFetcher> streamFetcherProvider,
      Provider<BroadcastSettingsPubSubClient> broadcastSettingsPubSubClientProvider,
      Provider<DataUpdater<StreamModel>> streamModelUpdaterProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<MiniPlayerStateUpdater> miniPlayerStateUpdaterProvider,
      Provider<LiveAdsCoordinatorPresenter> liveAdsCoordinatorPresenterProvider,
      Provider<PlayerSizeProvider> playerSizeProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreRequestProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreRequestUpdaterProvider,
      Provider<DataUpdater<TheatreInitializationTier>> theatreInitTierUpdaterProvider,
      Provider<TheatreInitializationTierProvider> theatreInitTierProvider,
      Provider<AdPausedOverlayPresenter> adPausedOverlayPresenterProvider,
      Provider<Bundle> argumentsProvider,
      Provider<TheatreModeTracker> theatreModeTrackerProvider,
      Provider<ModelTheatreModeTracker> modelTheatreModeTrackerProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<StreamPreloader> streamPreloaderProvider,
      Provider<PlayableChannelFollowingStatusProvider> playableChannelFollowingStatusProvider,
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<RxLiveChannelMediaNotification> mediaNotificationProvider) {
    // The argument list mirrors the constructor parameters one for one. A mismatch between the two
    // would change which provider lands in which field.
    return new RxLiveChannelPresenter_Factory(activityProvider, theatreViewCoordinatorProvider, playerPresenterProvider, playerOverlayPresenterProvider, liveChatPresenterProvider, metadataCoordinatorPresenterProvider, sharePanelPresenterProvider, streamSettingsPresenterProvider, pipPresenterProvider, createClipPresenterProvider, ageGatingOverlayPresenterProvider, subOnlyLivePresenterProvider, subscriptionPresenterProvider, watchPartyCoordinatorPresenterProvider, twitchRadioPresenterProvider, debugStatsPresenterProvider, theatreCoordinatorViewFactoryProvider, playableModelProvider, streamFetcherProvider, broadcastSettingsPubSubClientProvider, streamModelUpdaterProvider, streamModelProvider, miniPlayerStateUpdaterProvider, liveAdsCoordinatorPresenterProvider, playerSizeProvider, theatreRequestProvider, theatreRequestUpdaterProvider, theatreInitTierUpdaterProvider, theatreInitTierProvider, adPausedOverlayPresenterProvider, argumentsProvider, theatreModeTrackerProvider, modelTheatreModeTrackerProvider, accountManagerProvider, profileRouterProvider, streamPreloaderProvider, playableChannelFollowingStatusProvider, fmpTrackerProvider, mediaNotificationProvider);
  }

  /**
   * Builds a presenter directly from already-resolved values, bypassing the providers entirely;
   * get reaches the constructor through this method. It checks nothing, so a null argument reaches
   * the RxLiveChannelPresenter constructor unchanged, and how that is handled is up to the
   * constructor.
   */
  public static RxLiveChannelPresenter newInstance(FragmentActivity activity,
      TheatreViewCoordinatorPresenter theatreViewCoordinatorPresenter,
      RxStreamPlayerPresenter playerPresenter,
      RxPlayerOverlayPresenter playerOverlayPresenter, LiveChatPresenter liveChatPresenter,
      MetadataCoordinatorPresenter metadataCoordinatorPresenter,
      SharePanelLiveChannelPresenter sharePanelPresenter,
      StreamSettingsPresenter streamSettingsPresenter, PipPresenter pipPresenter,
      CreateClipPresenter createClipPresenter,
      AgeGatingOverlayPresenter ageGatingOverlayPresenter,
      SubOnlyLivePresenter subOnlyLivePresenter,
      ITheatreSubscriptionPresenter subscriptionPresenter,
      WatchPartyCoordinatorPresenter watchPartyCoordinatorPresenter,
      TwitchRadioPresenter twitchRadioPresenter, VideoDebugListPresenter debugStatsPresenter,
      TheatreCoordinatorViewFactory theatreCoordinatorViewFactory, Playable playableModel,
      StreamModelFromPlayableFetcher streamFetcher,
      BroadcastSettingsPubSubClient broadcastSettingsPubSubClient,
      DataUpdater<StreamModel> streamModelUpdater, DataProvider<StreamModel> streamModelProvider,
      MiniPlayerStateUpdater miniPlayerStateUpdater,
      LiveAdsCoordinatorPresenter liveAdsCoordinatorPresenter,
      PlayerSizeProvider playerSizeProvider,
      DataProvider<TheatreCoordinatorRequest> theatreRequestProvider,
      DataUpdater<TheatreCoordinatorRequest> theatreRequestUpdater,
      DataUpdater<TheatreInitializationTier> theatreInitTierUpdater,
      TheatreInitializationTierProvider theatreInitTierProvider,
      AdPausedOverlayPresenter adPausedOverlayPresenter, Bundle arguments,
      TheatreModeTracker theatreModeTracker,
      ModelTheatreModeTracker modelTheatreModeTracker, TwitchAccountManager accountManager,
      ProfileRouter profileRouter,
      StreamPreloader streamPreloader,
      PlayableChannelFollowingStatusProvider playableChannelFollowingStatusProvider,
      FmpTracker fmpTracker,
      RxLiveChannelMediaNotification mediaNotification) {
    // The values go to the constructor in exactly the parameter order above. That order must stay
    // aligned with both get and the presenter's own constructor signature.
    return new RxLiveChannelPresenter(activity, theatreViewCoordinatorPresenter, playerPresenter, playerOverlayPresenter, liveChatPresenter, metadataCoordinatorPresenter, sharePanelPresenter, streamSettingsPresenter, pipPresenter, createClipPresenter, ageGatingOverlayPresenter, subOnlyLivePresenter, subscriptionPresenter, watchPartyCoordinatorPresenter, twitchRadioPresenter, debugStatsPresenter, theatreCoordinatorViewFactory, playableModel, streamFetcher, broadcastSettingsPubSubClient, streamModelUpdater, streamModelProvider, miniPlayerStateUpdater, liveAdsCoordinatorPresenter, playerSizeProvider, theatreRequestProvider, theatreRequestUpdater, theatreInitTierUpdater, theatreInitTierProvider, adPausedOverlayPresenter, arguments, theatreModeTracker, modelTheatreModeTracker, accountManager, profileRouter, streamPreloader, playableChannelFollowingStatusProvider, fmpTracker, mediaNotification);
  }
}
