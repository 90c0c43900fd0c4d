/*
 * Supplies IngestTestRunner objects to Dagger by combining four dependencies: the network IP
 * provider, the ingest tester, the test-results repository and the ingest API. The factory stores
 * only providers, and nothing is resolved until get(), which reads each provider once per call and
 * passes the values to newInstance. The static create() and newInstance() let other wiring code
 * build either the factory or the runner itself without an instance of this class.
 */
package tv.twitch.android.broadcast.onboarding.quality.ingest;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.ingest.IngestTester;
import tv.twitch.android.shared.broadcast.ingest.IngestApi;
import tv.twitch.android.shared.network.info.NetworkIpProvider;

public final class IngestTestRunner_Factory implements Factory<IngestTestRunner> {
  private final Provider<NetworkIpProvider> networkIpProvider;

  private final Provider<IngestTester> ingestTesterProvider;

  private final Provider<IngestTestResultsRepository> resultRepositoryProvider;

  private final Provider<IngestApi> ingestApiProvider;

  public IngestTestRunner_Factory(Provider<NetworkIpProvider> networkIpProvider,
      Provider<IngestTester> ingestTesterProvider,
      Provider<IngestTestResultsRepository> resultRepositoryProvider,
      Provider<IngestApi> ingestApiProvider) {
    this.networkIpProvider = networkIpProvider;
    this.ingestTesterProvider = ingestTesterProvider;
    this.resultRepositoryProvider = resultRepositoryProvider;
    this.ingestApiProvider = ingestApiProvider;
  }

  @Override
  public IngestTestRunner get() {
    // Java evaluates these four provider calls left to right, so the repository provider is asked
    // third, after the IP provider and the tester, and this order must line up with the runner's
    // constructor.
    return newInstance(networkIpProvider.get(), ingestTesterProvider.get(), resultRepositoryProvider.get(), ingestApiProvider.get());
  }

  public static IngestTestRunner_Factory create(Provider<NetworkIpProvider> networkIpProvider,
      Provider<IngestTester> ingestTesterProvider,
      Provider<IngestTestResultsRepository> resultRepositoryProvider,
      Provider<IngestApi> ingestApiProvider) {
    return new IngestTestRunner_Factory(networkIpProvider, ingestTesterProvider, resultRepositoryProvider, ingestApiProvider);
  }

  public static IngestTestRunner newInstance(
      NetworkIpProvider networkIpProvider, IngestTester ingestTester,
      IngestTestResultsRepository resultRepository, IngestApi ingestApi) {
    return new IngestTestRunner(networkIpProvider, ingestTester, resultRepository, ingestApi);
  }
}
