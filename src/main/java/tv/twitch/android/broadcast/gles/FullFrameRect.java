/*
 * Pairs a fixed full-screen quad with a program and a model-view-projection matrix, which is
 * rebuilt whenever the rotation or mirroring changes. drawFrame passes the quad, that matrix and
 * the caller's texture matrix to the program.
 */
package tv.twitch.android.broadcast.gles;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport, turned by a multiple of 90 degrees and optionally
 * mirrored left to right.
 */
public final class FullFrameRect {
    /**
     * The corners are in triangle strip order (bottom-left, bottom-right, top-left, top-right) and
     * cover clip space from -1 to 1. The texture coordinates below follow the same order over 0 to
     * 1.
     */
    private static final FloatBuffer RECTANGLE_VERTICES = floatBuffer(new float[]{
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    });
    private static final FloatBuffer RECTANGLE_TEX_COORDS = floatBuffer(new float[]{
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    });

    private Texture2dProgram program;
    private final float[] mvpMatrix = new float[16];
    private int rotationDegrees;
    private boolean mirrored;

    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
        updateMvpMatrix();
    }

    /**
     * @param doEglCleanup whether the GL program is deleted too (needs the EGL context current)
     */
    public void release(boolean doEglCleanup) {
        if (program != null) {
            if (doEglCleanup) {
                program.release();
            }
            program = null;
        }
    }

    public void setRotation(int degrees) {
        rotationDegrees = degrees;
        updateMvpMatrix();
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        updateMvpMatrix();
    }

    public int createTextureObject() {
        return program.createTextureObject();
    }

    public void drawFrame(int textureId, float[] texMatrix) {
        program.draw(mvpMatrix, RECTANGLE_VERTICES, 4, texMatrix, RECTANGLE_TEX_COORDS, textureId);
    }

    private void updateMvpMatrix() {
        Matrix.setIdentityM(mvpMatrix, 0);
        // The mirror scale is multiplied after the rotation, so it flips x before rotating. At 90
        // degrees, corner (1, -1) lands on (1, 1) unmirrored and on (1, -1) mirrored.
        Matrix.rotateM(mvpMatrix, 0, rotationDegrees, 0f, 0f, 1f);
        if (mirrored) {
            Matrix.scaleM(mvpMatrix, 0, -1f, 1f, 1f);
        }
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // The position is reset to 0 so GL reads the values from the start.
        buffer.put(values).position(0);
        return buffer;
    }
}
