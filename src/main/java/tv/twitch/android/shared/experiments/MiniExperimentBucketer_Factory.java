/*
 * Builds MiniExperimentBucketer objects from an Android Context and a HashUtilWrapper. get
 * resolves both providers and passes them to newInstance, creating a new bucketer on every call.
 */
package tv.twitch.android.shared.experiments;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniExperimentBucketer_Factory implements Factory<MiniExperimentBucketer> {
  private final Provider<Context> contextProvider;

  private final Provider<HashUtilWrapper> hashUtilProvider;

  public MiniExperimentBucketer_Factory(Provider<Context> contextProvider,
      Provider<HashUtilWrapper> hashUtilProvider) {
    this.contextProvider = contextProvider;
    this.hashUtilProvider = hashUtilProvider;
  }

  @Override
  public MiniExperimentBucketer get() {
    return newInstance(contextProvider.get(), hashUtilProvider.get());
  }

  public static MiniExperimentBucketer_Factory create(Provider<Context> contextProvider,
      Provider<HashUtilWrapper> hashUtilProvider) {
    return new MiniExperimentBucketer_Factory(contextProvider, hashUtilProvider);
  }

  /**
   * Takes the two values directly, so a caller that already has a Context and a HashUtilWrapper
   * can skip the providers.
   */
  public static MiniExperimentBucketer newInstance(Context context, HashUtilWrapper hashUtil) {
    return new MiniExperimentBucketer(context, hashUtil);
  }
}
