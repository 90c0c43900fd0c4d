/*
 * Exposes AudioAdsModule's provideLocalBroadcastManager method as a Dagger factory. The factory
 * holds the module instance and a Context provider. Each get resolves a Context and asks the
 * module for a LocalBroadcastManager. Preconditions.checkNotNullFromProvides makes a null result
 * fail at once with a NullPointerException rather than reaching consumers.
 */
package tv.twitch.android.shared.audio.ads;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioAdsModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  /**
   * The provides method is an instance method, so the module object itself has to be kept.
   */
  private final AudioAdsModule module;

  private final Provider<Context> contextProvider;

  public AudioAdsModule_ProvideLocalBroadcastManagerFactory(AudioAdsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    // A Context is fetched on every call, so the module sees the value the Context binding
    // currently supplies.
    return provideLocalBroadcastManager(module, contextProvider.get());
  }

  public static AudioAdsModule_ProvideLocalBroadcastManagerFactory create(AudioAdsModule module,
      Provider<Context> contextProvider) {
    return new AudioAdsModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(AudioAdsModule instance,
      Context context) {
    // Throws if the module returns null, so any consumer of this binding can rely on getting a
    // non-null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalBroadcastManager(context));
  }
}
