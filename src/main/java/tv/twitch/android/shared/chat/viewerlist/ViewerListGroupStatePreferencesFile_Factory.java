/*
 * Creates a ViewerListGroupStatePreferencesFile from an injected Android Context. get reads the
 * context provider on every call and passes the result to newInstance, so each call returns a new
 * object built over whatever context the provider yields.
 */
package tv.twitch.android.shared.chat.viewerlist;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewerListGroupStatePreferencesFile_Factory implements Factory<ViewerListGroupStatePreferencesFile> {
    private final Provider<Context> contextProvider;

    public ViewerListGroupStatePreferencesFile_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public ViewerListGroupStatePreferencesFile get() {
        return newInstance(this.contextProvider.get());
    }

    public static ViewerListGroupStatePreferencesFile_Factory create(Provider<Context> contextProvider) {
        return new ViewerListGroupStatePreferencesFile_Factory(contextProvider);
    }

    /**
     * Lets a caller that already holds a Context build the object without going through a
     * provider.
     */
    public static ViewerListGroupStatePreferencesFile newInstance(Context context) {
        return new ViewerListGroupStatePreferencesFile(context);
    }
}
