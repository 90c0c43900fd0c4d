/*
 * Supplies the android.os.Bundle of arguments held by BackgroundAudioNotificationServiceModule,
 * with no other dependencies.
 */
package tv.twitch.android.feature.background.audio.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackgroundAudioNotificationServiceModule_ProvideArgsFactory implements Factory<Bundle> {
  private final BackgroundAudioNotificationServiceModule module;

  public BackgroundAudioNotificationServiceModule_ProvideArgsFactory(
      BackgroundAudioNotificationServiceModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    // Each call goes back to the module; nothing is cached in this factory.
    return provideArgs(module);
  }

  public static BackgroundAudioNotificationServiceModule_ProvideArgsFactory create(
      BackgroundAudioNotificationServiceModule module) {
    return new BackgroundAudioNotificationServiceModule_ProvideArgsFactory(module);
  }

  public static Bundle provideArgs(BackgroundAudioNotificationServiceModule instance) {
    // checkNotNullFromProvides turns a null Bundle into a NullPointerException, so consumers never
    // receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs());
  }
}
