/*
 * Supplies GrandDadsApiImpl objects, which need a GraphQL service plus two build configuration
 * dependencies, BuildConfigUtil and IBuildConfig. get resolves all three providers and forwards
 * them to newInstance, which calls the constructor.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.network.graphql.GraphQlService;

public final class GrandDadsApiImpl_Factory implements Factory<GrandDadsApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  /**
   * The two build configuration types are injected separately; the constructor takes the helper
   * first and the interface second, matching the field order.
   */
  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  public GrandDadsApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public GrandDadsApiImpl get() {
    // A new GrandDadsApiImpl is constructed on each call, with the three providers read left to
    // right.
    return newInstance(gqlServiceProvider.get(), buildConfigUtilProvider.get(), buildConfigProvider.get());
  }

  public static GrandDadsApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    return new GrandDadsApiImpl_Factory(gqlServiceProvider, buildConfigUtilProvider, buildConfigProvider);
  }

  public static GrandDadsApiImpl newInstance(GraphQlService gqlService,
      BuildConfigUtil buildConfigUtil, IBuildConfig buildConfig) {
    return new GrandDadsApiImpl(gqlService, buildConfigUtil, buildConfig);
  }
}
