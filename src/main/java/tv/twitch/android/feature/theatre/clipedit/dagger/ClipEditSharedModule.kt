/*
 * Provides the hosting activity's launch intent to the editing screens' graph, and derives both
 * the extras bundle and the clip from that intent.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.models.clips.ClipModel

/**
 * What both clip editing screens read from the intent ClipEditRouter starts them with.
 */
@Module
class ClipEditSharedModule {

    @Provides
    fun provideIntent(activity: FragmentActivity): Intent = activity.intent

    /**
     * With no extras this yields an empty Bundle rather than null.
     */
    @Provides
    fun provideArgs(intent: Intent): Bundle = intent.extras ?: Bundle()

    /**
     * A missing clip throws IllegalStateException.
     */
    @Provides
    fun provideClipModel(intent: Intent): ClipModel = checkNotNull(intent.getParcelableExtra("clipModel")) {
        "A clip editing screen was opened without a clip"
    }
}
