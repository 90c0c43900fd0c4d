/*
 * Supplies MediaNotification objects through Dagger's Factory interface: get() reads the string
 * formatter and context providers, in that order, and hands both to newInstance, which constructs
 * a new notification on every call.
 */
package tv.twitch.android.shared.background.audio.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.strings.StringFormatter;

@SuppressWarnings("all")
public final class MediaNotification_Factory implements Factory<MediaNotification> {
  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<Context> contextProvider;

  public MediaNotification_Factory(Provider<StringFormatter> stringFormatterProvider,
      Provider<Context> contextProvider) {
    this.stringFormatterProvider = stringFormatterProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Passes the formatter before the context to match the MediaNotification constructor; swapping
   * the two here would not compile because the types differ.
   */
  @Override
  public MediaNotification get() {
    return newInstance(stringFormatterProvider.get(), contextProvider.get());
  }

  public static MediaNotification_Factory create(Provider<StringFormatter> stringFormatterProvider,
      Provider<Context> contextProvider) {
    return new MediaNotification_Factory(stringFormatterProvider, contextProvider);
  }

  public static MediaNotification newInstance(StringFormatter stringFormatter, Context context) {
    return new MediaNotification(stringFormatter, context);
  }
}
