/*
 * Supplies a DataProvider of PbypTheatreState straight from
 * BackgroundAudioNotificationServiceModule, with no dependency of its own to resolve.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState;

public final class BackgroundAudioNotificationServiceModule_ProvidePbypTheatreStateProviderFactory implements Factory<DataProvider<PbypTheatreState>> {
  private final BackgroundAudioNotificationServiceModule module;

  public BackgroundAudioNotificationServiceModule_ProvidePbypTheatreStateProviderFactory(
      BackgroundAudioNotificationServiceModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<PbypTheatreState> get() {
    // Delegates to the static method so the null check in providePbypTheatreStateProvider applies
    // to both the instance path and the static path.
    return providePbypTheatreStateProvider(module);
  }

  public static BackgroundAudioNotificationServiceModule_ProvidePbypTheatreStateProviderFactory create(
      BackgroundAudioNotificationServiceModule module) {
    return new BackgroundAudioNotificationServiceModule_ProvidePbypTheatreStateProviderFactory(module);
  }

  public static DataProvider<PbypTheatreState> providePbypTheatreStateProvider(
      BackgroundAudioNotificationServiceModule instance) {
    // Throws NullPointerException if the module returns null instead of a state provider.
    return Preconditions.checkNotNullFromProvides(instance.providePbypTheatreStateProvider());
  }
}
