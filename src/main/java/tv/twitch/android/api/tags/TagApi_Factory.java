/*
 * Constructs TagApi objects from a GraphQL service and a TagModelParser supplied through
 * providers. create wraps the providers, get resolves them on each call, and newInstance runs the
 * constructor.
 */
package tv.twitch.android.api.tags;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.TagModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class TagApi_Factory implements Factory<TagApi> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<TagModelParser> tagModelParserProvider;

  public TagApi_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<TagModelParser> tagModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.tagModelParserProvider = tagModelParserProvider;
  }

  @Override
  public TagApi get() {
    // Both dependencies are resolved each time get runs, so every call builds a new TagApi, and
    // the dependencies are shared only if their providers are scoped.
    return newInstance(graphQlServiceProvider.get(), tagModelParserProvider.get());
  }

  public static TagApi_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<TagModelParser> tagModelParserProvider) {
    return new TagApi_Factory(graphQlServiceProvider, tagModelParserProvider);
  }

  public static TagApi newInstance(GraphQlService graphQlService, TagModelParser tagModelParser) {
    return new TagApi(graphQlService, tagModelParser);
  }
}
