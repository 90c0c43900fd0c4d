/*
 * Supplies the argument Bundle of a RecommendationsFeedbackReasonsFragment to Dagger. get() takes
 * the current fragment from its provider and passes it with the module to the static provideArgs,
 * which calls the module's provideArgs and rejects a null result. create() builds the factory from
 * the module and the fragment provider.
 */
package tv.twitch.android.shared.recommendations.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.recommendations.reasons.RecommendationsFeedbackReasonsFragment;

public final class RecommendationsFeedbackReasonsFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final RecommendationsFeedbackReasonsFragmentModule module;

  private final Provider<RecommendationsFeedbackReasonsFragment> fragmentProvider;

  public RecommendationsFeedbackReasonsFragmentModule_ProvideArgsFactory(
      RecommendationsFeedbackReasonsFragmentModule module,
      Provider<RecommendationsFeedbackReasonsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched from its provider on each call, so the Bundle reflects whichever
    // fragment instance that provider yields at that time.
    return provideArgs(module, fragmentProvider.get());
  }

  public static RecommendationsFeedbackReasonsFragmentModule_ProvideArgsFactory create(
      RecommendationsFeedbackReasonsFragmentModule module,
      Provider<RecommendationsFeedbackReasonsFragment> fragmentProvider) {
    return new RecommendationsFeedbackReasonsFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(RecommendationsFeedbackReasonsFragmentModule instance,
      RecommendationsFeedbackReasonsFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null Bundle.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
