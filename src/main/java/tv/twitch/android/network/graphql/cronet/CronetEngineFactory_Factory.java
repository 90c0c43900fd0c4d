/*
 * Builds CronetEngineFactory objects for Dagger from three injected Providers: an Android Context,
 * a CronetExperimentProvider and a CronetTracker. create stores the Providers in a new factory,
 * and get resolves them and passes the results to newInstance, which calls the constructor. No
 * instance is kept between calls, so reuse depends only on how the Providers themselves are
 * scoped.
 */
package tv.twitch.android.network.graphql.cronet;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CronetEngineFactory_Factory implements Factory<CronetEngineFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<CronetExperimentProvider> cronetExperimentProvider;

  private final Provider<CronetTracker> cronetTrackerProvider;

  public CronetEngineFactory_Factory(Provider<Context> contextProvider,
      Provider<CronetExperimentProvider> cronetExperimentProvider,
      Provider<CronetTracker> cronetTrackerProvider) {
    this.contextProvider = contextProvider;
    this.cronetExperimentProvider = cronetExperimentProvider;
    this.cronetTrackerProvider = cronetTrackerProvider;
  }

  @Override
  public CronetEngineFactory get() {
    // The three dependencies are resolved left to right, context first, each time get runs, and
    // all three are resolved before the constructor is called.
    return newInstance(contextProvider.get(), cronetExperimentProvider.get(), cronetTrackerProvider.get());
  }

  public static CronetEngineFactory_Factory create(Provider<Context> contextProvider,
      Provider<CronetExperimentProvider> cronetExperimentProvider,
      Provider<CronetTracker> cronetTrackerProvider) {
    return new CronetEngineFactory_Factory(contextProvider, cronetExperimentProvider, cronetTrackerProvider);
  }

  public static CronetEngineFactory newInstance(Context context,
      CronetExperimentProvider cronetExperimentProvider, CronetTracker cronetTracker) {
    return new CronetEngineFactory(context, cronetExperimentProvider, cronetTracker);
  }
}
