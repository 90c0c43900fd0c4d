/*
 * Creates SelectedTagsViewDelegateFactory objects from a FragmentActivity provider. get() reads
 * the activity from the provider and hands it to newInstance, which builds a new delegate factory
 * on each call. create() is the static equivalent of the constructor.
 */
package tv.twitch.android.shared.tags;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedTagsViewDelegateFactory_Factory implements Factory<SelectedTagsViewDelegateFactory> {
  private final Provider<FragmentActivity> contextProvider;

  public SelectedTagsViewDelegateFactory_Factory(Provider<FragmentActivity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectedTagsViewDelegateFactory get() {
    return newInstance(contextProvider.get());
  }

  public static SelectedTagsViewDelegateFactory_Factory create(
      Provider<FragmentActivity> contextProvider) {
    return new SelectedTagsViewDelegateFactory_Factory(contextProvider);
  }

  public static SelectedTagsViewDelegateFactory newInstance(FragmentActivity context) {
    return new SelectedTagsViewDelegateFactory(context);
  }
}
