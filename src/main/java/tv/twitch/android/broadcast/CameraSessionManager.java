/*
 * Drives the camera2 lifecycle for broadcasting. It opens the camera whose lens faces the way
 * stored in shared preferences, picks a preview size from the texture view size, and streams
 * repeating preview requests into a preview texture and, while recording, into a second camera
 * texture. Callers must call setActive(true) first so the background handler exists, then supply
 * textures and start recording or opening; setActive(false) tears everything down. A one-permit
 * semaphore spans the asynchronous open, so closeCamera waits until the device callback reports
 * back. Failures are reported through the listener's onException, with null when there is no
 * exception object.
 */
package tv.twitch.android.broadcast;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tv.twitch.android.core.activities.permissions.PermissionHelper;
import tv.twitch.android.core.crashreporter.FabricUtil;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;
import tv.twitch.android.util.LogTag;
import tv.twitch.android.util.Logger;

public final class CameraSessionManager {

    private BroadcastingSharedPreferences mSharedPreferences;
    private CameraManager mCameraManager;
    private PermissionHelper.Checker mPermissionChecker;
    private CameraStateListener mCameraStateListener;
    private FabricUtil mFabricUtil;

    /**
     * One permit. Once openCamera has handed the open to the system, it leaves the permit held
     * until onOpened, onDisconnected or onError gives it back, so a close waits for a pending
     * open.
     */
    private Semaphore mCameraOpenCloseLock = new Semaphore(1);
    /**
     * Counted down when a camera texture arrives. startPreview waits on it when recording begins
     * before that texture exists.
     */
    private CountDownLatch mReceivedCameraTextureLatch = new CountDownLatch(1);

    /**
     * mIsRecording decides whether startPreview adds the camera texture as a second capture
     * target.
     */
    private boolean mIsRecording;
    /**
     * Set on the calling thread by updatePreview and cleared by the capture callback on the
     * background thread. As a result the listener hears only about the first completed frame of
     * each new repeating request.
     */
    private boolean mIsFirstFrameForNewPreview;

    private SurfaceTexture mPreviewTexture;
    private SurfaceTexture mCameraTexture;
    /**
     * mPreviewSize is chosen in openCamera and used as the buffer size of both textures.
     * mTextureViewSize is stored landscape, with width not smaller than height.
     */
    private Size mPreviewSize;
    private Size mTextureViewSize;

    private CameraDevice mCameraDevice;
    private CameraCaptureSession mPreviewSession;
    private CaptureRequest.Builder mPreviewBuilder;

    // Non-null while a camera swap is being rate limited.
    private volatile Timer mThrottleCameraTimer;

