/*
 * Provides DataProvider<StreamModel> by forwarding to
 * EmptyTheatreDataModule.provideStreamModelProvider through the static helper, with a null check
 * on the result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.streams.StreamModel;

/**
 * This is the same type that LiveChannelDataModule_ProvideAdsPlayableProviderFactory takes as its
 * streamModelProvider input.
 */
public final class EmptyTheatreDataModule_ProvideStreamModelProviderFactory implements Factory<DataProvider<StreamModel>> {
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvideStreamModelProviderFactory(EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<StreamModel> get() {
    return provideStreamModelProvider(module);
  }

  public static EmptyTheatreDataModule_ProvideStreamModelProviderFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvideStreamModelProviderFactory(module);
  }

  public static DataProvider<StreamModel> provideStreamModelProvider(EmptyTheatreDataModule module) {
    // A null module result throws NullPointerException rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideStreamModelProvider());
  }
}
