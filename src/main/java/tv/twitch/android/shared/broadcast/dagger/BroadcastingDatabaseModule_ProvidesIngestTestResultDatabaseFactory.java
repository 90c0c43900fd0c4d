/*
 * Bridges BroadcastingDatabaseModule's providesIngestTestResultDatabase method into a Factory:
 * get() resolves the Context provider and calls the static helper, which invokes the module method
 * and checks its result. The module instance is held directly rather than through a provider, so
 * the same module object serves every get() call.
 */
package tv.twitch.android.shared.broadcast.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.broadcast.ingest.db.BroadcastingDatabase;

public final class BroadcastingDatabaseModule_ProvidesIngestTestResultDatabaseFactory implements Factory<BroadcastingDatabase> {
    private final BroadcastingDatabaseModule module;
    private final Provider<Context> contextProvider;

    public BroadcastingDatabaseModule_ProvidesIngestTestResultDatabaseFactory(BroadcastingDatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BroadcastingDatabase get() {
        return providesIngestTestResultDatabase(module, contextProvider.get());
    }

    public static BroadcastingDatabaseModule_ProvidesIngestTestResultDatabaseFactory create(BroadcastingDatabaseModule module, Provider<Context> contextProvider) {
        return new BroadcastingDatabaseModule_ProvidesIngestTestResultDatabaseFactory(module, contextProvider);
    }

    public static BroadcastingDatabase providesIngestTestResultDatabase(BroadcastingDatabaseModule instance, Context context) {
        // checkNotNullFromProvides throws if the module returns null, so consumers of
        // BroadcastingDatabase never receive null from this factory.
        return Preconditions.checkNotNullFromProvides(instance.providesIngestTestResultDatabase(context));
    }
}
