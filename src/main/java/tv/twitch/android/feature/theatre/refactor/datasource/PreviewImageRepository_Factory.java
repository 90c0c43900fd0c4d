/*
 * Produces PreviewImageRepository objects from a single provider of StreamModel data. get resolves
 * it and calls newInstance, which runs the constructor.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.streams.StreamModel;

public final class PreviewImageRepository_Factory implements Factory<PreviewImageRepository> {
  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  public PreviewImageRepository_Factory(
      Provider<DataProvider<StreamModel>> streamModelProvider) {
    this.streamModelProvider = streamModelProvider;
  }

  @Override
  public PreviewImageRepository get() {
    // A fresh repository is built on each call, and no instance is reused.
    return newInstance(streamModelProvider.get());
  }

  public static PreviewImageRepository_Factory create(
      Provider<DataProvider<StreamModel>> streamModelProvider) {
    return new PreviewImageRepository_Factory(streamModelProvider);
  }

  public static PreviewImageRepository newInstance(DataProvider<StreamModel> streamModel) {
    return new PreviewImageRepository(streamModel);
  }
}
