/*
 * Carries a ban request's result as a nullable error code.
 */
package tv.twitch.android.shared.chomments.pub

data class BanUserFromChatRoomResponse(val banUserFromChatRoomErrorCode: BanUserFromChatRoomErrorCode?)