    /**
     * The camera device, capture session and capture callbacks all run on this thread's looper.
     * setActive(true) creates it and setActive(false) clears it.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;


    /**
     * Runs on the background handler. Every branch releases the open/close permit taken in
     * openCamera.
     */
    private CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // The device must be stored before startPreview, which returns early while
            // mCameraDevice is null. The permit is released only after the capture session has
            // been requested.
            mCameraDevice = camera;
            startPreview();
            mCameraOpenCloseLock.release();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // On disconnect or error the device is closed and dropped, so startPreview and
            // updatePreview return early until the camera is reopened.
            mCameraOpenCloseLock.release();
            camera.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            mCameraOpenCloseLock.release();
            camera.close();
            mCameraDevice = null;
        }
    };

    /**
     * onPreviewSizeChanged arrives on the thread that called openCameraAndStartPreview, and
     * onNewPreviewFirstFrameCaptured arrives on the camera background thread. onException can come
     * from either thread.
     */
    public interface CameraStateListener {
        void onException(Exception error);
        void onPreviewSizeChanged(Size previewSize, boolean isIsFrontFacingCamera);
        void onNewPreviewFirstFrameCaptured();
    }

    @Inject
    CameraSessionManager(BroadcastingSharedPreferences sharedPreferences,
                         CameraManager cameraManager,
                         PermissionHelper.Checker permissionChecker,
                         FabricUtil fabricUtil) {
        mSharedPreferences = sharedPreferences;
        mCameraManager = cameraManager;
        mPermissionChecker = permissionChecker;
        mFabricUtil = fabricUtil;
    }

    public void setCameraStateListener(CameraStateListener cameraStateListener) {
        mCameraStateListener = cameraStateListener;
    }

    /**
     * Activation only starts the background thread; the camera opens later, through
     * setIsRecording(true) or an explicit open. Deactivation closes the camera before its session,
     * cancels any swap throttle, and then stops the thread.
     */
    public void setActive(boolean isActive) {
        if (isActive) {
            startBackgroundThread();
        } else {
            closeCamera();
            closePreviewSession();
            cancelTimer();
            stopBackgroundThread();
        }
    }

    /**
     * Stores the size landscape so that preview selection sees one orientation. For example, a
     * 1080x1920 portrait view becomes 1920x1080. The texture is used only at the next
     * startPreview.
     */
    public void setPreviewTexture(SurfaceTexture previewTexture, int textureWidth, int textureHeight) {
        mPreviewTexture = previewTexture;
        if (textureWidth < textureHeight) {
            mTextureViewSize = new Size(textureHeight, textureWidth);
        } else {
            mTextureViewSize = new Size(textureWidth, textureHeight);
        }
        Logger.d(LogTag.CAMERA_SESSION_MANAGER, "Texture size is " + mTextureViewSize);
    }

    /**
     * Releases any startPreview that is blocked waiting for this texture. The latch counts only
     * once, so later textures are stored but release nothing.
     */
    public void setCameraTexture(SurfaceTexture cameraTexture) {
        mCameraTexture =  cameraTexture;
        mReceivedCameraTextureLatch.countDown();
    }

    /**
     * Only the change from not recording to recording reopens the camera, which adds the camera
     * texture as a target. Stopping recording leaves the current session, with its camera surface,
     * running until the next open.
     */
    public void setIsRecording(boolean isRecording) {
        if (mIsRecording == isRecording) {
            return;
        }

        mIsRecording = isRecording;

        if (isRecording) {
            openCameraAndStartPreview();
        }
    }


    /**
     * When this is called the following will happen.
     *     1. Stop the previous preview session
     *     2. Close down the camera
     *     3. Get the new camera id based on what lens we were using
     *     4. Open the new camera
     *     5. Start the preview
     *         a. Add the preview surface target and optionally the camera surface target if we are
     *            recording.
     *         b. Start a capture session
     *         c. Start building the preview requests
     *         d. Start updating the preview.
     *
     * We will throttle when this can be called based on {@link #mThrottleCameraTimer}
     */
    public void swapCameraLens() {
        // A second swap within 2000 ms of the previous one is ignored silently.
        if (mThrottleCameraTimer != null) {
            return;
        }

        mThrottleCameraTimer = new Timer();
        mThrottleCameraTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, which is why the field is volatile.
                mThrottleCameraTimer = null;
            }
        }, 2000);

        // Preferences hold a lens-facing constant, not a camera id string. LENS_FACING_BACK swaps
        // to front, and any other value, front included, swaps to back.
        int currentCameraId = mSharedPreferences.getPreferredCameraId();

        try {
            String oppositeCameraId = null;
            int newCameraId = (currentCameraId == CameraCharacteristics.LENS_FACING_BACK)
                    ? CameraCharacteristics.LENS_FACING_FRONT
                    : CameraCharacteristics.LENS_FACING_BACK;
            String[] cameraIds = mCameraManager.getCameraIdList();

            // Takes the first camera whose lens faces the wanted way. Only its presence is checked
            // here, because openCamera repeats the same search from the saved preference.
            for (String cameraId : cameraIds) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
                Integer lensDirection = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensDirection != null && lensDirection == newCameraId) {
                    oppositeCameraId = cameraId;
                    break;
                }
            }

            if (oppositeCameraId == null) {
                handleException(null);
                return;
            }

            // The preference is written only after a matching camera exists, so a failed swap
            // keeps the current lens.
            mSharedPreferences.setPreferredCameraId(newCameraId);

            // The permission check inside may skip the reopen, in which case only the preference
            // has changed.
            openCameraAndStartPreview();
        } catch (CameraAccessException | NullPointerException error) {
            handleException(error);
        }
    }

    /**
     * Does nothing without both camera and microphone permissions. Otherwise it closes any open
     * device first, waiting for the permit, then begins the asynchronous open; the preview starts
     * later from onOpened.
     */
    public void openCameraAndStartPreview() {
        if (!mPermissionChecker.hasPermissionsGranted(PermissionHelper.CAMERA_AND_MIC_PERMISSIONS)) {
            return;
        }

        closeCamera();
        openCamera();
    }

    private void openCamera() {
        boolean releaseLock = false;
        try {
            // Waits up to 2500 ms for an earlier open to report back. The RuntimeException thrown
            // on timeout is not among the caught types, so it reaches the caller. The finally
            // block then releases nothing, because releaseLock is still false.
            if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            releaseLock = true;

            String selectedCameraId = null;
            String[] cameraIds = mCameraManager.getCameraIdList();
            for (String cameraId : cameraIds) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
                Integer lensDirection = characteristics.get(CameraCharacteristics.LENS_FACING);
                // The preference is reread for each camera, and the first camera facing that way
                // wins.
                if (lensDirection != null && lensDirection == mSharedPreferences.getPreferredCameraId()) {
                    selectedCameraId = cameraId;
                    break;
                }
            }

            // Returns with the permit released by finally, because releaseLock is already true.
            if (selectedCameraId == null) {
                handleException(null);
                return;
            }

            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(selectedCameraId);
            StreamConfigurationMap configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            if (configurationMap == null) {
                handleException(null);
            }

            // VideoSizeUtils matches the sizes offered for SurfaceTexture output against the
            // landscape texture view size.
            mPreviewSize = VideoSizeUtils.choosePreviewSize(configurationMap.getOutputSizes(SurfaceTexture.class), mTextureViewSize, mFabricUtil);
            Logger.d(LogTag.CAMERA_SESSION_MANAGER, "Preview Size: " + mPreviewSize);

            // From here the state callback owns the permit, so finally must not release it.
            mCameraManager.openCamera(selectedCameraId, mStateCallback, mBackgroundHandler);
            releaseLock = false;

            // The listener is notified after the open is requested but before the device has
            // opened, so it can adjust to the new size and lens facing.
            boolean isFrontFacingCamera = mSharedPreferences.getPreferredCameraId() == CameraCharacteristics.LENS_FACING_FRONT;
            if (mCameraStateListener != null) {
                mCameraStateListener.onPreviewSizeChanged(mPreviewSize, isFrontFacingCamera);
            }
        } catch (CameraAccessException | NullPointerException | SecurityException | InterruptedException error) {
            handleException(error);
        } finally {
            if (releaseLock) {
                mCameraOpenCloseLock.release();
            }
        }
    }

    /**
     * Runs from onOpened on the background thread. Without a device, a preview texture and a
     * chosen size, it returns doing nothing.
     */
    private void startPreview() {
        if (mCameraDevice == null || mPreviewTexture == null || mPreviewSize == null) {
            return;
        }

        try {
            // A fresh builder replaces the previous one, so targets from an earlier session never
            // carry over.
            mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());

            List<Surface> cameraSurfaces = new ArrayList<>();
            Surface previewSurface = new Surface(mPreviewTexture);
            mPreviewBuilder.addTarget(previewSurface);
            cameraSurfaces.add(previewSurface);

            // While recording, the camera texture becomes a second target of the same requests, at
            // the same buffer size as the preview. If the texture has not arrived yet, this blocks
            // the background thread, and every camera callback on it, until setCameraTexture is
            // called.
            if (mIsRecording) {
                if (mCameraTexture == null) {
                    try {
                        // This will block the camera background thread until we receive a camera texture.
                        mReceivedCameraTextureLatch.await();
                    } catch (InterruptedException e) {
                        // Ignore since we just needed to block until we get a camera texture.
                    }
                }
                mCameraTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
                Surface cameraSurface = new Surface(mCameraTexture);
                mPreviewBuilder.addTarget(cameraSurface);
                cameraSurfaces.add(cameraSurface);
            }

            // Every surface used as a request target is also passed to the session, because
            // camera2 only accepts targets that the session was configured with.
            mCameraDevice.createCaptureSession(cameraSurfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    mPreviewSession = session;
                    // The session is stored before updatePreview, which returns early without it.
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    // A configuration failure is reported with no exception object.
                    handleException(null);
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException | IllegalStateException | IllegalArgumentException | UnsupportedOperationException error) {
            handleException(error);
        }
    }

    /**
     * Starts a repeating preview request with automatic control mode on the stored session.
     * Nothing happens unless the device, builder and session are all set.
     */
    private void updatePreview() {
        if (mCameraDevice == null ||  mPreviewBuilder == null || mPreviewSession == null) {
            return;
        }

        try {
            // Set before the request starts so that the first completed capture sees it.
            mIsFirstFrameForNewPreview = true;
            mPreviewBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    if (mCameraStateListener != null && mIsFirstFrameForNewPreview) {
                        mCameraStateListener.onNewPreviewFirstFrameCaptured();
                        mIsFirstFrameForNewPreview = false;
                    }
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException | IllegalStateException error) {
            handleException(error);
        }
    }

    /**
     * Blocks with no timeout until any pending open has reported back, then closes the device.
     */
    private void closeCamera() {
        try {
            mCameraOpenCloseLock.acquire();
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
        } catch (InterruptedException ignored) {
        } finally {
            mCameraOpenCloseLock.release();
        }
    }

    /**
     * Reads the volatile field once, so a concurrent clear from the timer thread cannot make it
     * null between the check and the cancel.
     */
    private void cancelTimer() {
        Timer timer = mThrottleCameraTimer;
        if (timer != null) {
            timer.cancel();
            timer.purge();
            mThrottleCameraTimer = null;
        }
    }

    private void closePreviewSession() {
        if (mPreviewSession != null) {
            mPreviewSession.close();
            mPreviewSession = null;
        }
    }

    /**
     * Creates a new thread on each activation. Its looper backs the handler passed to every
     * camera2 call.
     */
    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * quitSafely lets callbacks that are already due finish, and join then waits for the thread to
     * end. If the wait is interrupted, the fields keep their values.
     */
    private void stopBackgroundThread() {
        if (mBackgroundThread == null || mBackgroundHandler == null) {
            return;
        }

        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * A null argument means that no matching camera, stream map or configured session was found,
     * rather than that an error was thrown. Without a listener, failures are dropped.
     */
    private void handleException(Exception exception) {
        // A listener was not passed in.
        if (mCameraStateListener == null) {
            return;
        }

        mCameraStateListener.onException(exception);
    }

}
