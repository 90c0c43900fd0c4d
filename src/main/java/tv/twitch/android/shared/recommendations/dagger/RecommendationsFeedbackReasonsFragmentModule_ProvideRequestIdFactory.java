/*
 * Supplies a request-ID String to Dagger. get() takes a Bundle from its provider and passes it,
 * with the module, to the static provideRequestId, which asks the module to read the ID from that
 * Bundle and rejects null. create() builds the factory from the module and the Bundle provider.
 */
package tv.twitch.android.shared.recommendations.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationsFeedbackReasonsFragmentModule_ProvideRequestIdFactory implements Factory<String> {
  private final RecommendationsFeedbackReasonsFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public RecommendationsFeedbackReasonsFragmentModule_ProvideRequestIdFactory(
      RecommendationsFeedbackReasonsFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // The Bundle is requested on every call, so the ID comes from whatever Bundle the provider
    // yields at that moment.
    return provideRequestId(module, argsProvider.get());
  }

  public static RecommendationsFeedbackReasonsFragmentModule_ProvideRequestIdFactory create(
      RecommendationsFeedbackReasonsFragmentModule module, Provider<Bundle> argsProvider) {
    return new RecommendationsFeedbackReasonsFragmentModule_ProvideRequestIdFactory(module, argsProvider);
  }

  public static String provideRequestId(RecommendationsFeedbackReasonsFragmentModule instance,
      Bundle args) {
    // If the module returns null, for example when the Bundle lacks the ID,
    // checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestId(args));
  }
}
