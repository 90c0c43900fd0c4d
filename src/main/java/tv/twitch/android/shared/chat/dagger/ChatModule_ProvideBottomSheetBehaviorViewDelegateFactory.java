/*
 * Supplies a BottomSheetBehaviorViewDelegate to Dagger by calling the ChatModule method
 * provideBottomSheetBehaviorViewDelegate with a LayoutInflater taken from an injected provider.
 * get resolves the inflater on each call and hands off to the static helper, which can also be
 * used without a factory instance.
 */
package tv.twitch.android.shared.chat.dagger;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

public final class ChatModule_ProvideBottomSheetBehaviorViewDelegateFactory implements Factory<BottomSheetBehaviorViewDelegate> {
  private final ChatModule module;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  public ChatModule_ProvideBottomSheetBehaviorViewDelegateFactory(ChatModule module,
      Provider<LayoutInflater> layoutInflaterProvider) {
    this.module = module;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public BottomSheetBehaviorViewDelegate get() {
    return provideBottomSheetBehaviorViewDelegate(module, layoutInflaterProvider.get());
  }

  public static ChatModule_ProvideBottomSheetBehaviorViewDelegateFactory create(
      ChatModule module, Provider<LayoutInflater> layoutInflaterProvider) {
    return new ChatModule_ProvideBottomSheetBehaviorViewDelegateFactory(module, layoutInflaterProvider);
  }

  public static BottomSheetBehaviorViewDelegate provideBottomSheetBehaviorViewDelegate(
      ChatModule instance, LayoutInflater layoutInflater) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetBehaviorViewDelegate(layoutInflater));
  }
}
