/*
 * Supplies UserProductSubscriptionStatusHelper, which needs no dependencies, so one stateless
 * factory is shared. create returns that lazily built factory, while get and newInstance construct
 * a new helper on every call.
 */
package tv.twitch.android.shared.subscriptions.helpers;

import dagger.internal.Factory;

public final class UserProductSubscriptionStatusHelper_Factory implements Factory<UserProductSubscriptionStatusHelper> {

    /**
     * The JVM initializes this holder, and so INSTANCE, only when create first touches it. Its
     * class-initialization lock keeps INSTANCE from being built twice.
     */
    private static final class InstanceHolder {
        private static final UserProductSubscriptionStatusHelper_Factory INSTANCE = new UserProductSubscriptionStatusHelper_Factory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public UserProductSubscriptionStatusHelper get() {
        return newInstance();
    }

    public static UserProductSubscriptionStatusHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserProductSubscriptionStatusHelper newInstance() {
        return new UserProductSubscriptionStatusHelper();
    }
}
