/*
 * Produces the nested StreamDisplayAdsMetadataViewDelegate.Factory type from a FragmentActivity
 * supplied by a Provider.
 */
package tv.twitch.android.shared.display.ads.theatre.metadata;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamDisplayAdsMetadataViewDelegate_Factory_Factory implements Factory<StreamDisplayAdsMetadataViewDelegate.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  public StreamDisplayAdsMetadataViewDelegate_Factory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StreamDisplayAdsMetadataViewDelegate.Factory get() {
    // The activity is looked up on every get(), so each returned view factory holds whichever
    // activity the provider yields at that moment.
    return newInstance(activityProvider.get());
  }

  public static StreamDisplayAdsMetadataViewDelegate_Factory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new StreamDisplayAdsMetadataViewDelegate_Factory_Factory(activityProvider);
  }

  public static StreamDisplayAdsMetadataViewDelegate.Factory newInstance(FragmentActivity activity) {
    return new StreamDisplayAdsMetadataViewDelegate.Factory(activity);
  }
}
