/*
 * Dagger factory for LoadHomeFragmentDelayProvider. Each get() builds a new instance through
 * newInstance(), while create() returns one shared factory.
 */
package tv.twitch.android.core.fragments;

import dagger.internal.Factory;

public final class LoadHomeFragmentDelayProvider_Factory implements Factory<LoadHomeFragmentDelayProvider> {
    public LoadHomeFragmentDelayProvider get() {
        return newInstance();
    }

    public static LoadHomeFragmentDelayProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LoadHomeFragmentDelayProvider newInstance() {
        return new LoadHomeFragmentDelayProvider();
    }

    /**
     * The shared factory is built only when create() first reads INSTANCE, because the JVM
     * initializes this nested class lazily.
     */
    private static final class InstanceHolder {
        private static final LoadHomeFragmentDelayProvider_Factory INSTANCE = new LoadHomeFragmentDelayProvider_Factory();

        private InstanceHolder() {
        }
    }
}
