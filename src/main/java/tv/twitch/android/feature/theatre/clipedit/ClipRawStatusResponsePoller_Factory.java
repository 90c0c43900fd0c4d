/*
 * Builds ClipRawStatusResponsePoller instances for Dagger. get() asks the held IClipsApi provider
 * for an API and passes it to newInstance, which calls the poller's constructor. Nothing is
 * cached, so each get() builds a new poller.
 */
package tv.twitch.android.feature.theatre.clipedit;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.clips.IClipsApi;

public final class ClipRawStatusResponsePoller_Factory implements Factory<ClipRawStatusResponsePoller> {
  private final Provider<IClipsApi> apiProvider;

  public ClipRawStatusResponsePoller_Factory(Provider<IClipsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ClipRawStatusResponsePoller get() {
    return newInstance(apiProvider.get());
  }

  public static ClipRawStatusResponsePoller_Factory create(Provider<IClipsApi> apiProvider) {
    return new ClipRawStatusResponsePoller_Factory(apiProvider);
  }

  public static ClipRawStatusResponsePoller newInstance(IClipsApi api) {
    return new ClipRawStatusResponsePoller(api);
  }
}
