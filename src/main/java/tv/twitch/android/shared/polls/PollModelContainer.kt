package tv.twitch.android.shared.polls

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import tv.twitch.android.shared.polls.pub.PollPubSubResponse

/** Pubsub container holding a poll */
@Keep
class PollModelContainer(@SerializedName("poll") val pollPubSubResponse: PollPubSubResponse)
