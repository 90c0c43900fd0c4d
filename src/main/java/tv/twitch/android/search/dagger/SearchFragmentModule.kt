package tv.twitch.android.search.dagger

import javax.inject.Named

class SearchFragmentModule {
    @Named
    fun provideScreenName(): String {
        return SCREEN_NAME
    }

    companion object {
        const val SCREEN_NAME = "search"
    }
}
