/*
 * Builds the multi-option predictions debug presenter from five injected providers. The
 * constructor, or create(), only stores the providers. Each get() resolves four of them and hands
 * the toast provider over unresolved, wrapped by DoubleCheck.lazy, so the toast helper is fetched
 * only when the presenter first calls Lazy.get(). newInstance does the same construction from
 * ready values. Nothing is cached here, so every get() returns a new presenter.
 */
package tv.twitch.android.shared.community.points.debug;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatDebugContainer;
import tv.twitch.android.shared.community.points.data.IPredictionsProvider;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;
import tv.twitch.android.util.ToastUtil;

public final class MultiOptionPredictionsDebugPresenter_Factory implements Factory<MultiOptionPredictionsDebugPresenter> {
    private final Provider<MultiOptionPredictionsDebugViewDelegate.Factory> viewDelegateFactoryProvider;
    private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider;
    private final Provider<IChatDebugContainer> chatDebugContainerProvider;
    private final Provider<IPredictionsProvider> predictionsProvider;
    /**
     * Unlike the other four providers, this one is not resolved in get(); it reaches the presenter
     * wrapped in a Lazy.
     */
    private final Provider<ToastUtil> toastUtilProvider;

    public MultiOptionPredictionsDebugPresenter_Factory(Provider<MultiOptionPredictionsDebugViewDelegate.Factory> provider, Provider<BottomSheetBehaviorViewDelegate> provider2, Provider<IChatDebugContainer> provider3, Provider<IPredictionsProvider> provider4, Provider<ToastUtil> provider5) {
        this.viewDelegateFactoryProvider = provider;
        this.bottomSheetViewDelegateProvider = provider2;
        this.chatDebugContainerProvider = provider3;
        this.predictionsProvider = provider4;
        this.toastUtilProvider = provider5;
    }

    @Override
    public MultiOptionPredictionsDebugPresenter get() {
        // Java evaluates these arguments left to right, so the four providers are queried in
        // parameter order before the presenter exists. DoubleCheck.lazy returns a Lazy that calls
        // the toast provider at most once, even across threads, and then keeps returning the
        // cached value.
        return newInstance(this.viewDelegateFactoryProvider.get(), this.bottomSheetViewDelegateProvider.get(), this.chatDebugContainerProvider.get(), this.predictionsProvider.get(), DoubleCheck.lazy(this.toastUtilProvider));
    }

    /**
     * Static equivalent of the constructor; it keeps no state of its own and returns a new factory
     * on each call.
     */
    public static MultiOptionPredictionsDebugPresenter_Factory create(Provider<MultiOptionPredictionsDebugViewDelegate.Factory> provider, Provider<BottomSheetBehaviorViewDelegate> provider2, Provider<IChatDebugContainer> provider3, Provider<IPredictionsProvider> provider4, Provider<ToastUtil> provider5) {
        return new MultiOptionPredictionsDebugPresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Takes the Lazy itself rather than a ToastUtil, so a caller that builds the presenter
     * directly must supply its own Lazy wrapper.
     */
    public static MultiOptionPredictionsDebugPresenter newInstance(MultiOptionPredictionsDebugViewDelegate.Factory factory, BottomSheetBehaviorViewDelegate bottomSheetBehaviorViewDelegate, IChatDebugContainer iChatDebugContainer, IPredictionsProvider iPredictionsProvider, Lazy<ToastUtil> lazy) {
        return new MultiOptionPredictionsDebugPresenter(factory, bottomSheetBehaviorViewDelegate, iChatDebugContainer, iPredictionsProvider, lazy);
    }
}
