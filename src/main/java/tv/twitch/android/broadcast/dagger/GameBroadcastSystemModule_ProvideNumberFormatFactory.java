/*
 * Dagger factory for NumberFormat: it has no dependencies, so create() returns one shared
 * INSTANCE, and each get() asks GameBroadcastSystemModule again.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.NumberFormat;

public final class GameBroadcastSystemModule_ProvideNumberFormatFactory implements Factory<NumberFormat> {
    private static final GameBroadcastSystemModule_ProvideNumberFormatFactory INSTANCE = new GameBroadcastSystemModule_ProvideNumberFormatFactory();

    @Override // javax.inject.Provider
    public NumberFormat get() {
        return provideNumberFormat();
    }

    public static GameBroadcastSystemModule_ProvideNumberFormatFactory create() {
        return INSTANCE;
    }

    /**
     * A null from the module would throw here rather than be injected.
     */
    public static NumberFormat provideNumberFormat() {
        return Preconditions.checkNotNullFromProvides(GameBroadcastSystemModule.provideNumberFormat());
    }
}
