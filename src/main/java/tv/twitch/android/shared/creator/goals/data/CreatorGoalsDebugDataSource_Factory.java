/*
 * Supplies CreatorGoalsDebugDataSource, whose constructor takes no arguments, so the factory has
 * no state and one shared instance serves every caller.
 */
package tv.twitch.android.shared.creator.goals.data;

import dagger.internal.Factory;

public final class CreatorGoalsDebugDataSource_Factory implements Factory<CreatorGoalsDebugDataSource> {

    /**
     * INSTANCE is created the first time create() touches this holder class, and class
     * initialization runs only once even with concurrent callers.
     */
    private static final class InstanceHolder {
        private static final CreatorGoalsDebugDataSource_Factory INSTANCE = new CreatorGoalsDebugDataSource_Factory();
    }

    @Override
    public CreatorGoalsDebugDataSource get() {
        // Only the factory is shared; each get() still returns a new CreatorGoalsDebugDataSource.
        return newInstance();
    }

    public static CreatorGoalsDebugDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CreatorGoalsDebugDataSource newInstance() {
        return new CreatorGoalsDebugDataSource();
    }
}
