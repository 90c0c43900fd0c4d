/*
 * Assembles BackgroundAudioPresenter instances for Dagger from eight providers, one for each
 * constructor parameter. The providers are stored unresolved. Each get() call resolves all eight
 * in parameter order and passes them through newInstance to the presenter constructor, so every
 * call yields a new presenter.
 */
package tv.twitch.android.shared.background.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.routing.routers.BackgroundAudioRouter;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.audio.ads.AudioAdsPresenter;
import tv.twitch.android.shared.background.audio.media.MediaNotificationPresenter;
import tv.twitch.android.shared.player.presenters.PlayerPresenter;
import tv.twitch.android.util.Optional;

public final class BackgroundAudioPresenter_Factory implements Factory<BackgroundAudioPresenter> {
  private final Provider<AudioDeviceManager> audioDeviceManagerProvider;

  private final Provider<BackgroundAudioRouter> backgroundAudioRouterProvider;

  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<PlayerPresenter> playerPresenterProvider;

  /**
   * BackgroundAudioPlayerHolder_Factory.get() creates a new holder on every call. Presenters
   * therefore share a holder only if whatever binding backs this provider caches it.
   */
  private final Provider<BackgroundAudioPlayerHolder> backgroundAudioPlayerHolderProvider;

  /**
   * Because the presenter is wrapped in Optional, the BackgroundAudioPresenter can be built when
   * no AudioAdsPresenter is present. The factory passes the wrapper through without unwrapping it.
   */
  private final Provider<Optional<AudioAdsPresenter>> audioAdsPresenterProvider;

  private final Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider;

  /**
   * Only stores the providers. Calling get() on them here would fix the dependencies when the
   * factory is created rather than each time a presenter is created.
   */
  public BackgroundAudioPresenter_Factory(Provider<AudioDeviceManager> audioDeviceManagerProvider,
      Provider<BackgroundAudioRouter> backgroundAudioRouterProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<BackgroundAudioPlayerHolder> backgroundAudioPlayerHolderProvider,
      Provider<Optional<AudioAdsPresenter>> audioAdsPresenterProvider,
      Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider) {
    this.audioDeviceManagerProvider = audioDeviceManagerProvider;
    this.backgroundAudioRouterProvider = backgroundAudioRouterProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.backgroundAudioPlayerHolderProvider = backgroundAudioPlayerHolderProvider;
    this.audioAdsPresenterProvider = audioAdsPresenterProvider;
    this.mediaNotificationPresenterProvider = mediaNotificationPresenterProvider;
  }

  @Override
  public BackgroundAudioPresenter get() {
    // If a provider throws, resolution stops at that point. The later providers, including the
    // media notification presenter, are never called and no presenter is built.
    return newInstance(audioDeviceManagerProvider.get(), backgroundAudioRouterProvider.get(), theatreAdsStateProvider.get(), experimentHelperProvider.get(), playerPresenterProvider.get(), backgroundAudioPlayerHolderProvider.get(), audioAdsPresenterProvider.get(), mediaNotificationPresenterProvider.get());
  }

  public static BackgroundAudioPresenter_Factory create(
      Provider<AudioDeviceManager> audioDeviceManagerProvider,
      Provider<BackgroundAudioRouter> backgroundAudioRouterProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<BackgroundAudioPlayerHolder> backgroundAudioPlayerHolderProvider,
      Provider<Optional<AudioAdsPresenter>> audioAdsPresenterProvider,
      Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider) {
    return new BackgroundAudioPresenter_Factory(audioDeviceManagerProvider, backgroundAudioRouterProvider, theatreAdsStateProvider, experimentHelperProvider, playerPresenterProvider, backgroundAudioPlayerHolderProvider, audioAdsPresenterProvider, mediaNotificationPresenterProvider);
  }

  /**
   * Builds the presenter directly from resolved values; the arguments must stay in the
   * constructor's parameter order.
   */
  public static BackgroundAudioPresenter newInstance(AudioDeviceManager audioDeviceManager,
      BackgroundAudioRouter backgroundAudioRouter, TheatreAdsStateProvider theatreAdsStateProvider,
      ExperimentHelper experimentHelper, PlayerPresenter playerPresenter,
      BackgroundAudioPlayerHolder backgroundAudioPlayerHolder,
      Optional<AudioAdsPresenter> audioAdsPresenter,
      MediaNotificationPresenter mediaNotificationPresenter) {
    return new BackgroundAudioPresenter(audioDeviceManager, backgroundAudioRouter, theatreAdsStateProvider, experimentHelper, playerPresenter, backgroundAudioPlayerHolder, audioAdsPresenter, mediaNotificationPresenter);
  }
}
