/*
 * Dagger factory for a parser that needs no dependencies. Each call to get builds a new parser,
 * while create always returns one shared factory.
 */
package tv.twitch.android.core.apollo.schema;

import dagger.internal.Factory;

public final class AdPropertiesParser_Factory implements Factory<AdPropertiesParser> {

    /**
     * The holder class delays building the shared factory until create is first called.
     */
    private static final class InstanceHolder {
        private static final AdPropertiesParser_Factory INSTANCE = new AdPropertiesParser_Factory();
        private InstanceHolder() {
        }
    }

    @Override
    public AdPropertiesParser get() {
        return newInstance();
    }

    public static AdPropertiesParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AdPropertiesParser newInstance() {
        return new AdPropertiesParser();
    }
}
