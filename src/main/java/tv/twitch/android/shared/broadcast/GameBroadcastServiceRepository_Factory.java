/*
 * Supplies GameBroadcastServiceRepository objects, which need no dependencies, so one shared
 * factory is enough and every get() still builds a fresh repository.
 */
package tv.twitch.android.shared.broadcast;

import dagger.internal.Factory;

public final class GameBroadcastServiceRepository_Factory implements Factory<GameBroadcastServiceRepository> {

    /**
     * The holder class is initialized on the first create() call, so the singleton is built lazily
     * and JVM class initialization guards it without explicit locking.
     */
    private static final class InstanceHolder {
        private static final GameBroadcastServiceRepository_Factory INSTANCE = new GameBroadcastServiceRepository_Factory();
    }

    public static GameBroadcastServiceRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GameBroadcastServiceRepository newInstance() {
        return new GameBroadcastServiceRepository();
    }

    @Override
    public GameBroadcastServiceRepository get() {
        return newInstance();
    }
}
