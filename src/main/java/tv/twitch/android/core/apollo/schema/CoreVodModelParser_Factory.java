/*
 * Dagger factory that builds a VOD model parser from a channel model parser, a freeform tags
 * experiment and a tag model parser. Each comes from its own provider, and each get resolves all
 * three. The experiment reaches the VOD parser directly and also, through the tag parser's own
 * factory, the tag parser.
 */
package tv.twitch.android.core.apollo.schema;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;

public final class CoreVodModelParser_Factory implements Factory<CoreVodModelParser> {
    private final Provider<CoreChannelModelParser> channelModelParserProvider;
    private final Provider<FreeformTagsExperiment> freeformTagsExperimentProvider;
    private final Provider<CoreTagModelParser> tagModelParserProvider;

    /**
     * The parameter order here matches the field order: the channel provider comes first, then the
     * experiment, then the tag parser.
     */
    public CoreVodModelParser_Factory(Provider<CoreChannelModelParser> provider, Provider<FreeformTagsExperiment> provider2, Provider<CoreTagModelParser> provider3) {
        this.channelModelParserProvider = provider;
        this.freeformTagsExperimentProvider = provider2;
        this.tagModelParserProvider = provider3;
    }

    @Override
    public CoreVodModelParser get() {
        // The three providers are resolved in constructor order, and the arguments to newInstance
        // must keep that order because the types would not catch a swap between the two parser
        // providers.
        return newInstance(this.channelModelParserProvider.get(), this.freeformTagsExperimentProvider.get(), this.tagModelParserProvider.get());
    }

    public static CoreVodModelParser_Factory create(Provider<CoreChannelModelParser> provider, Provider<FreeformTagsExperiment> provider2, Provider<CoreTagModelParser> provider3) {
        return new CoreVodModelParser_Factory(provider, provider2, provider3);
    }

    public static CoreVodModelParser newInstance(CoreChannelModelParser coreChannelModelParser, FreeformTagsExperiment freeformTagsExperiment, CoreTagModelParser coreTagModelParser) {
        return new CoreVodModelParser(coreChannelModelParser, freeformTagsExperiment, coreTagModelParser);
    }
}
