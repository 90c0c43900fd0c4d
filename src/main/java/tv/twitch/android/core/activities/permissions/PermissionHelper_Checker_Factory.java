/*
 * Builds PermissionHelper.Checker objects bound to a FragmentActivity. get() resolves the activity
 * provider on each call, and newInstance passes the activity to the Checker constructor. Every
 * call therefore yields a new Checker for whatever activity the provider returns at that moment.
 */
package tv.twitch.android.core.activities.permissions;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionHelper_Checker_Factory implements Factory<PermissionHelper.Checker> {
  private final Provider<FragmentActivity> activityProvider;

  public PermissionHelper_Checker_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionHelper.Checker get() {
    return newInstance(activityProvider.get());
  }

  public static PermissionHelper_Checker_Factory create(Provider<FragmentActivity> activityProvider) {
    return new PermissionHelper_Checker_Factory(activityProvider);
  }

  public static PermissionHelper.Checker newInstance(FragmentActivity activity) {
    return new PermissionHelper.Checker(activity);
  }
}
