/*
 * Creates ViewerListV2ViewDelegateFactory objects bound to a FragmentActivity. get takes the
 * activity from its provider on each call and hands it to newInstance, so every result is tied to
 * whichever activity the provider yields at that moment.
 */
package tv.twitch.android.shared.chat.viewerlist;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewerListV2ViewDelegateFactory_Factory implements Factory<ViewerListV2ViewDelegateFactory> {
    private final Provider<FragmentActivity> activityProvider;

    public ViewerListV2ViewDelegateFactory_Factory(Provider<FragmentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override // javax.inject.Provider
    public ViewerListV2ViewDelegateFactory get() {
        return newInstance(this.activityProvider.get());
    }

    public static ViewerListV2ViewDelegateFactory_Factory create(Provider<FragmentActivity> activityProvider) {
        return new ViewerListV2ViewDelegateFactory_Factory(activityProvider);
    }

    /**
     * Direct construction from an activity the caller already holds, skipping the provider
     * entirely.
     */
    public static ViewerListV2ViewDelegateFactory newInstance(FragmentActivity fragmentActivity) {
        return new ViewerListV2ViewDelegateFactory(fragmentActivity);
    }
}
