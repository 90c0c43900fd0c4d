/*
 * Builds RxBottomPlayerControlOverlayPresenter instances for Dagger from thirteen injected
 * providers. The constructor and create only store the providers; nothing is resolved until get()
 * is called. Each call to get() asks every provider for a value in constructor-parameter order and
 * passes the results to newInstance, which calls the presenter constructor. Nothing is cached
 * here, so each get() produces a new presenter, and any sharing of dependencies between presenters
 * comes from how those providers are scoped.
 */
package tv.twitch.android.shared.player.overlay;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.player.PlayerMode;
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker;
import tv.twitch.android.shared.chromecast.CastSessionStatus;
import tv.twitch.android.shared.player.VideoType;
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences;
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;
import tv.twitch.android.util.CoreDateUtil;

public final class RxBottomPlayerControlOverlayPresenter_Factory implements Factory<RxBottomPlayerControlOverlayPresenter> {
   /**
    * The fields are declared in a different order from the constructor parameters; only the
    * parameter order matters, because newInstance and get() pass arguments by position.
    */
   private final Provider<FragmentActivity> activityProvider;
   private final Provider<CoreDateUtil> coreDateUtilProvider;
   private final Provider<DataProvider<BottomPlayerOverlayViewModel>> overlayViewModelProvider;
   private final Provider<DataUpdater<RxPlayerOverlayEvent>> playerOverlayEventUpdaterProvider;
   private final Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider;
   private final Provider<DataProvider<ChannelModel>> channelModelProvider;
   private final Provider<Experience> experienceProvider;
   private final Provider<PlayerOverlayTracker> playerOverlayTrackerProvider;
   private final Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider;
   private final Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider;
   private final Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider;
   private final Provider<DataProvider<TheatreViewState>> theatreViewStateProvider;
   private final Provider<VideoType> videoTypeProvider;

   /**
    * Stores each provider without calling it, so building the factory creates no dependencies and
    * cannot fail on a dependency that is not yet available.
    */
   public RxBottomPlayerControlOverlayPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<Experience> experienceProvider, Provider<PlayerOverlayTracker> playerOverlayTrackerProvider, Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider, Provider<CoreDateUtil> coreDateUtilProvider, Provider<VideoType> videoTypeProvider, Provider<DataProvider<TheatreViewState>> theatreViewStateProvider, Provider<DataProvider<BottomPlayerOverlayViewModel>> overlayViewModelProvider, Provider<DataProvider<ChannelModel>> channelModelProvider, Provider<DataUpdater<RxPlayerOverlayEvent>> playerOverlayEventUpdaterProvider, Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider, Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider, Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider) {
      this.activityProvider = activityProvider;
      this.experienceProvider = experienceProvider;
      this.playerOverlayTrackerProvider = playerOverlayTrackerProvider;
      this.theatreLayoutPreferencesProvider = theatreLayoutPreferencesProvider;
      this.coreDateUtilProvider = coreDateUtilProvider;
      this.videoTypeProvider = videoTypeProvider;
      this.theatreViewStateProvider = theatreViewStateProvider;
      this.overlayViewModelProvider = overlayViewModelProvider;
      this.channelModelProvider = channelModelProvider;
      this.playerOverlayEventUpdaterProvider = playerOverlayEventUpdaterProvider;
      this.castSessionStatusProvider = castSessionStatusProvider;
      this.streamUpdatePubSubClientProvider = streamUpdatePubSubClientProvider;
      this.playerModeUpdaterProvider = playerModeUpdaterProvider;
   }

   /**
    * Static entry point that behaves exactly like the constructor; it takes the same thirteen
    * providers in the same order.
    */
   public static RxBottomPlayerControlOverlayPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<Experience> experienceProvider, Provider<PlayerOverlayTracker> playerOverlayTrackerProvider, Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider, Provider<CoreDateUtil> coreDateUtilProvider, Provider<VideoType> videoTypeProvider, Provider<DataProvider<TheatreViewState>> theatreViewStateProvider, Provider<DataProvider<BottomPlayerOverlayViewModel>> overlayViewModelProvider, Provider<DataProvider<ChannelModel>> channelModelProvider, Provider<DataUpdater<RxPlayerOverlayEvent>> playerOverlayEventUpdaterProvider, Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider, Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider, Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider) {
      return new RxBottomPlayerControlOverlayPresenter_Factory(activityProvider, experienceProvider, playerOverlayTrackerProvider, theatreLayoutPreferencesProvider, coreDateUtilProvider, videoTypeProvider, theatreViewStateProvider, overlayViewModelProvider, channelModelProvider, playerOverlayEventUpdaterProvider, castSessionStatusProvider, streamUpdatePubSubClientProvider, playerModeUpdaterProvider);
   }

   /**
    * Builds a presenter from values that are already resolved, bypassing the providers. Several
    * parameters share a raw type, for example the four DataProvider arguments, and are told apart
    * only by their type argument. Swapping two of them of the same raw type would still fail to
    * compile, but only while each keeps its generic type.
    */
   public static RxBottomPlayerControlOverlayPresenter newInstance(FragmentActivity activity, Experience experience, PlayerOverlayTracker playerOverlayTracker, TheatreLayoutPreferences theatreLayoutPreferences, CoreDateUtil coreDateUtil, VideoType videoType, DataProvider<TheatreViewState> theatreViewStateProvider, DataProvider<BottomPlayerOverlayViewModel> overlayViewModelProvider, DataProvider<ChannelModel> channelModelProvider, DataUpdater<RxPlayerOverlayEvent> playerOverlayEventUpdater, DataProvider<CastSessionStatus> castSessionStatusProvider, StreamUpdatePubSubClient streamUpdatePubSubClient, DataUpdater<PlayerMode> playerModeUpdater) {
      return new RxBottomPlayerControlOverlayPresenter(activity, experience, playerOverlayTracker, theatreLayoutPreferences, coreDateUtil, videoType, theatreViewStateProvider, overlayViewModelProvider, channelModelProvider, playerOverlayEventUpdater, castSessionStatusProvider, streamUpdatePubSubClient, playerModeUpdater);
   }

   @Override
   public RxBottomPlayerControlOverlayPresenter get() {
      // Resolves all thirteen providers on each call. If any provider throws, the exception
      // propagates and no presenter is built. A provider that returns a new object per call gives
      // this presenter its own instance of that dependency.
      return newInstance(this.activityProvider.get(), this.experienceProvider.get(), this.playerOverlayTrackerProvider.get(), this.theatreLayoutPreferencesProvider.get(), this.coreDateUtilProvider.get(), this.videoTypeProvider.get(), this.theatreViewStateProvider.get(), this.overlayViewModelProvider.get(), this.channelModelProvider.get(), this.playerOverlayEventUpdaterProvider.get(), this.castSessionStatusProvider.get(), this.streamUpdatePubSubClientProvider.get(), this.playerModeUpdaterProvider.get());
   }
}
