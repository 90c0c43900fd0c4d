/*
 * Supplies AnimatedEmotesSettingCalloutApiImpl objects for Dagger from a single GraphQlService
 * Provider. Code can get a factory from create and then call get(), or it can skip the provider
 * and pass a service to newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class AnimatedEmotesSettingCalloutApiImpl_Factory implements Factory<AnimatedEmotesSettingCalloutApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  public AnimatedEmotesSettingCalloutApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
  }

  @Override
  public AnimatedEmotesSettingCalloutApiImpl get() {
    // The provider is asked again on each call, and a new instance is built every time, so this
    // factory itself caches nothing.
    return newInstance(gqlServiceProvider.get());
  }

  public static AnimatedEmotesSettingCalloutApiImpl_Factory create(
      Provider<GraphQlService> gqlServiceProvider) {
    return new AnimatedEmotesSettingCalloutApiImpl_Factory(gqlServiceProvider);
  }

  public static AnimatedEmotesSettingCalloutApiImpl newInstance(GraphQlService gqlService) {
    return new AnimatedEmotesSettingCalloutApiImpl(gqlService);
  }
}
