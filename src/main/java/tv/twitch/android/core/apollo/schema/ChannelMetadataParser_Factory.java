/*
 * Dagger factory that builds a channel metadata parser around an ad properties parser taken from a
 * provider. Each call to create makes a new factory.
 */
package tv.twitch.android.core.apollo.schema;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelMetadataParser_Factory implements Factory<ChannelMetadataParser> {
    private final Provider<AdPropertiesParser> adPropertiesParserProvider;

    public ChannelMetadataParser_Factory(Provider<AdPropertiesParser> provider) {
        this.adPropertiesParserProvider = provider;
    }

    @Override
    public ChannelMetadataParser get() {
        // The provider is asked again on each get, so each parser gets whatever instance the
        // provider returns at that moment.
        return newInstance(this.adPropertiesParserProvider.get());
    }

    public static ChannelMetadataParser_Factory create(Provider<AdPropertiesParser> provider) {
        return new ChannelMetadataParser_Factory(provider);
    }

    public static ChannelMetadataParser newInstance(AdPropertiesParser adPropertiesParser) {
        return new ChannelMetadataParser(adPropertiesParser);
    }
}
