/*
 * Builds MultiStreamApiImpl for Dagger from a GraphQL service and four parsers: squad metadata,
 * multi-view metadata, multi-stream model and multi-view selectable. create stores the five
 * providers. get() resolves each one once per call and forwards them through newInstance, whose
 * argument order matches the MultiStreamApiImpl constructor. No instance is cached, so each get()
 * yields a new object.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ChannelMultiViewMetadataParser;
import tv.twitch.android.api.parsers.ChannelMultiViewSelectableParser;
import tv.twitch.android.api.parsers.ChannelSquadMetadataGqlParser;
import tv.twitch.android.api.parsers.MultiStreamModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class MultiStreamApiImpl_Factory implements Factory<MultiStreamApiImpl> {
    private final Provider<GraphQlService> gqlServiceProvider;
    private final Provider<ChannelMultiViewMetadataParser> multiViewMetadataParserProvider;
    private final Provider<MultiStreamModelParser> multiStreamModelParserProvider;
    /**
     * Despite its name, this field supplies the ChannelMultiViewSelectableParser, which is passed
     * last to the constructor.
     */
    private final Provider<ChannelMultiViewSelectableParser> multiViewMultiStreamModelParserProvider;
    private final Provider<ChannelSquadMetadataGqlParser> squadMetadataParserProvider;

    /**
     * Parameter order differs from field declaration order: provider2 is the squad parser and
     * provider3 the multi-view metadata parser. create and get() rely on this same order, so any
     * reordering here must be mirrored in both.
     */
    public MultiStreamApiImpl_Factory(Provider<GraphQlService> provider, Provider<ChannelSquadMetadataGqlParser> provider2, Provider<ChannelMultiViewMetadataParser> provider3, Provider<MultiStreamModelParser> provider4, Provider<ChannelMultiViewSelectableParser> provider5) {
        this.gqlServiceProvider = provider;
        this.squadMetadataParserProvider = provider2;
        this.multiViewMetadataParserProvider = provider3;
        this.multiStreamModelParserProvider = provider4;
        this.multiViewMultiStreamModelParserProvider = provider5;
    }

    @Override // javax.inject.Provider
    public MultiStreamApiImpl get() {
        // Providers are resolved in constructor argument order: GraphQL service, squad parser,
        // multi-view metadata parser, multi-stream model parser, selectable parser.
        return newInstance(this.gqlServiceProvider.get(), this.squadMetadataParserProvider.get(), this.multiViewMetadataParserProvider.get(), this.multiStreamModelParserProvider.get(), this.multiViewMultiStreamModelParserProvider.get());
    }

    public static MultiStreamApiImpl_Factory create(Provider<GraphQlService> provider, Provider<ChannelSquadMetadataGqlParser> provider2, Provider<ChannelMultiViewMetadataParser> provider3, Provider<MultiStreamModelParser> provider4, Provider<ChannelMultiViewSelectableParser> provider5) {
        return new MultiStreamApiImpl_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static MultiStreamApiImpl newInstance(GraphQlService graphQlService, ChannelSquadMetadataGqlParser channelSquadMetadataGqlParser, ChannelMultiViewMetadataParser channelMultiViewMetadataParser, MultiStreamModelParser multiStreamModelParser, ChannelMultiViewSelectableParser channelMultiViewSelectableParser) {
        return new MultiStreamApiImpl(graphQlService, channelSquadMetadataGqlParser, channelMultiViewMetadataParser, multiStreamModelParser, channelMultiViewSelectableParser);
    }
}
