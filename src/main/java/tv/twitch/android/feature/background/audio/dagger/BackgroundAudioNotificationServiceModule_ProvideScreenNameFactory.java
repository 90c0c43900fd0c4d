/*
 * Supplies a String screen name from BackgroundAudioNotificationServiceModule, with the module as
 * its only input.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackgroundAudioNotificationServiceModule_ProvideScreenNameFactory implements Factory<String> {
  private final BackgroundAudioNotificationServiceModule module;

  public BackgroundAudioNotificationServiceModule_ProvideScreenNameFactory(
      BackgroundAudioNotificationServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // No caching: every get() reads the name from the module afresh.
    return provideScreenName(module);
  }

  public static BackgroundAudioNotificationServiceModule_ProvideScreenNameFactory create(
      BackgroundAudioNotificationServiceModule module) {
    return new BackgroundAudioNotificationServiceModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(BackgroundAudioNotificationServiceModule instance) {
    // A null name throws NullPointerException, so callers can rely on a non-null String.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
