/*
 * Supplies StreamKeyApiImpl objects built from a GraphQL service and a stream key response mapper.
 * get reads one value from each stored provider and passes them, service first, to newInstance,
 * which calls the StreamKeyApiImpl constructor.
 */
package tv.twitch.android.api.broadcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.StreamKeyResponseMapper;
import tv.twitch.android.network.graphql.GraphQlService;

public final class StreamKeyApiImpl_Factory implements Factory<StreamKeyApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<StreamKeyResponseMapper> streamKeyResponseMapperProvider;

  public StreamKeyApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<StreamKeyResponseMapper> streamKeyResponseMapperProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.streamKeyResponseMapperProvider = streamKeyResponseMapperProvider;
  }

  @Override
  public StreamKeyApiImpl get() {
    // A new StreamKeyApiImpl is constructed on every call, because this factory keeps no built
    // instance.
    return newInstance(gqlServiceProvider.get(), streamKeyResponseMapperProvider.get());
  }

  public static StreamKeyApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<StreamKeyResponseMapper> streamKeyResponseMapperProvider) {
    return new StreamKeyApiImpl_Factory(gqlServiceProvider, streamKeyResponseMapperProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, skipping the providers.
   */
  public static StreamKeyApiImpl newInstance(GraphQlService gqlService,
      StreamKeyResponseMapper streamKeyResponseMapper) {
    return new StreamKeyApiImpl(gqlService, streamKeyResponseMapper);
  }
}
