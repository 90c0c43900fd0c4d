/*
 * Builds CreatorPinnedChatMessageBannerPresenter instances for Dagger from three providers: the
 * hosting FragmentActivity, the CommunityHighlightUpdater and the AnnotationSpanHelper. get()
 * resolves each provider in that order and hands the values to newInstance(), which constructs a
 * new presenter on every call.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.presenters;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper;

public final class CreatorPinnedChatMessageBannerPresenter_Factory implements Factory<CreatorPinnedChatMessageBannerPresenter> {
    private final Provider<AnnotationSpanHelper> annotationSpanHelperProvider;
    /**
     * Holds the FragmentActivity despite its name. It supplies the first constructor argument, the
     * first value passed to the presenter.
     */
    private final Provider<FragmentActivity> contextProvider;
    private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;

    /**
     * Arguments are matched by position, not by field order: provider is the activity, provider2
     * the updater and provider3 the span helper. get() and newInstance() assume this same order.
     */
    public CreatorPinnedChatMessageBannerPresenter_Factory(Provider<FragmentActivity> provider, Provider<CommunityHighlightUpdater> provider2, Provider<AnnotationSpanHelper> provider3) {
        this.contextProvider = provider;
        this.communityHighlightUpdaterProvider = provider2;
        this.annotationSpanHelperProvider = provider3;
    }

    @Override // javax.inject.Provider
    public CreatorPinnedChatMessageBannerPresenter get() {
        return newInstance(this.contextProvider.get(), this.communityHighlightUpdaterProvider.get(), this.annotationSpanHelperProvider.get());
    }

    public static CreatorPinnedChatMessageBannerPresenter_Factory create(Provider<FragmentActivity> provider, Provider<CommunityHighlightUpdater> provider2, Provider<AnnotationSpanHelper> provider3) {
        return new CreatorPinnedChatMessageBannerPresenter_Factory(provider, provider2, provider3);
    }

    public static CreatorPinnedChatMessageBannerPresenter newInstance(FragmentActivity fragmentActivity, CommunityHighlightUpdater communityHighlightUpdater, AnnotationSpanHelper annotationSpanHelper) {
        return new CreatorPinnedChatMessageBannerPresenter(fragmentActivity, communityHighlightUpdater, annotationSpanHelper);
    }
}
