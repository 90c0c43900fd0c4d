/*
 * Creates MusicTagsSelectionViewDelegateFactory objects bound to a FragmentActivity. Each time
 * get() runs, it takes the activity from the stored provider and newInstance constructs a new
 * delegate factory with it. Every call therefore gets whatever activity the provider returns at
 * that moment.
 */
package tv.twitch.android.shared.tags;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicTagsSelectionViewDelegateFactory_Factory implements Factory<MusicTagsSelectionViewDelegateFactory> {
  private final Provider<FragmentActivity> contextProvider;

  public MusicTagsSelectionViewDelegateFactory_Factory(
      Provider<FragmentActivity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicTagsSelectionViewDelegateFactory get() {
    return newInstance(contextProvider.get());
  }

  public static MusicTagsSelectionViewDelegateFactory_Factory create(
      Provider<FragmentActivity> contextProvider) {
    return new MusicTagsSelectionViewDelegateFactory_Factory(contextProvider);
  }

  public static MusicTagsSelectionViewDelegateFactory newInstance(FragmentActivity context) {
    return new MusicTagsSelectionViewDelegateFactory(context);
  }
}
