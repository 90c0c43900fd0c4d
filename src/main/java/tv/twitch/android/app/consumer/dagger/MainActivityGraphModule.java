package tv.twitch.android.app.consumer.dagger;

import dagger.Module;
import dagger.Provides;

import tv.twitch.android.core.fetchers.RefreshPolicy;

/**
 * The main screen's own bindings that no committed factory covers. Compiled in Dagger's pass
 * (build/dagger.list), which generates their factories.
 */
@Module
public abstract class MainActivityGraphModule {
    /**
     * How often the main screen re-checks the user's unacknowledged subscription purchases: at
     * most every five minutes (the default policy).
     */
    @Provides
    static RefreshPolicy provideRefreshPolicy() {
        return RefreshPolicy.createDefault();
    }
}
