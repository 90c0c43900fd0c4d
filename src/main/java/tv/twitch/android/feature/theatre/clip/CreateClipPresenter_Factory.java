/*
 * Builds CreateClipPresenter instances for Dagger from thirteen providers. They cover the
 * activity, tracking, share text and share utilities, the clip creation fetcher, the clip edit and
 * whisper routers, a state updater, a view delegate factory, player overlay and stream data
 * sources, and a playable time offset source. The constructor only stores the providers. get()
 * resolves twelve of them at once and wraps the share tracker provider in a Lazy, then passes all
 * thirteen values through newInstance in the presenter constructor's order. create mirrors the
 * constructor for wiring code, and newInstance serves callers that already hold resolved values.
 */
package tv.twitch.android.feature.theatre.clip;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.clipedit.ClipEditRouter;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.provider.social.WhisperRouter;
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker;
import tv.twitch.android.shared.clips.create.CreateClipFetcher;
import tv.twitch.android.shared.share.panel.ShareTextDataGenerator;
import tv.twitch.android.shared.share.panel.ShareTracker;
import tv.twitch.android.shared.share.panel.ShareUtil;
import tv.twitch.android.shared.theatre.data.pub.PlayableTimeOffsetProvider;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class CreateClipPresenter_Factory implements Factory<CreateClipPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<TheatreModeTracker> trackerProvider;

  private final Provider<ShareTextDataGenerator> shareTextDataGeneratorProvider;

  /**
   * Although this is a plain Provider, get() never resolves it directly. It is wrapped so that the
   * presenter receives a Lazy<ShareTracker> instead.
   */
  private final Provider<ShareTracker> shareTrackerLazyProvider;

  private final Provider<CreateClipFetcher> createClipFetcherProvider;

  private final Provider<ClipEditRouter> createClipEditRouterProvider;

  private final Provider<WhisperRouter> whisperRouterProvider;

  private final Provider<CreateClipStateUpdater> createClipStateUpdaterProvider;

  private final Provider<CreateClipViewDelegateFactory> viewFactoryProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  /**
   * Resolves to a DataProvider of overlay events, not to the events themselves. get() hands the
   * presenter the DataProvider object, and nothing it emits is read here.
   */
  private final Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider;

  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  private final Provider<PlayableTimeOffsetProvider> playableTimeOffsetProvider;

  public CreateClipPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<TheatreModeTracker> trackerProvider,
      Provider<ShareTextDataGenerator> shareTextDataGeneratorProvider,
      Provider<ShareTracker> shareTrackerLazyProvider,
      Provider<CreateClipFetcher> createClipFetcherProvider,
      Provider<ClipEditRouter> createClipEditRouterProvider,
      Provider<WhisperRouter> whisperRouterProvider,
      Provider<CreateClipStateUpdater> createClipStateUpdaterProvider,
      Provider<CreateClipViewDelegateFactory> viewFactoryProvider,
      Provider<ShareUtil> shareUtilProvider,
      Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<PlayableTimeOffsetProvider> playableTimeOffsetProvider) {
    // The providers are only stored; nothing is resolved or checked at this point, so a null
    // provider fails only when get() runs.
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
    this.shareTextDataGeneratorProvider = shareTextDataGeneratorProvider;
    this.shareTrackerLazyProvider = shareTrackerLazyProvider;
    this.createClipFetcherProvider = createClipFetcherProvider;
    this.createClipEditRouterProvider = createClipEditRouterProvider;
    this.whisperRouterProvider = whisperRouterProvider;
    this.createClipStateUpdaterProvider = createClipStateUpdaterProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.shareUtilProvider = shareUtilProvider;
    this.playerOverlayEventProvider = playerOverlayEventProvider;
    this.streamModelProvider = streamModelProvider;
    this.playableTimeOffsetProvider = playableTimeOffsetProvider;
  }

  @Override
  public CreateClipPresenter get() {
    // Each call creates a new presenter with its own DoubleCheck.lazy wrapper. The ShareTracker is
    // requested from shareTrackerLazyProvider only on the first Lazy.get() and is then reused for
    // that presenter. A presenter that never calls it never asks for a tracker, while two
    // presenters from this factory can each trigger a separate request. The other twelve providers
    // are queried eagerly on every call, in argument order.
    return newInstance(activityProvider.get(), trackerProvider.get(), shareTextDataGeneratorProvider.get(), DoubleCheck.lazy(shareTrackerLazyProvider), createClipFetcherProvider.get(), createClipEditRouterProvider.get(), whisperRouterProvider.get(), createClipStateUpdaterProvider.get(), viewFactoryProvider.get(), shareUtilProvider.get(), playerOverlayEventProvider.get(), streamModelProvider.get(), playableTimeOffsetProvider.get());
  }

  public static CreateClipPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<TheatreModeTracker> trackerProvider,
      Provider<ShareTextDataGenerator> shareTextDataGeneratorProvider,
      Provider<ShareTracker> shareTrackerLazyProvider,
      Provider<CreateClipFetcher> createClipFetcherProvider,
      Provider<ClipEditRouter> createClipEditRouterProvider,
      Provider<WhisperRouter> whisperRouterProvider,
      Provider<CreateClipStateUpdater> createClipStateUpdaterProvider,
      Provider<CreateClipViewDelegateFactory> viewFactoryProvider,
      Provider<ShareUtil> shareUtilProvider,
      Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<PlayableTimeOffsetProvider> playableTimeOffsetProvider) {
    return new CreateClipPresenter_Factory(activityProvider, trackerProvider, shareTextDataGeneratorProvider, shareTrackerLazyProvider, createClipFetcherProvider, createClipEditRouterProvider, whisperRouterProvider, createClipStateUpdaterProvider, viewFactoryProvider, shareUtilProvider, playerOverlayEventProvider, streamModelProvider, playableTimeOffsetProvider);
  }

  /**
   * Parameter order and types must match the CreateClipPresenter constructor exactly. The share
   * tracker must already be wrapped as a Lazy, because this method does not wrap it.
   */
  public static CreateClipPresenter newInstance(FragmentActivity activity, TheatreModeTracker tracker,
      ShareTextDataGenerator shareTextDataGenerator, Lazy<ShareTracker> shareTrackerLazy,
      CreateClipFetcher createClipFetcher, ClipEditRouter createClipEditRouter,
      WhisperRouter whisperRouter, CreateClipStateUpdater createClipStateUpdater,
      CreateClipViewDelegateFactory viewFactory, ShareUtil shareUtil,
      DataProvider<RxPlayerOverlayEvent> playerOverlayEventProvider,
      DataProvider<StreamModel> streamModelProvider,
      PlayableTimeOffsetProvider playableTimeOffsetProvider) {
    return new CreateClipPresenter(activity, tracker, shareTextDataGenerator, shareTrackerLazy, createClipFetcher, createClipEditRouter, whisperRouter, createClipStateUpdater, viewFactory, shareUtil, playerOverlayEventProvider, streamModelProvider, playableTimeOffsetProvider);
  }
}
