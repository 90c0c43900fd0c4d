/*
 * Adapts SelectedTagsPresenter_Factory to the SelectedTagsPresenter.Factory interface, so callers
 * create a presenter by passing only a TagScope while the wrapped factory fills in the other
 * dependencies. The static create() wraps one adapter in an InstanceFactory, whose get() returns
 * that same adapter every time.
 */
package tv.twitch.android.shared.tags;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import tv.twitch.android.models.TagScope;

public final class SelectedTagsPresenter_Factory_Impl implements SelectedTagsPresenter.Factory {
  private final SelectedTagsPresenter_Factory delegateFactory;

  SelectedTagsPresenter_Factory_Impl(SelectedTagsPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectedTagsPresenter create(TagScope scope) {
    return delegateFactory.get(scope);
  }

  public static Provider<SelectedTagsPresenter.Factory> create(
      SelectedTagsPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new SelectedTagsPresenter_Factory_Impl(delegateFactory));
  }
}
