/*
 * Builds PollsViewDelegateFactory instances for dependency injection. Four javax.inject Providers
 * are captured by the constructor or by create, and get resolves each of them in parameter order
 * before handing the values to newInstance, which calls the PollsViewDelegateFactory constructor.
 * Each get call produces a new object, and whether the activity, dialog factory, preferences file
 * and points utility are shared between those objects depends on the providers.
 */
package tv.twitch.android.shared.chat.polls;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.preferences.PollsPreferencesFile;

public final class PollsViewDelegateFactory_Factory implements Factory<PollsViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PollsAlertDialogFactory> pollsAlertDialogFactoryProvider;

  private final Provider<PollsPreferencesFile> pollsPreferencesFileProvider;

  private final Provider<CommunityPointsUtil> communityPointsUtilProvider;

  public PollsViewDelegateFactory_Factory(Provider<FragmentActivity> activityProvider,
      Provider<PollsAlertDialogFactory> pollsAlertDialogFactoryProvider,
      Provider<PollsPreferencesFile> pollsPreferencesFileProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider) {
    this.activityProvider = activityProvider;
    this.pollsAlertDialogFactoryProvider = pollsAlertDialogFactoryProvider;
    this.pollsPreferencesFileProvider = pollsPreferencesFileProvider;
    this.communityPointsUtilProvider = communityPointsUtilProvider;
  }

  @Override
  public PollsViewDelegateFactory get() {
    // All four providers are queried on every call, left to right, and if one throws, the
    // remaining ones are skipped and nothing is built.
    return newInstance(activityProvider.get(), pollsAlertDialogFactoryProvider.get(), pollsPreferencesFileProvider.get(), communityPointsUtilProvider.get());
  }

  public static PollsViewDelegateFactory_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<PollsAlertDialogFactory> pollsAlertDialogFactoryProvider,
      Provider<PollsPreferencesFile> pollsPreferencesFileProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider) {
    return new PollsViewDelegateFactory_Factory(activityProvider, pollsAlertDialogFactoryProvider, pollsPreferencesFileProvider, communityPointsUtilProvider);
  }

  /**
   * Direct construction path for callers with resolved values; get uses it too, so both paths
   * build the object identically.
   */
  public static PollsViewDelegateFactory newInstance(FragmentActivity activity,
      PollsAlertDialogFactory pollsAlertDialogFactory, PollsPreferencesFile pollsPreferencesFile,
      CommunityPointsUtil communityPointsUtil) {
    return new PollsViewDelegateFactory(activity, pollsAlertDialogFactory, pollsPreferencesFile, communityPointsUtil);
  }
}
