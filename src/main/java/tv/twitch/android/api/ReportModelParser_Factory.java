/*
 * Dagger factory for the dependency-free ReportModelParser; one factory instance is shared, but
 * each get() builds a new parser.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

public final class ReportModelParser_Factory implements Factory<ReportModelParser> {

    /**
     * Holder idiom: INSTANCE is created when create() first touches this class, and JVM class
     * initialization ensures that creation happens only once.
     */
    private static final class InstanceHolder {
        private static final ReportModelParser_Factory INSTANCE = new ReportModelParser_Factory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public ReportModelParser get() {
        return newInstance();
    }

    public static ReportModelParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReportModelParser newInstance() {
        return new ReportModelParser();
    }
}
