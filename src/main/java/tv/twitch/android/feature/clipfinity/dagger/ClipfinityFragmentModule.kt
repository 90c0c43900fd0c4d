/*
 * Supplies a clip page's graph: its argument Bundle, the ClipModel parsed from it, the fixed
 * screen name and the CLIP player type.
 */
package tv.twitch.android.feature.clipfinity.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.feature.clipfinity.item.ClipfinityFragment
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.player.VideoRequestPlayerType

/**
 * The clip of one feed page, from the arguments ClipfinityPagerAdapter gives it.
 */
@Module
class ClipfinityFragmentModule {
    /**
     * Missing arguments become an empty Bundle, so provideModel then fails with its own message
     * rather than on a null Bundle.
     */
    @Provides
    fun provideArgs(fragment: ClipfinityFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    fun provideModel(args: Bundle): ClipModel = args.getParcelable("parcelable_model")
        ?: throw IllegalStateException("Must create a clip feed page with a ClipModel")

    /**
     * This is the same "clipfinity" name the pager module provides under this qualifier.
     */
    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String = "clipfinity"

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType = VideoRequestPlayerType.CLIP
}
