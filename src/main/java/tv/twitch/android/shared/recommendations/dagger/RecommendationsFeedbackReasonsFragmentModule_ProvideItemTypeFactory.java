/*
 * Supplies the RecommendationInfo for a RecommendationsFeedbackReasonsFragment to Dagger. get()
 * takes the fragment from its provider and passes it, with the module, to the static
 * provideItemType, which delegates to the module's provideItemType and rejects null. create()
 * builds the factory from the same module and provider.
 */
package tv.twitch.android.shared.recommendations.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.recommendationfeedback.RecommendationInfo;
import tv.twitch.android.shared.recommendations.reasons.RecommendationsFeedbackReasonsFragment;

public final class RecommendationsFeedbackReasonsFragmentModule_ProvideItemTypeFactory implements Factory<RecommendationInfo> {
  private final RecommendationsFeedbackReasonsFragmentModule module;

  private final Provider<RecommendationsFeedbackReasonsFragment> fragmentProvider;

  public RecommendationsFeedbackReasonsFragmentModule_ProvideItemTypeFactory(
      RecommendationsFeedbackReasonsFragmentModule module,
      Provider<RecommendationsFeedbackReasonsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RecommendationInfo get() {
    // Each call fetches the fragment anew and asks the module again; no RecommendationInfo is
    // stored here.
    return provideItemType(module, fragmentProvider.get());
  }

  public static RecommendationsFeedbackReasonsFragmentModule_ProvideItemTypeFactory create(
      RecommendationsFeedbackReasonsFragmentModule module,
      Provider<RecommendationsFeedbackReasonsFragment> fragmentProvider) {
    return new RecommendationsFeedbackReasonsFragmentModule_ProvideItemTypeFactory(module, fragmentProvider);
  }

  public static RecommendationInfo provideItemType(RecommendationsFeedbackReasonsFragmentModule instance,
      RecommendationsFeedbackReasonsFragment fragment) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null on to the object being built.
    return Preconditions.checkNotNullFromProvides(instance.provideItemType(fragment));
  }
}
