/*
 * Supplies the DataProvider<ManifestModel> binding by delegating to
 * EmptyTheatreDataModule.provideManifestProvider; both get() and the static helper lead to that
 * single module call.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.manifest.ManifestModel;

public final class EmptyTheatreDataModule_ProvideManifestProviderFactory implements Factory<DataProvider<ManifestModel>> {
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvideManifestProviderFactory(EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<ManifestModel> get() {
    // Nothing is cached here, so each get() calls the module again.
    return provideManifestProvider(module);
  }

  public static EmptyTheatreDataModule_ProvideManifestProviderFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvideManifestProviderFactory(module);
  }

  public static DataProvider<ManifestModel> provideManifestProvider(EmptyTheatreDataModule module) {
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // provider.
    return Preconditions.checkNotNullFromProvides(module.provideManifestProvider());
  }
}
