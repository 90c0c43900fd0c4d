/*
 * Builds CronetInterceptor objects for Dagger from a CronetEngineFactory Provider and a
 * CronetExperimentProvider Provider. create stores both Providers, and get resolves them and
 * passes the values to newInstance, which calls the constructor directly.
 */
package tv.twitch.android.network.graphql.cronet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CronetInterceptor_Factory implements Factory<CronetInterceptor> {
  private final Provider<CronetEngineFactory> cronetEngineFactoryProvider;

  private final Provider<CronetExperimentProvider> cronetExperimentProvider;

  public CronetInterceptor_Factory(Provider<CronetEngineFactory> cronetEngineFactoryProvider,
      Provider<CronetExperimentProvider> cronetExperimentProvider) {
    this.cronetEngineFactoryProvider = cronetEngineFactoryProvider;
    this.cronetExperimentProvider = cronetExperimentProvider;
  }

  @Override
  public CronetInterceptor get() {
    // A new interceptor is built on every get, so any sharing of the engine factory or experiment
    // provider comes from the Providers' own scoping.
    return newInstance(cronetEngineFactoryProvider.get(), cronetExperimentProvider.get());
  }

  public static CronetInterceptor_Factory create(
      Provider<CronetEngineFactory> cronetEngineFactoryProvider,
      Provider<CronetExperimentProvider> cronetExperimentProvider) {
    return new CronetInterceptor_Factory(cronetEngineFactoryProvider, cronetExperimentProvider);
  }

  public static CronetInterceptor newInstance(CronetEngineFactory cronetEngineFactory,
      CronetExperimentProvider cronetExperimentProvider) {
    return new CronetInterceptor(cronetEngineFactory, cronetExperimentProvider);
  }
}
