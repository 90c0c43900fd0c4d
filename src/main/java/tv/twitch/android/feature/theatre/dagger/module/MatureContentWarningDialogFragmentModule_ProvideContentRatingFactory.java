/*
 * Hands the dependency graph a String that may be null. The String comes from
 * MatureContentWarningDialogFragmentModule.provideContentRating, applied to the
 * MatureContentWarningDialogFragment from fragmentProvider. get() resolves the fragment and passes
 * it, with the stored module, to the static provideContentRating, which only forwards the call.
 * create builds an instance exactly as the constructor does.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import androidx.annotation.Nullable;
import javax.inject.Provider;

import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningDialogFragment;

/**
 * The content rating comes from the dialog fragment's arguments; it may be null.
 */
public final class MatureContentWarningDialogFragmentModule_ProvideContentRatingFactory implements Factory<String> {
  private final MatureContentWarningDialogFragmentModule module;

  private final Provider<MatureContentWarningDialogFragment> fragmentProvider;

  public MatureContentWarningDialogFragmentModule_ProvideContentRatingFactory(MatureContentWarningDialogFragmentModule module, Provider<MatureContentWarningDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public String get() {
    // The result is returned without checkNotNullFromProvides, so a null rating passes straight
    // through to whatever injects this String.
    return provideContentRating(module, fragmentProvider.get());
  }

  public static MatureContentWarningDialogFragmentModule_ProvideContentRatingFactory create(MatureContentWarningDialogFragmentModule module, Provider<MatureContentWarningDialogFragment> fragmentProvider) {
    return new MatureContentWarningDialogFragmentModule_ProvideContentRatingFactory(module, fragmentProvider);
  }

  @Nullable
  public static String provideContentRating(MatureContentWarningDialogFragmentModule instance, MatureContentWarningDialogFragment fragment) {
    return instance.provideContentRating(fragment);
  }
}
