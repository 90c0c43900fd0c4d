package tv.twitch.android.broadcast.gamebroadcast.scene

import android.opengl.GLES20
import androidx.annotation.RawRes
import javax.inject.Inject

/**
 * Every GLES20 call here applies to the OpenGL ES context current on the calling thread, so it
 * must run where that context is current.
 */
class ShaderManager @Inject constructor(private val shaderImporter: ShaderImporter) {
    /**
     * Creates an OpenGL program using the vertex and fragment shader files.
     */
    fun createProgram(
        @RawRes vertexShaderId: Int,
        @RawRes fragmentShaderId: Int
    ): Int {
        // Both shaders are compiled before the program is created and attached.
        val vertexShader = loadShader(
            GLES20.GL_VERTEX_SHADER,
            shaderImporter.getShaderCode(vertexShaderId)
        )
        val fragmentShader = loadShader(
            GLES20.GL_FRAGMENT_SHADER,
            shaderImporter.getShaderCode(fragmentShaderId)
        )

        // create empty OpenGL ES Program
        return GLES20.glCreateProgram().also { program ->
            // add the vertex shader to program
            GLES20.glAttachShader(program, vertexShader)
            // add the fragment shader to program
            GLES20.glAttachShader(program, fragmentShader)
            // Attribute locations must be bound before glLinkProgram to take effect. Vertex data
            // must feed a_Position at index 0 and a_Color at index 1.
            GLES20.glBindAttribLocation(program, 0, "a_Position")
            GLES20.glBindAttribLocation(program, 1, "a_Color")
            // creates OpenGL ES program executables
            GLES20.glLinkProgram(program)
        }
    }

    /**
     * Creates an OpenGL shader.
     */
    private fun loadShader(type: Int, shaderCode: String): Int {
        // create a shader type (GLES20.GL_VERTEX_SHADER or GLES20.GL_FRAGMENT_SHADER)
        return GLES20.glCreateShader(type).also { shader ->
            // add the source code and compile it
            GLES20.glShaderSource(shader, shaderCode)
            GLES20.glCompileShader(shader)
        }
    }
}
