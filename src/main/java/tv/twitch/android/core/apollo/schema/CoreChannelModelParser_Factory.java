/*
 * Dagger factory that builds a channel model parser from a channel metadata parser. That metadata
 * parser in turn depends on an ad properties parser.
 */
package tv.twitch.android.core.apollo.schema;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreChannelModelParser_Factory implements Factory<CoreChannelModelParser> {
    private final Provider<ChannelMetadataParser> channelMetadataParserProvider;

    public CoreChannelModelParser_Factory(Provider<ChannelMetadataParser> provider) {
        this.channelMetadataParserProvider = provider;
    }

    @Override
    public CoreChannelModelParser get() {
        // Calling get resolves the metadata parser only now, not when the factory is built, so the
        // provider may be wired up after the factory exists.
        return newInstance(this.channelMetadataParserProvider.get());
    }

    public static CoreChannelModelParser_Factory create(Provider<ChannelMetadataParser> provider) {
        return new CoreChannelModelParser_Factory(provider);
    }

    public static CoreChannelModelParser newInstance(ChannelMetadataParser channelMetadataParser) {
        return new CoreChannelModelParser(channelMetadataParser);
    }
}
