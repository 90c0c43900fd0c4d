/*
 * Supplies MultiStreamLaunchPresenter instances to Dagger from four providers: an experiment
 * helper, the multistream API, a squad metadata pubsub parser and a squad stream pubsub client.
 * The create method wraps the providers, get resolves each one, and newInstance passes them to the
 * constructor, building a new presenter on every call.
 */
package tv.twitch.android.feature.theatre.metadata;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.multi.pubsub.ChannelSquadMetadataPubSubParser;
import tv.twitch.android.feature.theatre.pubsub.SquadStreamPubSubClient;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.api.pub.multistream.MultiStreamApi;

public final class MultiStreamLaunchPresenter_Factory implements Factory<MultiStreamLaunchPresenter> {
    private final Provider<ChannelSquadMetadataPubSubParser> channelSquadMetadataPubSubParserProvider;
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<MultiStreamApi> multiStreamApiProvider;
    private final Provider<SquadStreamPubSubClient> squadStreamPubSubClientProvider;

    /**
     * The constructor order, which get and newInstance both follow, differs from the alphabetical
     * field order. Each assignment matches a parameter to the field of the same name.
     */
    public MultiStreamLaunchPresenter_Factory(Provider<ExperimentHelper> experimentHelperProvider, Provider<MultiStreamApi> multiStreamApiProvider, Provider<ChannelSquadMetadataPubSubParser> channelSquadMetadataPubSubParserProvider, Provider<SquadStreamPubSubClient> squadStreamPubSubClientProvider) {
        this.experimentHelperProvider = experimentHelperProvider;
        this.multiStreamApiProvider = multiStreamApiProvider;
        this.channelSquadMetadataPubSubParserProvider = channelSquadMetadataPubSubParserProvider;
        this.squadStreamPubSubClientProvider = squadStreamPubSubClientProvider;
    }

    @Override // javax.inject.Provider
    public MultiStreamLaunchPresenter get() {
        // All four providers are resolved on each call, in constructor order, so an exception from
        // any of them stops the presenter from being built.
        return newInstance(this.experimentHelperProvider.get(), this.multiStreamApiProvider.get(), this.channelSquadMetadataPubSubParserProvider.get(), this.squadStreamPubSubClientProvider.get());
    }

    public static MultiStreamLaunchPresenter_Factory create(Provider<ExperimentHelper> experimentHelperProvider, Provider<MultiStreamApi> multiStreamApiProvider, Provider<ChannelSquadMetadataPubSubParser> channelSquadMetadataPubSubParserProvider, Provider<SquadStreamPubSubClient> squadStreamPubSubClientProvider) {
        return new MultiStreamLaunchPresenter_Factory(experimentHelperProvider, multiStreamApiProvider, channelSquadMetadataPubSubParserProvider, squadStreamPubSubClientProvider);
    }

    /**
     * Builds the presenter directly from resolved values, with no null checks and no caching.
     */
    public static MultiStreamLaunchPresenter newInstance(ExperimentHelper experimentHelper, MultiStreamApi multiStreamApi, ChannelSquadMetadataPubSubParser channelSquadMetadataPubSubParser, SquadStreamPubSubClient squadStreamPubSubClient) {
        return new MultiStreamLaunchPresenter(experimentHelper, multiStreamApi, channelSquadMetadataPubSubParser, squadStreamPubSubClient);
    }
}
