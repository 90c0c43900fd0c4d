package tv.twitch.android.feature.theatre.clipedit.dagger

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.models.clips.ClipModel

/**
 * What both clip editing screens read from the intent that started them (ClipEditRouter puts the
 * clip under "clipModel").
 */
@Module
class ClipEditSharedModule {
    @Provides
    fun provideIntent(activity: FragmentActivity): Intent = activity.intent

    @Provides
    fun provideArgs(intent: Intent): Bundle = intent.extras ?: Bundle()

    @Provides
    fun provideClipModel(intent: Intent): ClipModel =
        checkNotNull(intent.getParcelableExtra<ClipModel>("clipModel")) {
            "Must launch the clip editing screens with a ClipModel"
        }
}
