/*
 * Holds the injectable dependencies of HomeMediaRowWorker and leaves the two runtime arguments,
 * the app Context and WorkerParameters, to the caller. It does not implement Factory, because get
 * needs those two values on each call. get resolves the API and controller providers and forwards
 * all four values to newInstance, which calls the worker constructor.
 */
package tv.twitch.android.feature.tablet.homeshelf;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.homemediarow.HomeMediaRowApi;

public final class HomeMediaRowWorker_Factory {
  private final Provider<HomeMediaRowApi> homeMediaRowApiProvider;

  private final Provider<PreviewChannelController> previewChannelControllerProvider;

  public HomeMediaRowWorker_Factory(Provider<HomeMediaRowApi> homeMediaRowApiProvider,
      Provider<PreviewChannelController> previewChannelControllerProvider) {
    this.homeMediaRowApiProvider = homeMediaRowApiProvider;
    this.previewChannelControllerProvider = previewChannelControllerProvider;
  }

  /**
   * Both providers are read on each call, so each worker gets whatever instances their scopes hand
   * out, while the context and parameters pass through unchanged.
   */
  public HomeMediaRowWorker get(Context appContext, WorkerParameters params) {
    return newInstance(homeMediaRowApiProvider.get(), previewChannelControllerProvider.get(), appContext, params);
  }

  public static HomeMediaRowWorker_Factory create(Provider<HomeMediaRowApi> homeMediaRowApiProvider,
      Provider<PreviewChannelController> previewChannelControllerProvider) {
    return new HomeMediaRowWorker_Factory(homeMediaRowApiProvider, previewChannelControllerProvider);
  }

  public static HomeMediaRowWorker newInstance(HomeMediaRowApi homeMediaRowApi,
      PreviewChannelController previewChannelController, Context appContext, WorkerParameters params) {
    return new HomeMediaRowWorker(homeMediaRowApi, previewChannelController, appContext, params);
  }
}
