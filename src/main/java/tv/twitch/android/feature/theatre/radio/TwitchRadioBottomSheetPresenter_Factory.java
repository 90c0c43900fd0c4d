/*
 * Builds TwitchRadioBottomSheetPresenter for Dagger from twelve providers. They supply the
 * activity, the view factory, the radio API, the playable parser and model, the browser and
 * profile routers, the toast helper, the radio tracker, the follow-button presenter, a
 * TheatreViewState data provider and a TheatreCoordinatorRequest updater. The constructor and
 * create only store them. get() resolves all twelve in parameter order and passes them to
 * newInstance, which calls new, so every get() yields a new presenter.
 */
package tv.twitch.android.feature.theatre.radio;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.Playable;
import tv.twitch.android.models.player.PlayableModelParser;
import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.shared.api.pub.theatre.TwitchRadioApi;
import tv.twitch.android.shared.follow.button.ChannelFollowButtonPresenter;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;
import tv.twitch.android.util.ToastUtil;

public final class TwitchRadioBottomSheetPresenter_Factory implements Factory<TwitchRadioBottomSheetPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<TwitchRadioBottomSheetViewFactory> twitchRadioBottomSheetViewFactoryProvider;

  private final Provider<TwitchRadioApi> twitchRadioApiProvider;

  private final Provider<PlayableModelParser> playableModelParserProvider;

  /**
   * The Playable model is resolved afresh on each get(), so the binding behind this provider
   * decides which playable a newly built presenter receives.
   */
  private final Provider<Playable> modelProvider;

  private final Provider<BrowserRouter> browserRouterProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<TwitchRadioTracker> twitchRadioTrackerProvider;

  private final Provider<ChannelFollowButtonPresenter> channelFollowButtonPresenterProvider;

  /**
   * The TheatreViewState source and the TheatreCoordinatorRequest updater below are separate
   * bindings, each resolved once per get() like the rest.
   */
  private final Provider<DataProvider<TheatreViewState>> theatreViewStateProvider;

  private final Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider;

  /**
   * Stores the twelve providers without resolving or null-checking them, so failures appear only
   * when get() calls through.
   */
  public TwitchRadioBottomSheetPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<TwitchRadioBottomSheetViewFactory> twitchRadioBottomSheetViewFactoryProvider,
      Provider<TwitchRadioApi> twitchRadioApiProvider,
      Provider<PlayableModelParser> playableModelParserProvider, Provider<Playable> modelProvider,
      Provider<BrowserRouter> browserRouterProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<TwitchRadioTracker> twitchRadioTrackerProvider,
      Provider<ChannelFollowButtonPresenter> channelFollowButtonPresenterProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewStateProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider) {
    this.activityProvider = activityProvider;
    this.twitchRadioBottomSheetViewFactoryProvider = twitchRadioBottomSheetViewFactoryProvider;
    this.twitchRadioApiProvider = twitchRadioApiProvider;
    this.playableModelParserProvider = playableModelParserProvider;
    this.modelProvider = modelProvider;
    this.browserRouterProvider = browserRouterProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.twitchRadioTrackerProvider = twitchRadioTrackerProvider;
    this.channelFollowButtonPresenterProvider = channelFollowButtonPresenterProvider;
    this.theatreViewStateProvider = theatreViewStateProvider;
    this.theatreCoordinatorRequestUpdaterProvider = theatreCoordinatorRequestUpdaterProvider;
  }

  /**
   * Reads each provider exactly once, left to right. An exception from any provider stops the call
   * before the presenter is constructed, and providers later in the list are not consulted.
   */
  @Override
  public TwitchRadioBottomSheetPresenter get() {
    return newInstance(activityProvider.get(), twitchRadioBottomSheetViewFactoryProvider.get(), twitchRadioApiProvider.get(), playableModelParserProvider.get(), modelProvider.get(), browserRouterProvider.get(), toastUtilProvider.get(), profileRouterProvider.get(), twitchRadioTrackerProvider.get(), channelFollowButtonPresenterProvider.get(), theatreViewStateProvider.get(), theatreCoordinatorRequestUpdaterProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical positional parameters. Adding a
   * dependency means updating the fields, constructor, get(), create and newInstance in step.
   */
  public static TwitchRadioBottomSheetPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<TwitchRadioBottomSheetViewFactory> twitchRadioBottomSheetViewFactoryProvider,
      Provider<TwitchRadioApi> twitchRadioApiProvider,
      Provider<PlayableModelParser> playableModelParserProvider, Provider<Playable> modelProvider,
      Provider<BrowserRouter> browserRouterProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<TwitchRadioTracker> twitchRadioTrackerProvider,
      Provider<ChannelFollowButtonPresenter> channelFollowButtonPresenterProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewStateProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider) {
    return new TwitchRadioBottomSheetPresenter_Factory(activityProvider, twitchRadioBottomSheetViewFactoryProvider, twitchRadioApiProvider, playableModelParserProvider, modelProvider, browserRouterProvider, toastUtilProvider, profileRouterProvider, twitchRadioTrackerProvider, channelFollowButtonPresenterProvider, theatreViewStateProvider, theatreCoordinatorRequestUpdaterProvider);
  }

  /**
   * Constructs the presenter directly from resolved values, bypassing every provider, for callers
   * that already hold the dependencies.
   */
  public static TwitchRadioBottomSheetPresenter newInstance(FragmentActivity activity,
      TwitchRadioBottomSheetViewFactory twitchRadioBottomSheetViewFactory,
      TwitchRadioApi twitchRadioApi, PlayableModelParser playableModelParser, Playable model,
      BrowserRouter browserRouter, ToastUtil toastUtil, ProfileRouter profileRouter,
      TwitchRadioTracker twitchRadioTracker,
      ChannelFollowButtonPresenter channelFollowButtonPresenter,
      DataProvider<TheatreViewState> theatreViewState,
      DataUpdater<TheatreCoordinatorRequest> theatreCoordinatorRequestUpdater) {
    return new TwitchRadioBottomSheetPresenter(activity, twitchRadioBottomSheetViewFactory, twitchRadioApi, playableModelParser, model, browserRouter, toastUtil, profileRouter, twitchRadioTracker, channelFollowButtonPresenter, theatreViewState, theatreCoordinatorRequestUpdater);
  }
}
