/*
 * Builds PermissionHelper.ContextChecker objects from a plain Context. get() resolves the context
 * provider on each call, and newInstance passes the result to the ContextChecker constructor.
 * Every call therefore returns a new checker bound to whichever Context the provider supplies.
 */
package tv.twitch.android.core.activities.permissions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionHelper_ContextChecker_Factory implements Factory<PermissionHelper.ContextChecker> {
  private final Provider<Context> contextProvider;

  public PermissionHelper_ContextChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHelper.ContextChecker get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionHelper_ContextChecker_Factory create(
      Provider<Context> contextProvider) {
    return new PermissionHelper_ContextChecker_Factory(contextProvider);
  }

  public static PermissionHelper.ContextChecker newInstance(Context context) {
    return new PermissionHelper.ContextChecker(context);
  }
}
