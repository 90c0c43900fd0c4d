/*
 * Supplies AnimatedEmotesSettingsApiImpl objects for Dagger from one GraphQlService Provider. The
 * factory holds the provider and resolves it lazily inside get(). newInstance is the shared
 * construction step for the factory and for direct callers.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class AnimatedEmotesSettingsApiImpl_Factory implements Factory<AnimatedEmotesSettingsApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  public AnimatedEmotesSettingsApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
  }

  @Override
  public AnimatedEmotesSettingsApiImpl get() {
    // Every call resolves the provider and constructs a new object, so any sharing depends only on
    // the provider's own binding.
    return newInstance(gqlServiceProvider.get());
  }

  public static AnimatedEmotesSettingsApiImpl_Factory create(
      Provider<GraphQlService> gqlServiceProvider) {
    return new AnimatedEmotesSettingsApiImpl_Factory(gqlServiceProvider);
  }

  public static AnimatedEmotesSettingsApiImpl newInstance(GraphQlService gqlService) {
    return new AnimatedEmotesSettingsApiImpl(gqlService);
  }
}
