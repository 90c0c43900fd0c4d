/*
 * Supplies ModerationActionBottomSheetViewFactory objects, each built from a FragmentActivity
 * taken from the factory's one provider.
 */
package tv.twitch.android.shared.chat.moderation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModerationActionBottomSheetViewFactory_Factory implements Factory<ModerationActionBottomSheetViewFactory> {
    private final Provider<FragmentActivity> activityProvider;

    public ModerationActionBottomSheetViewFactory_Factory(Provider<FragmentActivity> provider) {
        this.activityProvider = provider;
    }

    /**
     * The activity is looked up on every call, so each call returns a new view factory bound to
     * whichever activity the provider returns at that moment.
     */
    public ModerationActionBottomSheetViewFactory get() {
        return newInstance(this.activityProvider.get());
    }

    public static ModerationActionBottomSheetViewFactory_Factory create(Provider<FragmentActivity> provider) {
        return new ModerationActionBottomSheetViewFactory_Factory(provider);
    }

    public static ModerationActionBottomSheetViewFactory newInstance(FragmentActivity fragmentActivity) {
        return new ModerationActionBottomSheetViewFactory(fragmentActivity);
    }
}
