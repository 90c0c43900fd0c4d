/*
 * Assembles ExtensionsFetcher objects for Dagger from providers of the extensions API, the account
 * manager, the extension model parser and the experiment helper. The four providers are kept in
 * final fields from construction. get resolves them in declaration order and passes the results to
 * newInstance, which calls the fetcher constructor. create and newInstance are static entry points
 * for building either the factory or a fetcher without going through get.
 */
package tv.twitch.android.shared.extensions;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.extensions.ExtensionModelParser;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.api.pub.extensions.ExtensionsApi;

public final class ExtensionsFetcher_Factory implements Factory<ExtensionsFetcher> {
  private final Provider<ExtensionsApi> extensionsApiProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<ExtensionModelParser> extensionModelParserProvider;

  /**
   * The argument order in get and newInstance must match the ExtensionsFetcher constructor. Here
   * the four parameter types are all different, so a swapped argument fails to compile instead of
   * reaching the wrong parameter.
   */
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public ExtensionsFetcher_Factory(Provider<ExtensionsApi> extensionsApiProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ExtensionModelParser> extensionModelParserProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.extensionsApiProvider = extensionsApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.extensionModelParserProvider = extensionModelParserProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public ExtensionsFetcher get() {
    // A fresh value is taken from each provider per call, so repeated get calls can return
    // fetchers that do or do not share an API client, depending on that provider's scoping.
    return newInstance(extensionsApiProvider.get(), accountManagerProvider.get(), extensionModelParserProvider.get(), experimentHelperProvider.get());
  }

  public static ExtensionsFetcher_Factory create(Provider<ExtensionsApi> extensionsApiProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ExtensionModelParser> extensionModelParserProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new ExtensionsFetcher_Factory(extensionsApiProvider, accountManagerProvider, extensionModelParserProvider, experimentHelperProvider);
  }

  public static ExtensionsFetcher newInstance(ExtensionsApi extensionsApi,
      TwitchAccountManager accountManager, ExtensionModelParser extensionModelParser,
      ExperimentHelper experimentHelper) {
    return new ExtensionsFetcher(extensionsApi, accountManager, extensionModelParser, experimentHelper);
  }
}
