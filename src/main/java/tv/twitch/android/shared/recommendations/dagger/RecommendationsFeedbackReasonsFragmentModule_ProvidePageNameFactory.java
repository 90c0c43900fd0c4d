/*
 * Supplies a page-name String to Dagger by calling the module's providePageName through the static
 * method below. It needs no other dependency, so the factory holds only the module.
 */
package tv.twitch.android.shared.recommendations.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendationsFeedbackReasonsFragmentModule_ProvidePageNameFactory implements Factory<String> {
  private final RecommendationsFeedbackReasonsFragmentModule module;

  public RecommendationsFeedbackReasonsFragmentModule_ProvidePageNameFactory(
      RecommendationsFeedbackReasonsFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePageName(module);
  }

  public static RecommendationsFeedbackReasonsFragmentModule_ProvidePageNameFactory create(
      RecommendationsFeedbackReasonsFragmentModule module) {
    return new RecommendationsFeedbackReasonsFragmentModule_ProvidePageNameFactory(module);
  }

  public static String providePageName(RecommendationsFeedbackReasonsFragmentModule instance) {
    // The module decides the value with no input, and checkNotNullFromProvides turns a null return
    // into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePageName());
  }
}
