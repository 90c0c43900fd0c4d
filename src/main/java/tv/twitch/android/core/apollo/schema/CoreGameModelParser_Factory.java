/*
 * Dagger factory that builds a game model parser from a tag model parser. The same tag parser type
 * also feeds the stream and VOD parser factories.
 */
package tv.twitch.android.core.apollo.schema;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreGameModelParser_Factory implements Factory<CoreGameModelParser> {
    private final Provider<CoreTagModelParser> tagModelParserProvider;

    public CoreGameModelParser_Factory(Provider<CoreTagModelParser> provider) {
        this.tagModelParserProvider = provider;
    }

    @Override
    public CoreGameModelParser get() {
        // Each get asks the provider for a tag parser and then builds a new game parser around it.
        return newInstance(this.tagModelParserProvider.get());
    }

    public static CoreGameModelParser_Factory create(Provider<CoreTagModelParser> provider) {
        return new CoreGameModelParser_Factory(provider);
    }

    public static CoreGameModelParser newInstance(CoreTagModelParser coreTagModelParser) {
        return new CoreGameModelParser(coreTagModelParser);
    }
}
