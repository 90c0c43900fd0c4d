/*
 * Builds a FreeformTagsViewDelegateFactory from a FragmentActivity provider, resolving the
 * activity on each get() and passing it to newInstance as the context.
 */
package tv.twitch.android.shared.tags.freeform;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeformTagsViewDelegateFactory_Factory implements Factory<FreeformTagsViewDelegateFactory> {
  private final Provider<FragmentActivity> contextProvider;

  public FreeformTagsViewDelegateFactory_Factory(Provider<FragmentActivity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FreeformTagsViewDelegateFactory get() {
    return newInstance(contextProvider.get());
  }

  public static FreeformTagsViewDelegateFactory_Factory create(
      Provider<FragmentActivity> contextProvider) {
    return new FreeformTagsViewDelegateFactory_Factory(contextProvider);
  }

  /**
   * Because get() asks the provider each time, every factory is tied to whichever activity the
   * provider yields at that moment.
   */
  public static FreeformTagsViewDelegateFactory newInstance(FragmentActivity context) {
    return new FreeformTagsViewDelegateFactory(context);
  }
}
