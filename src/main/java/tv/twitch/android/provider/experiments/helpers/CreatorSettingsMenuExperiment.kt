package tv.twitch.android.provider.experiments.helpers

interface CreatorSettingsMenuExperiment {
    val isChannelPreferencesEnabled: Boolean
}
