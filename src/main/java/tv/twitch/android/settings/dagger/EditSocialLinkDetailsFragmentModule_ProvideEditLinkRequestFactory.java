/*
 * Obtains the EditLinkRequest for the social link editor by fetching an
 * EditSocialLinkDetailsFragment from its provider and handing it to
 * EditSocialLinkDetailsFragmentModule.provideEditLinkRequest. The module stays the same across
 * calls; the fragment is looked up each time.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.settings.editprofile.EditLinkRequest;
import tv.twitch.android.settings.editprofile.EditSocialLinkDetailsFragment;

public final class EditSocialLinkDetailsFragmentModule_ProvideEditLinkRequestFactory implements Factory<EditLinkRequest> {
    private final EditSocialLinkDetailsFragmentModule module;
    private final Provider<EditSocialLinkDetailsFragment> fragmentProvider;

    public EditSocialLinkDetailsFragmentModule_ProvideEditLinkRequestFactory(EditSocialLinkDetailsFragmentModule module, Provider<EditSocialLinkDetailsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override // javax.inject.Provider
    public EditLinkRequest get() {
        // Resolves the fragment first and only then calls the module. A provider failure therefore
        // means the module method is never invoked.
        return provideEditLinkRequest(this.module, this.fragmentProvider.get());
    }

    public static EditSocialLinkDetailsFragmentModule_ProvideEditLinkRequestFactory create(EditSocialLinkDetailsFragmentModule module, Provider<EditSocialLinkDetailsFragment> fragmentProvider) {
        return new EditSocialLinkDetailsFragmentModule_ProvideEditLinkRequestFactory(module, fragmentProvider);
    }

    public static EditLinkRequest provideEditLinkRequest(EditSocialLinkDetailsFragmentModule module, EditSocialLinkDetailsFragment fragment) {
        // If the module cannot produce a request and returns null, this throws a
        // NullPointerException instead of passing null on.
        return Preconditions.checkNotNullFromProvides(module.provideEditLinkRequest(fragment));
    }
}
