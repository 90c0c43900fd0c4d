/*
 * Dagger factory that builds a stream model parser from a channel model parser and a tag model
 * parser. Each comes from its own provider, and both are resolved on each get.
 */
package tv.twitch.android.core.apollo.schema;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreStreamModelParser_Factory implements Factory<CoreStreamModelParser> {
    private final Provider<CoreChannelModelParser> channelModelParserProvider;
    private final Provider<CoreTagModelParser> tagModelParserProvider;

    public CoreStreamModelParser_Factory(Provider<CoreChannelModelParser> provider, Provider<CoreTagModelParser> provider2) {
        this.channelModelParserProvider = provider;
        this.tagModelParserProvider = provider2;
    }

    @Override
    public CoreStreamModelParser get() {
        // The channel parser is fetched before the tag parser. The argument order must match
        // newInstance, which passes the channel parser first to the constructor.
        return newInstance(this.channelModelParserProvider.get(), this.tagModelParserProvider.get());
    }

    public static CoreStreamModelParser_Factory create(Provider<CoreChannelModelParser> provider, Provider<CoreTagModelParser> provider2) {
        return new CoreStreamModelParser_Factory(provider, provider2);
    }

    public static CoreStreamModelParser newInstance(CoreChannelModelParser coreChannelModelParser, CoreTagModelParser coreTagModelParser) {
        return new CoreStreamModelParser(coreChannelModelParser, coreTagModelParser);
    }
}
