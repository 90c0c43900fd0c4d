/*
 * Builds TheatreViewCoordinatorPresenter objects from nineteen dependencies. The constructor
 * stores one javax.inject Provider per dependency and resolves none of them. get() asks every
 * Provider for a value and hands the results to newInstance, which calls the presenter
 * constructor. The static create method builds the factory exactly as the constructor does.
 * newInstance also lets a caller skip the Providers and pass ready objects. The argument order is
 * the same in the constructor, create, get and newInstance, and it must match the presenter
 * constructor position by position.
 */
package tv.twitch.android.feature.theatre.refactor;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.analytics.PlayerSize;
import tv.twitch.android.models.chat.ChatVisibility;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.LiveChatEvent;
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState;
import tv.twitch.android.shared.theatre.data.pub.model.PreviewImageModel;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayRequest;
import tv.twitch.android.shared.ui.elements.util.ImmersiveMode;
import tv.twitch.android.util.KeyboardUtil;

/**
 * Every get() call constructs a new presenter, because newInstance always uses new. Any sharing of
 * presenters has to come from whatever holds or wraps this factory. Whether two presenters share a
 * dependency depends only on what that dependency's Provider returns.
 */
public final class TheatreViewCoordinatorPresenter_Factory implements Factory<TheatreViewCoordinatorPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ImmersiveMode> immersiveModeProvider;

  private final Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider;

  private final Provider<TheatreCoordinatorBottomSheetPresenter> bottomSheetPresenterProvider;

  private final Provider<TheatreErrorPresenter> theatreErrorPresenterProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<StreamPlayerPresenter> playerPresenterProvider;

  /**
   * Several fields share the raw type DataProvider and differ only in their type argument. The
   * same holds for the two DataUpdater fields. Because the compiler checks type arguments, passing
   * two of them in swapped positions fails to build rather than misbehaving at runtime.
   */
  private final Provider<DataProvider<LiveChatEvent>> liveChatEventProvider;

  private final Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider;

  private final Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<KeyboardUtil> keyboardUtilProvider;

  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  private final Provider<TheatreViewCoordinatorTracker> theatreViewCoordinatorTrackerProvider;

  private final Provider<DataUpdater<PlayerSize>> playerSizeUpdaterProvider;

  private final Provider<DataProvider<PreviewImageModel>> previewImageDataProvider;

  private final Provider<DataProvider<PbypTheatreState>> pbypTheatreStateProvider;

  private final Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider;

  private final Provider<DataProvider<TheatreOverlayRequest>> theatreOverlayRequestProvider;

  /**
   * The constructor calls no get() and checks nothing for null. A null Provider is only noticed
   * later, when get() dereferences it and throws NullPointerException. Storing Providers instead
   * of values keeps the factory cheap to build and defers creating every dependency until a
   * presenter is actually requested.
   */
  public TheatreViewCoordinatorPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ImmersiveMode> immersiveModeProvider,
      Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider,
      Provider<TheatreCoordinatorBottomSheetPresenter> bottomSheetPresenterProvider,
      Provider<TheatreErrorPresenter> theatreErrorPresenterProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<StreamPlayerPresenter> playerPresenterProvider,
      Provider<DataProvider<LiveChatEvent>> liveChatEventProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider,
      Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider,
      Provider<Experience> experienceProvider, Provider<KeyboardUtil> keyboardUtilProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<TheatreViewCoordinatorTracker> theatreViewCoordinatorTrackerProvider,
      Provider<DataUpdater<PlayerSize>> playerSizeUpdaterProvider,
      Provider<DataProvider<PreviewImageModel>> previewImageDataProvider,
      Provider<DataProvider<PbypTheatreState>> pbypTheatreStateProvider,
      Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider,
      Provider<DataProvider<TheatreOverlayRequest>> theatreOverlayRequestProvider) {
    this.activityProvider = activityProvider;
    this.immersiveModeProvider = immersiveModeProvider;
    this.theatreLayoutPreferencesProvider = theatreLayoutPreferencesProvider;
    this.bottomSheetPresenterProvider = bottomSheetPresenterProvider;
    this.theatreErrorPresenterProvider = theatreErrorPresenterProvider;
    this.playerModeProvider = playerModeProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.liveChatEventProvider = liveChatEventProvider;
    this.theatreCoordinatorRequestProvider = theatreCoordinatorRequestProvider;
    this.playerOverlayEventProvider = playerOverlayEventProvider;
    this.experienceProvider = experienceProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.theatreViewCoordinatorTrackerProvider = theatreViewCoordinatorTrackerProvider;
    this.playerSizeUpdaterProvider = playerSizeUpdaterProvider;
    this.previewImageDataProvider = previewImageDataProvider;
    this.pbypTheatreStateProvider = pbypTheatreStateProvider;
    this.chatVisibilityUpdaterProvider = chatVisibilityUpdaterProvider;
    this.theatreOverlayRequestProvider = theatreOverlayRequestProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the Providers are resolved in parameter order,
   * starting with the FragmentActivity and ending with the overlay request provider. If any get()
   * throws, the exception propagates and no presenter is built, although Providers earlier in the
   * list have already been called.
   */
  @Override
  public TheatreViewCoordinatorPresenter get() {
    return newInstance(activityProvider.get(), immersiveModeProvider.get(), theatreLayoutPreferencesProvider.get(), bottomSheetPresenterProvider.get(), theatreErrorPresenterProvider.get(), playerModeProvider.get(), playerPresenterProvider.get(), liveChatEventProvider.get(), theatreCoordinatorRequestProvider.get(), playerOverlayEventProvider.get(), experienceProvider.get(), keyboardUtilProvider.get(), theatreAdsStateProvider.get(), theatreViewCoordinatorTrackerProvider.get(), playerSizeUpdaterProvider.get(), previewImageDataProvider.get(), pbypTheatreStateProvider.get(), chatVisibilityUpdaterProvider.get(), theatreOverlayRequestProvider.get());
  }

  /**
   * Has the same effect as the public constructor and takes the Providers in the same order. It
   * returns a new factory on every call, so a caller that needs one shared factory must keep the
   * result.
   */
  public static TheatreViewCoordinatorPresenter_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<ImmersiveMode> immersiveModeProvider,
      Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider,
      Provider<TheatreCoordinatorBottomSheetPresenter> bottomSheetPresenterProvider,
      Provider<TheatreErrorPresenter> theatreErrorPresenterProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<StreamPlayerPresenter> playerPresenterProvider,
      Provider<DataProvider<LiveChatEvent>> liveChatEventProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider,
      Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider,
      Provider<Experience> experienceProvider, Provider<KeyboardUtil> keyboardUtilProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<TheatreViewCoordinatorTracker> theatreViewCoordinatorTrackerProvider,
      Provider<DataUpdater<PlayerSize>> playerSizeUpdaterProvider,
      Provider<DataProvider<PreviewImageModel>> previewImageDataProvider,
      Provider<DataProvider<PbypTheatreState>> pbypTheatreStateProvider,
      Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider,
      Provider<DataProvider<TheatreOverlayRequest>> theatreOverlayRequestProvider) {
    return new TheatreViewCoordinatorPresenter_Factory(activityProvider, immersiveModeProvider, theatreLayoutPreferencesProvider, bottomSheetPresenterProvider, theatreErrorPresenterProvider, playerModeProvider, playerPresenterProvider, liveChatEventProvider, theatreCoordinatorRequestProvider, playerOverlayEventProvider, experienceProvider, keyboardUtilProvider, theatreAdsStateProvider, theatreViewCoordinatorTrackerProvider, playerSizeUpdaterProvider, previewImageDataProvider, pbypTheatreStateProvider, chatVisibilityUpdaterProvider, theatreOverlayRequestProvider);
  }

  /**
   * Builds a presenter directly from already resolved objects, with no Provider lookups; get()
   * finishes through this path. Each argument goes through unchanged and in the same position.
   * Adding, removing or reordering a presenter dependency therefore means updating this signature,
   * get(), create, the constructor and the fields together.
   */
  public static TheatreViewCoordinatorPresenter newInstance(FragmentActivity activity,
      ImmersiveMode immersiveMode, TheatreLayoutPreferences theatreLayoutPreferences,
      TheatreCoordinatorBottomSheetPresenter bottomSheetPresenter,
      TheatreErrorPresenter theatreErrorPresenter, PlayerModeProvider playerModeProvider,
      StreamPlayerPresenter playerPresenter, DataProvider<LiveChatEvent> liveChatEventProvider,
      DataProvider<TheatreCoordinatorRequest> theatreCoordinatorRequestProvider,
      DataProvider<RxPlayerOverlayEvent> playerOverlayEventProvider, Experience experience,
      KeyboardUtil keyboardUtil, TheatreAdsStateProvider theatreAdsStateProvider,
      TheatreViewCoordinatorTracker theatreViewCoordinatorTracker,
      DataUpdater<PlayerSize> playerSizeUpdater,
      DataProvider<PreviewImageModel> previewImageDataProvider,
      DataProvider<PbypTheatreState> pbypTheatreStateProvider,
      DataUpdater<ChatVisibility> chatVisibilityUpdater,
      DataProvider<TheatreOverlayRequest> theatreOverlayRequestProvider) {
    return new TheatreViewCoordinatorPresenter(activity, immersiveMode, theatreLayoutPreferences, bottomSheetPresenter, theatreErrorPresenter, playerModeProvider, playerPresenter, liveChatEventProvider, theatreCoordinatorRequestProvider, playerOverlayEventProvider, experience, keyboardUtil, theatreAdsStateProvider, theatreViewCoordinatorTracker, playerSizeUpdater, previewImageDataProvider, pbypTheatreStateProvider, chatVisibilityUpdater, theatreOverlayRequestProvider);
  }
}
