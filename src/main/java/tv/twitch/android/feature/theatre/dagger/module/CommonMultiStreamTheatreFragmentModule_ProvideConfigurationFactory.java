/*
 * Builds the LiveChannelPresenterConfiguration from the MultiStreamLauncherModel through the
 * module's provideConfiguration method. Construction only stores the module and the provider, and
 * the launcher model is fetched when get() runs. Each call repeats both the fetch and the module
 * call.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.live.LiveChannelPresenterConfiguration;
import tv.twitch.android.models.streams.MultiStreamLauncherModel;

public final class CommonMultiStreamTheatreFragmentModule_ProvideConfigurationFactory implements Factory<LiveChannelPresenterConfiguration> {
  private final CommonMultiStreamTheatreFragmentModule module;

  /**
   * Source of the launcher model that the configuration is derived from, queried once per get().
   */
  private final Provider<MultiStreamLauncherModel> multiStreamLauncherModelProvider;

  public CommonMultiStreamTheatreFragmentModule_ProvideConfigurationFactory(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<MultiStreamLauncherModel> multiStreamLauncherModelProvider) {
    this.module = module;
    this.multiStreamLauncherModelProvider = multiStreamLauncherModelProvider;
  }

  @Override
  public LiveChannelPresenterConfiguration get() {
    return provideConfiguration(module, multiStreamLauncherModelProvider.get());
  }

  public static CommonMultiStreamTheatreFragmentModule_ProvideConfigurationFactory create(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<MultiStreamLauncherModel> multiStreamLauncherModelProvider) {
    return new CommonMultiStreamTheatreFragmentModule_ProvideConfigurationFactory(module, multiStreamLauncherModelProvider);
  }

  public static LiveChannelPresenterConfiguration provideConfiguration(
      CommonMultiStreamTheatreFragmentModule module,
      MultiStreamLauncherModel multiStreamLauncherModel) {
    // Wrapping the result in checkNotNullFromProvides makes a null configuration fail here with a
    // NullPointerException, rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(module.provideConfiguration(multiStreamLauncherModel));
  }
}
