package tv.twitch.android.broadcast.gamebroadcast.scene

import android.content.Context
import androidx.annotation.RawRes
import javax.inject.Inject
import tv.twitch.android.util.FileUtil

/**
 * Reads GLSL sources stored as raw resources, resolved through the injected Context's resources.
 */
class ShaderImporter @Inject constructor(private val context: Context) {

    /**
     * Retrieve the shader code to be stored in a String
     * @param shaderId The raw resource id of the shader
     * @return The shader source code represented as a String
     */
    fun getShaderCode(@RawRes shaderId: Int): String =
        FileUtil.readRawResourceToString(context.resources, shaderId)
}
