/*
 * Supplies ResubNotificationApiImpl instances built from a GraphQL service and a resub
 * notification parser. get resolves both stored providers and passes the results to newInstance,
 * which calls the ResubNotificationApiImpl constructor.
 */
package tv.twitch.android.api.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ResubNotificationParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class ResubNotificationApiImpl_Factory implements Factory<ResubNotificationApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<ResubNotificationParser> resubNotificationParserProvider;

  public ResubNotificationApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<ResubNotificationParser> resubNotificationParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.resubNotificationParserProvider = resubNotificationParserProvider;
  }

  @Override
  public ResubNotificationApiImpl get() {
    // A fresh ResubNotificationApiImpl is built on each call. If either provider throws, the
    // exception reaches the caller and nothing is built.
    return newInstance(gqlServiceProvider.get(), resubNotificationParserProvider.get());
  }

  public static ResubNotificationApiImpl_Factory create(
      Provider<GraphQlService> gqlServiceProvider,
      Provider<ResubNotificationParser> resubNotificationParserProvider) {
    // Behaves exactly like the public constructor.
    return new ResubNotificationApiImpl_Factory(gqlServiceProvider, resubNotificationParserProvider);
  }

  /**
   * Needs no factory object, only the two resolved dependencies.
   */
  public static ResubNotificationApiImpl newInstance(GraphQlService gqlService,
      ResubNotificationParser resubNotificationParser) {
    return new ResubNotificationApiImpl(gqlService, resubNotificationParser);
  }
}
