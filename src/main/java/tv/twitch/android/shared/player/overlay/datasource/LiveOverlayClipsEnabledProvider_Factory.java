/*
 * Builds LiveOverlayClipsEnabledProvider objects from one Provider of a StreamModel data source:
 * get() resolves that source and passes it to newInstance, which calls the constructor, and create
 * wraps a given provider in a new factory.
 */
package tv.twitch.android.shared.player.overlay.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.streams.StreamModel;

public final class LiveOverlayClipsEnabledProvider_Factory implements Factory<LiveOverlayClipsEnabledProvider> {
  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  public LiveOverlayClipsEnabledProvider_Factory(
      Provider<DataProvider<StreamModel>> streamModelProvider) {
    this.streamModelProvider = streamModelProvider;
  }

  @Override
  public LiveOverlayClipsEnabledProvider get() {
    // A fresh LiveOverlayClipsEnabledProvider comes back on each call, even when the resolved
    // stream source is a shared object.
    return newInstance(streamModelProvider.get());
  }

  public static LiveOverlayClipsEnabledProvider_Factory create(
      Provider<DataProvider<StreamModel>> streamModelProvider) {
    return new LiveOverlayClipsEnabledProvider_Factory(streamModelProvider);
  }

  public static LiveOverlayClipsEnabledProvider newInstance(
      DataProvider<StreamModel> streamModelProvider) {
    return new LiveOverlayClipsEnabledProvider(streamModelProvider);
  }
}
