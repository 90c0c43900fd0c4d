package tv.twitch.android.models

data class CommunityMomentModel @JvmOverloads constructor(val id: String = "")
