/*
 * Dagger module that supplies a StreamInfoFragment's dependencies, most of them read from the
 * fragment's argument Bundle. provideArgs feeds the Bundle-based providers, so those values come
 * from the arguments the fragment was created with. The other providers return fixed values for
 * the stream-info screen.
 */
package tv.twitch.android.shared.streaminfo.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.models.CategorySelectorScope
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi
import tv.twitch.android.shared.streaminfo.StreamInfoFragment

@Module
class StreamInfoFragmentModule {

    @Provides
    fun provideChannelInfo(args: Bundle): ChannelInfo {
        // Fails at injection time when the "channelInfo" parcelable is absent, including when
        // provideArgs substituted an empty Bundle.
        return args.getParcelable("channelInfo") ?: throw java.lang.IllegalStateException(
            "Trying to show a StreamInfoFragment without an associated model"
        )
    }

    /**
     * A missing "medium" key yields an empty string rather than null.
     */
    @Provides
    @Named
    fun provideMedium(args: Bundle): String = args.getString("medium", "")

    @Provides
    fun provideDialogDismissDelegate(fragment: StreamInfoFragment): DialogDismissDelegate {
        return object : DialogDismissDelegate {
            override fun dismiss() {
                fragment.dismiss()
            }
        }
    }

    @Provides
    fun provideCategorySelectorScope(): CategorySelectorScope {
        return CategorySelectorScope.STREAM_INFO
    }

    @Provides
    @Named
    fun provideStreamMarkerEnabled(): Boolean {
        return true
    }

    @Provides
    @Named
    fun provideStreamMarkerMedium(): IVideoBookmarkApi.BookmarkMedium {
        return IVideoBookmarkApi.BookmarkMedium.MOBILE_DASHBOARD
    }

    @Provides
    fun provideArgs(fragment: StreamInfoFragment): Bundle = fragment.arguments ?: Bundle()
}
