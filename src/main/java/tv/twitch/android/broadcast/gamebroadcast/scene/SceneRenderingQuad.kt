package tv.twitch.android.broadcast.gamebroadcast.scene

import android.opengl.GLES20
import android.os.SystemClock

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

import javax.inject.Inject

import kotlin.math.PI

import tv.twitch.android.broadcast.R

class SceneRenderingQuad @Inject constructor(shaderManager: ShaderManager) {

    private val vertexBuffer: FloatBuffer
    private var program: Int = 0
    private var vertexPositionAttribute = 0
    private var vertexColorAttribute = 0
    private var timeUniform = 0
    private var screenResolutionUnifrom = 0

    /**
     * The buffer must be direct because GL reads the vertex data from native memory.
     */
    init {
        // initialize vertex byte buffer for shape coordinates
        val bb: ByteBuffer = ByteBuffer.allocateDirect(
            // (number of coordinate values * 4 bytes per float)
            triangleCoords.size * 4
        )
        // use the device hardware's native byte order
        bb.order(ByteOrder.nativeOrder())

        // create a floating point buffer from the ByteBuffer
        vertexBuffer = bb.asFloatBuffer()
        // add the coordinates to the FloatBuffer
        vertexBuffer.put(triangleCoords)
        // set the buffer to read the first coordinate
        vertexBuffer.position(0)

        program = shaderManager.createProgram(R.raw.brb_scene_vertex_shader, R.raw.brb_scene_fragment_shader)
    }

    fun draw(width: Int, height:Int) {
        GLES20.glUseProgram(program)
        // get handle to vertex shader's a_Position member
        vertexPositionAttribute = GLES20.glGetAttribLocation(program, "a_Position")

        // Enable a handle to the triangle vertices
        GLES20.glEnableVertexAttribArray(vertexPositionAttribute)

        // Prepare the triangle coordinate data
        vertexBuffer.position(0)
        // The stride is 7 floats * 4 bytes = 28 bytes per vertex; position reads the first 3
        // floats.
        GLES20.glVertexAttribPointer(vertexPositionAttribute, 3, GLES20.GL_FLOAT, false, 7 * 4, vertexBuffer)

        // get handle to vertex shader's a_Color member
        vertexColorAttribute = GLES20.glGetAttribLocation(program, "a_Color")

        // Enable a handle to the triangle colors
        GLES20.glEnableVertexAttribArray(vertexColorAttribute)

        // Prepare the triangle color data, which follows the 3 position values of each vertex
        vertexBuffer.position(3)
        // The buffer position of 3 floats puts color 12 bytes into each 28-byte vertex.
        GLES20.glVertexAttribPointer(vertexColorAttribute, 4, GLES20.GL_FLOAT, false, 7 * 4, vertexBuffer)

        timeUniform = GLES20.glGetUniformLocation(program, "u_time")
        // Seconds of uptime wrapped to 0..2π, which keeps the float small and precise over long
        // uptimes. For example, 10000 ms gives 10 % 6.283 = 3.717.
        GLES20.glUniform1f(timeUniform, (SystemClock.uptimeMillis() / 1000.0 % (PI * 2)).toFloat())

        screenResolutionUnifrom = GLES20.glGetUniformLocation(program, "u_resolution")
        GLES20.glUniform2f(screenResolutionUnifrom, width.toFloat(), height.toFloat())

        // Draw the triangles
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, triangleCoordsVertexCount)

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(vertexColorAttribute)
        GLES20.glDisableVertexAttribArray(vertexPositionAttribute)
    }

    companion object {
        // number of vertices in this array
        private const val triangleCoordsVertexCount = 6
        // each vertex: x, y, z followed by r, g, b, a
        private var triangleCoords = floatArrayOf(
                1.0f, 1.0f, 0.0f, // top
                1f, 0f, 0f, 1f,
                1.0f, -1.0f, 0.0f, // bottom
                1f, 1f, 1f, 1f,
                -1.0f, 1.0f, 0.0f,
                0f, 0f, 1f, 1f,
                1.0f, -1.0f, 0.0f,
                1f, 1f, 1f, 1f,
                -1.0f, -1.0f, 0.0f,
                0f, 1f, 0f, 1f,
                -1.0f, 1.0f, 0.0f,
                0f, 0f, 1f, 1f
        )
    }
}
