/*
 * Builds LiveOverlayBottomPlayerViewModelProvider objects for dependency injection from three
 * providers: a StreamModel data source, a VideoDebugConfig and a CoreDateUtil. The providers are
 * held unchanged from construction, and each get() resolves all three and passes them to
 * newInstance, which calls the constructor directly. create wraps a set of providers in a new
 * factory, while newInstance serves callers that already hold the resolved values.
 */
package tv.twitch.android.shared.player.overlay.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.shared.preferences.VideoDebugConfig;
import tv.twitch.android.util.CoreDateUtil;

public final class LiveOverlayBottomPlayerViewModelProvider_Factory implements Factory<LiveOverlayBottomPlayerViewModelProvider> {
  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  private final Provider<VideoDebugConfig> videoDebugConfigProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public LiveOverlayBottomPlayerViewModelProvider_Factory(
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<VideoDebugConfig> videoDebugConfigProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    this.streamModelProvider = streamModelProvider;
    this.videoDebugConfigProvider = videoDebugConfigProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public LiveOverlayBottomPlayerViewModelProvider get() {
    // Every call builds a new view model provider through newInstance; only the three dependencies
    // can be shared, and whether they are depends on the Provider objects supplied.
    return newInstance(streamModelProvider.get(), videoDebugConfigProvider.get(), coreDateUtilProvider.get());
  }

  public static LiveOverlayBottomPlayerViewModelProvider_Factory create(
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<VideoDebugConfig> videoDebugConfigProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    return new LiveOverlayBottomPlayerViewModelProvider_Factory(streamModelProvider, videoDebugConfigProvider, coreDateUtilProvider);
  }

  public static LiveOverlayBottomPlayerViewModelProvider newInstance(
      DataProvider<StreamModel> streamModelProvider, VideoDebugConfig videoDebugConfig,
      CoreDateUtil coreDateUtil) {
    return new LiveOverlayBottomPlayerViewModelProvider(streamModelProvider, videoDebugConfig, coreDateUtil);
  }
}
