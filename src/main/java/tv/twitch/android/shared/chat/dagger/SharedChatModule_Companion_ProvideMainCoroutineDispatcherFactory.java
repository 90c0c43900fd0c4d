/*
 * Provides the main CoroutineDispatcher to Dagger through SharedChatModule.Companion, asking the
 * module again on each get() and failing fast on null. The factory holds no state, so one lazily
 * created instance serves every create() caller.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SharedChatModule_Companion_ProvideMainCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {

    @Override
    public CoroutineDispatcher get() {
        return provideMainCoroutineDispatcher();
    }

    public static SharedChatModule_Companion_ProvideMainCoroutineDispatcherFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher provideMainCoroutineDispatcher() {
        // A null dispatcher from the module becomes a NullPointerException here instead of
        // reaching code that would schedule work on it.
        return Preconditions.checkNotNullFromProvides(SharedChatModule.Companion.provideMainCoroutineDispatcher());
    }

    private static final class InstanceHolder {
        private static final SharedChatModule_Companion_ProvideMainCoroutineDispatcherFactory INSTANCE = new SharedChatModule_Companion_ProvideMainCoroutineDispatcherFactory();
    }
}
