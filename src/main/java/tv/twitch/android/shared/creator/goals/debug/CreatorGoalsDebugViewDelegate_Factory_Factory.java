/*
 * Supplies CreatorGoalsDebugViewDelegate.Factory objects for Dagger from one FragmentActivity
 * provider. get resolves the activity and passes it to newInstance, which constructs a new Factory
 * on every call.
 */
package tv.twitch.android.shared.creator.goals.debug;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatorGoalsDebugViewDelegate_Factory_Factory implements Factory<CreatorGoalsDebugViewDelegate.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  public CreatorGoalsDebugViewDelegate_Factory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CreatorGoalsDebugViewDelegate.Factory get() {
    // The activity is fetched at call time, so each returned Factory is bound to whatever activity
    // the provider yields at that moment.
    return newInstance(activityProvider.get());
  }

  public static CreatorGoalsDebugViewDelegate_Factory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new CreatorGoalsDebugViewDelegate_Factory_Factory(activityProvider);
  }

  public static CreatorGoalsDebugViewDelegate.Factory newInstance(FragmentActivity activity) {
    return new CreatorGoalsDebugViewDelegate.Factory(activity);
  }
}
