/*
 * Dagger factory for the nullable String that SimpleQualityConfigFragmentModule derives from a
 * SimpleQualityConfigFragment: each get() pulls the fragment from its provider and asks the module
 * again, so the value follows whatever fragment instance the provider yields.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

import androidx.annotation.Nullable;
import javax.inject.Provider;

import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment;

public final class SimpleQualityConfigFragmentModule_ProvidePreviousFragmentFactory implements Factory<String> {
  private final SimpleQualityConfigFragmentModule module;

  private final Provider<SimpleQualityConfigFragment> fragmentProvider;

  public SimpleQualityConfigFragmentModule_ProvidePreviousFragmentFactory(
      SimpleQualityConfigFragmentModule module,
      Provider<SimpleQualityConfigFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public String get() {
    return providePreviousFragment(module, fragmentProvider.get());
  }

  public static SimpleQualityConfigFragmentModule_ProvidePreviousFragmentFactory create(
      SimpleQualityConfigFragmentModule module,
      Provider<SimpleQualityConfigFragment> fragmentProvider) {
    return new SimpleQualityConfigFragmentModule_ProvidePreviousFragmentFactory(module, fragmentProvider);
  }

  @Nullable
  public static String providePreviousFragment(SimpleQualityConfigFragmentModule module,
      SimpleQualityConfigFragment fragment) {
    return module.providePreviousFragment(fragment);
  }
}
