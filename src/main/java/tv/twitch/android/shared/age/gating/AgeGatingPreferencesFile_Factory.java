/*
 * Supplies AgeGatingPreferencesFile instances from a single Context provider. get() reads the
 * context and passes it to newInstance, which calls the constructor.
 */
package tv.twitch.android.shared.age.gating;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgeGatingPreferencesFile_Factory implements Factory<AgeGatingPreferencesFile> {
  private final Provider<Context> contextProvider;

  public AgeGatingPreferencesFile_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AgeGatingPreferencesFile get() {
    // A new preferences file object is constructed on each call; only the Context comes from the
    // provider.
    return newInstance(contextProvider.get());
  }

  public static AgeGatingPreferencesFile_Factory create(Provider<Context> contextProvider) {
    return new AgeGatingPreferencesFile_Factory(contextProvider);
  }

  public static AgeGatingPreferencesFile newInstance(Context context) {
    return new AgeGatingPreferencesFile(context);
  }
}
