/*
 * Dagger factory that builds a StreamAutoPlayPresenter from six dependencies: a Context, a
 * SingleStreamPlayerPresenter, a StreamAutoPlayOverlayPresenter, an AutoPlaySettingProvider, a
 * NetworkManager and a StreamTracker. create and the constructor only store the six providers. get
 * resolves each one and hands the values to newInstance, which calls the presenter constructor.
 * Nothing is cached, so every get builds a new presenter and asks each provider once more.
 */
package tv.twitch.android.shared.ui.cards.live;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.NetworkManager;
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter;
import tv.twitch.android.shared.preferences.AutoPlaySettingProvider;

public final class StreamAutoPlayPresenter_Factory implements Factory<StreamAutoPlayPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SingleStreamPlayerPresenter> streamPlayerPresenterProvider;

  private final Provider<StreamAutoPlayOverlayPresenter> streamAutoPlayOverlayPresenterProvider;

  /**
   * A Provider whose get returns an AutoPlaySettingProvider. The field name has an extra s
   * compared with the matching newInstance parameter, but both carry the same dependency.
   */
  private final Provider<AutoPlaySettingProvider> autoPlaySettingsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<StreamTracker> streamTrackerProvider;

  public StreamAutoPlayPresenter_Factory(Provider<Context> contextProvider,
      Provider<SingleStreamPlayerPresenter> streamPlayerPresenterProvider,
      Provider<StreamAutoPlayOverlayPresenter> streamAutoPlayOverlayPresenterProvider,
      Provider<AutoPlaySettingProvider> autoPlaySettingsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<StreamTracker> streamTrackerProvider) {
    this.contextProvider = contextProvider;
    this.streamPlayerPresenterProvider = streamPlayerPresenterProvider;
    this.streamAutoPlayOverlayPresenterProvider = streamAutoPlayOverlayPresenterProvider;
    this.autoPlaySettingsProvider = autoPlaySettingsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.streamTrackerProvider = streamTrackerProvider;
  }

  @Override
  public StreamAutoPlayPresenter get() {
    // Providers are resolved left to right in constructor parameter order. If the presenter
    // constructor gains, loses or reorders a parameter, this call, create, the constructor and
    // newInstance must all change together.
    return newInstance(contextProvider.get(), streamPlayerPresenterProvider.get(), streamAutoPlayOverlayPresenterProvider.get(), autoPlaySettingsProvider.get(), networkManagerProvider.get(), streamTrackerProvider.get());
  }

  public static StreamAutoPlayPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SingleStreamPlayerPresenter> streamPlayerPresenterProvider,
      Provider<StreamAutoPlayOverlayPresenter> streamAutoPlayOverlayPresenterProvider,
      Provider<AutoPlaySettingProvider> autoPlaySettingsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<StreamTracker> streamTrackerProvider) {
    return new StreamAutoPlayPresenter_Factory(contextProvider, streamPlayerPresenterProvider, streamAutoPlayOverlayPresenterProvider, autoPlaySettingsProvider, networkManagerProvider, streamTrackerProvider);
  }

  /**
   * Takes dependencies that are already built, so a caller outside the graph can construct the
   * presenter without any providers.
   */
  public static StreamAutoPlayPresenter newInstance(Context context,
      SingleStreamPlayerPresenter streamPlayerPresenter,
      StreamAutoPlayOverlayPresenter streamAutoPlayOverlayPresenter,
      AutoPlaySettingProvider autoPlaySettingProvider, NetworkManager networkManager,
      StreamTracker streamTracker) {
    return new StreamAutoPlayPresenter(context, streamPlayerPresenter, streamAutoPlayOverlayPresenter, autoPlaySettingProvider, networkManager, streamTracker);
  }
}
