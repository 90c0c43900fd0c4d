package tv.twitch.android.shared.user.pub

import io.reactivex.Single
import tv.twitch.android.models.LoggedInUserInfoModel
import tv.twitch.android.models.UserModel

/**
 * Reads users from the server.
 */
interface ICoreUserApi {
    fun getLoggedInUser(): Single<LoggedInUserInfoModel>

    fun getUser(username: String): Single<UserModel>

    /**
     * The id of the user with [login].
     *
     * @param useCache whether an id already fetched may be answered without asking the server.
     */
    fun getUserId(login: String, useCache: Boolean): Single<String>

    fun getUsersByIds(userIds: List<String>): Single<List<UserModel>>
}
