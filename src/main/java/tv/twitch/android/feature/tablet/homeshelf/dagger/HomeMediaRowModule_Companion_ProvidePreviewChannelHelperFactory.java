/*
 * Supplies a PreviewChannelHelper by calling
 * HomeMediaRowModule.Companion.providePreviewChannelHelper with a Context from the injected
 * provider. get and the static providePreviewChannelHelper share that path, and the static method
 * can be used when a Context is already at hand.
 */
package tv.twitch.android.feature.tablet.homeshelf.dagger;

import android.content.Context;

import com.google.android.mediahome.video.PreviewChannelHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeMediaRowModule_Companion_ProvidePreviewChannelHelperFactory implements Factory<PreviewChannelHelper> {
  private final Provider<Context> contextProvider;

  public HomeMediaRowModule_Companion_ProvidePreviewChannelHelperFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewChannelHelper get() {
    return providePreviewChannelHelper(contextProvider.get());
  }

  public static HomeMediaRowModule_Companion_ProvidePreviewChannelHelperFactory create(
      Provider<Context> contextProvider) {
    return new HomeMediaRowModule_Companion_ProvidePreviewChannelHelperFactory(contextProvider);
  }

  public static PreviewChannelHelper providePreviewChannelHelper(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null helper.
    return Preconditions.checkNotNullFromProvides(HomeMediaRowModule.Companion.providePreviewChannelHelper(context));
  }
}
