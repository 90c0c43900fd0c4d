/*
 * Supplies ExtensionsApiImpl objects that take a Retrofit instance, a GraphQL service and an
 * extension parser. The three providers are resolved in get and forwarded to newInstance, which
 * calls the constructor with them in the same order.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.api.parsers.ExtensionParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class ExtensionsApiImpl_Factory implements Factory<ExtensionsApiImpl> {
  /**
   * Retrofit is injected alongside the GraphQL service, so the built API object receives both
   * network clients.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<ExtensionParser> extensionParserProvider;

  public ExtensionsApiImpl_Factory(Provider<Retrofit> retrofitProvider,
      Provider<GraphQlService> gqlServiceProvider,
      Provider<ExtensionParser> extensionParserProvider) {
    this.retrofitProvider = retrofitProvider;
    this.gqlServiceProvider = gqlServiceProvider;
    this.extensionParserProvider = extensionParserProvider;
  }

  @Override
  public ExtensionsApiImpl get() {
    // The argument order here must match the constructor: Retrofit, then the GraphQL service, then
    // the parser.
    return newInstance(retrofitProvider.get(), gqlServiceProvider.get(), extensionParserProvider.get());
  }

  public static ExtensionsApiImpl_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<GraphQlService> gqlServiceProvider,
      Provider<ExtensionParser> extensionParserProvider) {
    return new ExtensionsApiImpl_Factory(retrofitProvider, gqlServiceProvider, extensionParserProvider);
  }

  public static ExtensionsApiImpl newInstance(Retrofit retrofit, GraphQlService gqlService,
      ExtensionParser extensionParser) {
    return new ExtensionsApiImpl(retrofit, gqlService, extensionParser);
  }
}
