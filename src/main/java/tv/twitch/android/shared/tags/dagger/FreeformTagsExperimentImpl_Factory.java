/*
 * Builds a FreeformTagsExperimentImpl for Dagger from two providers held as fields, one for the
 * community debug preferences and one for the experiment helper. get() resolves both providers on
 * each call and passes the values to newInstance, so every call constructs a new instance.
 * create() only stores the providers, and newInstance() is the path to use when both values are
 * already in hand.
 */
package tv.twitch.android.shared.tags.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences;

public final class FreeformTagsExperimentImpl_Factory implements Factory<FreeformTagsExperimentImpl> {
  private final Provider<CommunityDebugSharedPreferences> communityDebugPreferencesProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public FreeformTagsExperimentImpl_Factory(
      Provider<CommunityDebugSharedPreferences> communityDebugPreferencesProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.communityDebugPreferencesProvider = communityDebugPreferencesProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public FreeformTagsExperimentImpl get() {
    // Arguments follow the constructor order: preferences first, then the experiment helper.
    return newInstance(communityDebugPreferencesProvider.get(), experimentHelperProvider.get());
  }

  public static FreeformTagsExperimentImpl_Factory create(
      Provider<CommunityDebugSharedPreferences> communityDebugPreferencesProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new FreeformTagsExperimentImpl_Factory(communityDebugPreferencesProvider, experimentHelperProvider);
  }

  public static FreeformTagsExperimentImpl newInstance(
      CommunityDebugSharedPreferences communityDebugPreferences,
      ExperimentHelper experimentHelper) {
    return new FreeformTagsExperimentImpl(communityDebugPreferences, experimentHelper);
  }
}
