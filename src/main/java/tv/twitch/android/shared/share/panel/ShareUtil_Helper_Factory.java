/*
 * Builds ShareUtil.Helper instances for Dagger by resolving a FragmentActivity and a ShareUtil and
 * passing them to the Helper constructor through newInstance.
 */
package tv.twitch.android.shared.share.panel;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareUtil_Helper_Factory implements Factory<ShareUtil.Helper> {
    private final Provider<FragmentActivity> fragmentActivityProvider;
    private final Provider<ShareUtil> shareUtilProvider;

    public ShareUtil_Helper_Factory(Provider<FragmentActivity> provider, Provider<ShareUtil> provider2) {
        this.fragmentActivityProvider = provider;
        this.shareUtilProvider = provider2;
    }

    public ShareUtil.Helper get() {
        // Both providers are queried on every get(), so each call yields a new Helper bound to
        // whatever activity and ShareUtil the providers supply at that moment.
        return newInstance(this.fragmentActivityProvider.get(), this.shareUtilProvider.get());
    }

    public static ShareUtil_Helper_Factory create(Provider<FragmentActivity> provider, Provider<ShareUtil> provider2) {
        return new ShareUtil_Helper_Factory(provider, provider2);
    }

    public static ShareUtil.Helper newInstance(FragmentActivity fragmentActivity, ShareUtil shareUtil) {
        return new ShareUtil.Helper(fragmentActivity, shareUtil);
    }
}
