/*
 * Parameterless Dagger factory for NoOpActivityBannerProvider; it holds no state, so create
 * returns one shared factory.
 */
package tv.twitch.android.provider.primary.fragment.activity;

import dagger.internal.Factory;

public final class NoOpActivityBannerProvider_Factory implements Factory<NoOpActivityBannerProvider> {

    /**
     * The nested holder delays building the shared factory until create first runs, and JVM class
     * initialization creates it once.
     */
    private static final class InstanceHolder {
        private static final NoOpActivityBannerProvider_Factory INSTANCE = new NoOpActivityBannerProvider_Factory();
    }

    @Override // javax.inject.Provider
    public NoOpActivityBannerProvider get() {
        return newInstance();
    }

    public static NoOpActivityBannerProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoOpActivityBannerProvider newInstance() {
        return new NoOpActivityBannerProvider();
    }
}
