/*
 * Fills the streamInfoPresenter and experience fields of an existing StreamInfoFragment for
 * Dagger, rather than constructing the fragment. The constructor keeps one provider per field.
 * injectMembers() asks each provider for a value and writes it through the matching static inject
 * method. Because those methods assign the fields directly, the two fields must stay visible to
 * this package.
 */
package tv.twitch.android.shared.streaminfo;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.InjectedFieldSignature;

import tv.twitch.android.app.core.Experience;

public final class StreamInfoFragment_MembersInjector implements MembersInjector<StreamInfoFragment> {
  private final Provider<StreamInfoPresenter> streamInfoPresenterProvider;

  private final Provider<Experience> experienceProvider;

  public StreamInfoFragment_MembersInjector(Provider<StreamInfoPresenter> streamInfoPresenterProvider, Provider<Experience> experienceProvider) {
    this.streamInfoPresenterProvider = streamInfoPresenterProvider;
    this.experienceProvider = experienceProvider;
  }

  @Override
  public void injectMembers(StreamInfoFragment instance) {
    // The presenter is injected before the experience. Each injection queries the providers again,
    // so two fragments get a shared presenter only if that provider is scoped.
    injectStreamInfoPresenter(instance, streamInfoPresenterProvider.get());
    injectExperience(instance, experienceProvider.get());
  }

  public static MembersInjector<StreamInfoFragment> create(Provider<StreamInfoPresenter> streamInfoPresenterProvider, Provider<Experience> experienceProvider) {
    return new StreamInfoFragment_MembersInjector(streamInfoPresenterProvider, experienceProvider);
  }

  /**
   * Assigns the field unconditionally, replacing any earlier value, with no null check on the
   * argument.
   */
  @InjectedFieldSignature("tv.twitch.android.shared.streaminfo.StreamInfoFragment.streamInfoPresenter")
  public static void injectStreamInfoPresenter(StreamInfoFragment instance,
      StreamInfoPresenter streamInfoPresenter) {
    instance.streamInfoPresenter = streamInfoPresenter;
  }

  /**
   * Like the presenter injector, this overwrites the field directly and accepts whatever value it
   * is given.
   */
  @InjectedFieldSignature("tv.twitch.android.shared.streaminfo.StreamInfoFragment.experience")
  public static void injectExperience(StreamInfoFragment instance, Experience experience) {
    instance.experience = experience;
  }
}
