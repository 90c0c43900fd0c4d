/*
 * Dagger module that publishes the chat, broadcast and pubsub pieces owned by one
 * SDKServicesController as singletons, so dependents never reach into the controller themselves.
 * It also binds the SDK library's version string under the "sdkVersion" name.
 */
package tv.twitch.android.sdk

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import tv.twitch.android.sdk.broadcast.BroadcastController
import tv.twitch.broadcast.BroadcastAPI
import tv.twitch.chat.ChatAPI

@Module
class SDKModule {

    @Provides
    @Singleton
    fun provideChatController(sdkServicesController: SDKServicesController): ChatController =
        sdkServicesController.chat

    @Provides
    @Singleton
    fun provideChatAPI(sdkServicesController: SDKServicesController): ChatAPI =
        sdkServicesController.chat.chatApi

    @Provides
    @Singleton
    fun provideBroadcastController(sdkServicesController: SDKServicesController): BroadcastController =
        sdkServicesController.broadcast

    /**
     * This reads from the provided BroadcastController rather than from the services controller,
     * so both bindings resolve to the same controller instance.
     */
    @Provides
    @Singleton
    fun provideBroadcastApi(broadcastController: BroadcastController): BroadcastAPI =
        broadcastController.broadcastApi

    @Provides
    @Named("sdkVersion")
    @Singleton
    fun provideSdkVersion(): String =
        SDKLibrary.getInstance().version

    /**
     * The services controller itself is bound as the pubsub interface.
     */
    @Provides
    @Singleton
    fun providePubsubController(sdkServicesController: SDKServicesController): IPubsubController =
        sdkServicesController
}
