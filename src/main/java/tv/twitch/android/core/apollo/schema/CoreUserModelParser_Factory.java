/*
 * Dagger factory for the user model parser, which needs no dependencies. Each get builds a new
 * parser, while create always returns one shared factory.
 */
package tv.twitch.android.core.apollo.schema;

import dagger.internal.Factory;

public final class CoreUserModelParser_Factory implements Factory<CoreUserModelParser> {

    /**
     * The nested holder builds the shared factory lazily, on the first call to create.
     */
    private static final class InstanceHolder {
        private static final CoreUserModelParser_Factory INSTANCE = new CoreUserModelParser_Factory();
        private InstanceHolder() {
        }
    }

    @Override
    public CoreUserModelParser get() {
        return newInstance();
    }

    public static CoreUserModelParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoreUserModelParser newInstance() {
        return new CoreUserModelParser();
    }
}
