/*
 * Dagger factory that builds a hosted stream model parser on top of a stream model parser. The
 * stream parser pulls in the channel and tag parsers through its own factory.
 */
package tv.twitch.android.core.apollo.schema;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreHostedStreamModelParser_Factory implements Factory<CoreHostedStreamModelParser> {
    private final Provider<CoreStreamModelParser> streamModelParserProvider;

    public CoreHostedStreamModelParser_Factory(Provider<CoreStreamModelParser> provider) {
        this.streamModelParserProvider = provider;
    }

    @Override
    public CoreHostedStreamModelParser get() {
        // Resolving the stream parser here can build its whole dependency chain if the provider
        // makes new instances.
        return newInstance(this.streamModelParserProvider.get());
    }

    public static CoreHostedStreamModelParser_Factory create(Provider<CoreStreamModelParser> provider) {
        return new CoreHostedStreamModelParser_Factory(provider);
    }

    public static CoreHostedStreamModelParser newInstance(CoreStreamModelParser coreStreamModelParser) {
        return new CoreHostedStreamModelParser(coreStreamModelParser);
    }
}
