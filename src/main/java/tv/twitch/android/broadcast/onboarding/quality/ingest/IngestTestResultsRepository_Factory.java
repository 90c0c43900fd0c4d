/*
 * Builds IngestTestResultsRepository objects for Dagger from three providers: a date utility, the
 * ingest-testing results DAO and a results mapper. get() pulls one value from each provider and
 * hands them to newInstance, which calls the repository constructor, so every get() call
 * constructs a new repository. create() wraps the providers to produce this factory, while
 * newInstance can be called directly with values that are already resolved.
 */
package tv.twitch.android.broadcast.onboarding.quality.ingest;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.broadcast.ingest.db.IngestTestingResultsDao;
import tv.twitch.android.util.CoreDateUtil;

public final class IngestTestResultsRepository_Factory implements Factory<IngestTestResultsRepository> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<IngestTestingResultsDao> resultsDaoProvider;

  private final Provider<IngestTestResultsMapper> resultsMapperProvider;

  public IngestTestResultsRepository_Factory(Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<IngestTestingResultsDao> resultsDaoProvider,
      Provider<IngestTestResultsMapper> resultsMapperProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.resultsDaoProvider = resultsDaoProvider;
    this.resultsMapperProvider = resultsMapperProvider;
  }

  @Override
  public IngestTestResultsRepository get() {
    // Providers are read in argument order (date utility, DAO, mapper), which matches the
    // repository constructor's parameter order.
    return newInstance(coreDateUtilProvider.get(), resultsDaoProvider.get(), resultsMapperProvider.get());
  }

  public static IngestTestResultsRepository_Factory create(
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<IngestTestingResultsDao> resultsDaoProvider,
      Provider<IngestTestResultsMapper> resultsMapperProvider) {
    return new IngestTestResultsRepository_Factory(coreDateUtilProvider, resultsDaoProvider, resultsMapperProvider);
  }

  public static IngestTestResultsRepository newInstance(CoreDateUtil coreDateUtil,
      IngestTestingResultsDao resultsDao, IngestTestResultsMapper resultsMapper) {
    return new IngestTestResultsRepository(coreDateUtil, resultsDao, resultsMapper);
  }
}
