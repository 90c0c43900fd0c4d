/*
 * Builds BroadcastingSharedPreferences from a single Context provider, resolving the Context on
 * each get() call and constructing a fresh instance every time; create and newInstance are the
 * static entry points for the provider-based and direct paths.
 */
package tv.twitch.android.shared.broadcast.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastingSharedPreferences_Factory implements Factory<BroadcastingSharedPreferences> {
  private final Provider<Context> contextProvider;

  public BroadcastingSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BroadcastingSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static BroadcastingSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new BroadcastingSharedPreferences_Factory(contextProvider);
  }

  public static BroadcastingSharedPreferences newInstance(Context context) {
    return new BroadcastingSharedPreferences(context);
  }
}
