/*
 * Supplies the IPlayerMetadataPresenter binding for multi-stream theatre from
 * CommonMultiStreamTheatreFragmentModule.providePlayerMetadataPresenter, which takes no
 * dependencies.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter;

public final class CommonMultiStreamTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory implements Factory<IPlayerMetadataPresenter> {
  private final CommonMultiStreamTheatreFragmentModule module;

  public CommonMultiStreamTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(CommonMultiStreamTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public IPlayerMetadataPresenter get() {
    return providePlayerMetadataPresenter(module);
  }

  public static CommonMultiStreamTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory create(CommonMultiStreamTheatreFragmentModule module) {
    return new CommonMultiStreamTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(module);
  }

  /**
   * Unlike the clip, hosted and live variants, this takes no ExtendedPlayerMetadataPresenter, and
   * its result skips the not-null check. A null from the module is therefore returned as is.
   */
  public static IPlayerMetadataPresenter providePlayerMetadataPresenter(CommonMultiStreamTheatreFragmentModule instance) {
    return instance.providePlayerMetadataPresenter();
  }
}
