/*
 * Supplies NativePictureInPicturePresenter instances to the dependency graph. The factory stores
 * five providers. On each get it pulls one value from each, in the order activity, experience,
 * settings, overlay event updater and play-pause controller, and hands them to the presenter's
 * constructor. create builds the factory from providers, while newInstance builds a presenter from
 * values already in hand.
 */
package tv.twitch.android.shared.pip;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.player.PlayPauseCommandController;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class NativePictureInPicturePresenter_Factory implements Factory<NativePictureInPicturePresenter> {
  /**
   * Supplies the FragmentActivity that is handed to the presenter.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<PictureInPictureSettings> pictureInPictureSettingsProvider;

  /**
   * Supplies a DataUpdater typed for RxPlayerOverlayEvent values; what the presenter sends through
   * it is decided in the presenter.
   */
  private final Provider<DataUpdater<RxPlayerOverlayEvent>> playerOverlayEventUpdaterProvider;

  private final Provider<PlayPauseCommandController> playPauseCommandControllerProvider;

  public NativePictureInPicturePresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<Experience> experienceProvider,
      Provider<PictureInPictureSettings> pictureInPictureSettingsProvider,
      Provider<DataUpdater<RxPlayerOverlayEvent>> playerOverlayEventUpdaterProvider,
      Provider<PlayPauseCommandController> playPauseCommandControllerProvider) {
    this.activityProvider = activityProvider;
    this.experienceProvider = experienceProvider;
    this.pictureInPictureSettingsProvider = pictureInPictureSettingsProvider;
    this.playerOverlayEventUpdaterProvider = playerOverlayEventUpdaterProvider;
    this.playPauseCommandControllerProvider = playPauseCommandControllerProvider;
  }

  @Override
  public NativePictureInPicturePresenter get() {
    // Nothing is cached here: each call builds a new presenter, though the providers themselves
    // may return shared objects.
    return newInstance(activityProvider.get(), experienceProvider.get(), pictureInPictureSettingsProvider.get(), playerOverlayEventUpdaterProvider.get(), playPauseCommandControllerProvider.get());
  }

  public static NativePictureInPicturePresenter_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<Experience> experienceProvider,
      Provider<PictureInPictureSettings> pictureInPictureSettingsProvider,
      Provider<DataUpdater<RxPlayerOverlayEvent>> playerOverlayEventUpdaterProvider,
      Provider<PlayPauseCommandController> playPauseCommandControllerProvider) {
    return new NativePictureInPicturePresenter_Factory(activityProvider, experienceProvider, pictureInPictureSettingsProvider, playerOverlayEventUpdaterProvider, playPauseCommandControllerProvider);
  }

  public static NativePictureInPicturePresenter newInstance(FragmentActivity activity,
      Experience experience, PictureInPictureSettings pictureInPictureSettings,
      DataUpdater<RxPlayerOverlayEvent> playerOverlayEventUpdater,
      PlayPauseCommandController playPauseCommandController) {
    // Arguments follow the constructor's parameter order. Because the five declared types differ,
    // the compiler rejects most reorderings.
    return new NativePictureInPicturePresenter(activity, experience, pictureInPictureSettings, playerOverlayEventUpdater, playPauseCommandController);
  }
}
