/*
 * Turns BroadcastingDatabaseModule's providesIngestTestResultsDao into a Factory: get() resolves a
 * BroadcastingDatabase from its provider and passes it, together with the stored module, to the
 * static helper. Because the database arrives through a provider, how often a database is created
 * is decided by that provider, not by this class.
 */
package tv.twitch.android.shared.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.broadcast.ingest.db.BroadcastingDatabase;
import tv.twitch.android.shared.broadcast.ingest.db.IngestTestingResultsDao;

public final class BroadcastingDatabaseModule_ProvidesIngestTestResultsDaoFactory implements Factory<IngestTestingResultsDao> {
    private final BroadcastingDatabaseModule module;
    private final Provider<BroadcastingDatabase> dbProvider;

    public BroadcastingDatabaseModule_ProvidesIngestTestResultsDaoFactory(BroadcastingDatabaseModule module, Provider<BroadcastingDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public IngestTestingResultsDao get() {
        return providesIngestTestResultsDao(module, dbProvider.get());
    }

    public static BroadcastingDatabaseModule_ProvidesIngestTestResultsDaoFactory create(BroadcastingDatabaseModule module, Provider<BroadcastingDatabase> dbProvider) {
        return new BroadcastingDatabaseModule_ProvidesIngestTestResultsDaoFactory(module, dbProvider);
    }

    public static IngestTestingResultsDao providesIngestTestResultsDao(BroadcastingDatabaseModule instance, BroadcastingDatabase db) {
        // A null DAO returned by the module is rejected here with an exception instead of being
        // handed on to consumers.
        return Preconditions.checkNotNullFromProvides(instance.providesIngestTestResultsDao(db));
    }
}
