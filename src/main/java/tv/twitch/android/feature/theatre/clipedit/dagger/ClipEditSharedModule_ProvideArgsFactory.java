/*
 * Supplies the Bundle binding. get() pulls an Intent from its provider and passes it, with the
 * held ClipEditSharedModule, to the module's provideArgs. The result is null-checked before it is
 * returned.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import android.content.Intent;
import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipEditSharedModule_ProvideArgsFactory implements Factory<Bundle> {
  private final ClipEditSharedModule module;

  private final Provider<Intent> intentProvider;

  public ClipEditSharedModule_ProvideArgsFactory(ClipEditSharedModule module,
      Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, intentProvider.get());
  }

  public static ClipEditSharedModule_ProvideArgsFactory create(ClipEditSharedModule module,
      Provider<Intent> intentProvider) {
    return new ClipEditSharedModule_ProvideArgsFactory(module, intentProvider);
  }

  public static Bundle provideArgs(ClipEditSharedModule module, Intent intent) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // anything injected with this Bundle never sees null.
    return Preconditions.checkNotNullFromProvides(module.provideArgs(intent));
  }
}
