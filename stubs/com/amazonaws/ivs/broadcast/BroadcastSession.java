// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** A broadcast session: devices are attached to it and bound to mixer slots, then it streams. */
public class BroadcastSession {
    public enum State { INVALID, DISCONNECTED, CONNECTING, CONNECTED, ERROR }

    /** Session callbacks, delivered on the main thread. */
    public interface Listener {
        void onStateChanged(State state);

        void onError(BroadcastException exception);

        default void onAnalyticsEvent(String name, String properties) {}

        default void onNetworkHealthChanged(double networkHealth) {}
    }

    /** Receives the result of an asynchronous device operation. */
    public interface Callback<T> {
        void op(T value);
    }

    public static String getVersion() {
        return "0.0.0-unavailable";
    }

    /** The cameras the device has, and its microphone. */
    public static Device.Descriptor[] listAvailableDevices(Context context) {
        List<Device.Descriptor> descriptors = new ArrayList<>();
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager != null) {
            try {
                for (String id : cameraManager.getCameraIdList()) {
                    Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                    Device.Descriptor.Position position = Device.Descriptor.Position.EXTERNAL;
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                        position = Device.Descriptor.Position.FRONT;
                    } else if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        position = Device.Descriptor.Position.BACK;
                    }
                    descriptors.add(new Device.Descriptor(id, Device.Descriptor.DeviceType.CAMERA, position));
                }
            } catch (CameraAccessException | RuntimeException e) {
                // No camera list: only the microphone is offered.
            }
        }
        descriptors.addAll(Presets.Devices.MICROPHONE(context));
        return descriptors.toArray(new Device.Descriptor[0]);
    }

    private final Context context;
    private final Listener listener;
    private final BroadcastConfiguration configuration;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Device> attachedDevices = new ArrayList<>();
    private final Mixer mixer = new Mixer();
    private final String sessionId = UUID.randomUUID().toString();
    private boolean released;

    public BroadcastSession(Context context, Listener listener, BroadcastConfiguration configuration, Device.Descriptor[] devices) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        this.configuration = configuration;
        if (devices != null) {
            for (Device.Descriptor descriptor : devices) {
                attachedDevices.add(createDevice(descriptor));
            }
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isReady() {
        return !released;
    }

    public Mixer getMixer() {
        return mixer;
    }

    /** There is no encoder here: the start is reported as a failed connection. */
    public void start(String endpoint, String streamKey) {
        if (released) {
            return;
        }
        notifyState(State.CONNECTING);
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onError(new BroadcastException(
                    BroadcastException.ErrorType.ERROR_NOT_SUPPORTED,
                    "Broadcasting is not available in this build",
                    0,
                    -1,
                    true));
            }
        });
        notifyState(State.DISCONNECTED);
    }

    public void stop() {
        if (!released) {
            notifyState(State.DISCONNECTED);
        }
    }

    public void release() {
        for (Device device : attachedDevices) {
            if (device instanceof SurfaceSource) {
                ((SurfaceSource) device).release();
            }
        }
        attachedDevices.clear();
        released = true;
        notifyState(State.INVALID);
    }

    public void attachDevice(Device.Descriptor descriptor, Callback<Device> onAttached) {
        Device device = createDevice(descriptor);
        attachedDevices.add(device);
        mainHandler.post(() -> onAttached.op(device));
    }

    public void detachDevice(Device device) {
        attachedDevices.remove(device);
        mixer.unbind(device);
    }

    /** Swaps an attached device for a new one, keeping the old one's mixer slot. */
    public void exchangeDevices(Device oldDevice, Device.Descriptor newDescriptor, Callback<Device> onExchanged) {
        Device device = createDevice(newDescriptor);
        String slot = mixer.slotOf(oldDevice);
        detachDevice(oldDevice);
        attachedDevices.add(device);
        if (slot != null) {
            mixer.bind(device, slot);
        }
        mainHandler.post(() -> onExchanged.op(device));
    }

    /** Runs once the device operations posted so far have completed. */
    public void awaitDeviceChanges(Runnable onComplete) {
        mainHandler.post(onComplete);
    }

    public SurfaceSource createImageInputSource() {
        SurfaceSource source = new SurfaceSource(context, configuration.video.getWidth(), configuration.video.getHeight());
        attachedDevices.add(source);
        return source;
    }

    /** System audio capture needs the encoder's audio path, so no device is created. */
    public void createSystemAudioSource(MediaProjection projection, Callback<List<Device>> onCreated) {
        mainHandler.post(() -> onCreated.op(Collections.emptyList()));
    }

    /** The session's composed preview, or null before any image device is bound. */
    public ImagePreviewView getPreviewView() {
        for (Device device : attachedDevices) {
            if (device instanceof ImageDevice && mixer.slotOf(device) != null) {
                return ((ImageDevice) device).getPreviewView(BroadcastConfiguration.AspectMode.FIT);
            }
        }
        return null;
    }

    /** Tests the connection to an ingest server; without a transport the result is an error. */
    public BroadcastSessionTest recommendedVideoSettings(String endpoint, String streamKey, Callback<BroadcastSessionTest.Result> onResult) {
        if (released) {
            return null;
        }
        BroadcastSessionTest test = new BroadcastSessionTest();
        mainHandler.post(() -> onResult.op(new BroadcastSessionTest.Result(
            BroadcastSessionTest.Status.ERROR,
            Collections.emptyList(),
            new BroadcastException(BroadcastException.ErrorType.ERROR_NOT_SUPPORTED, "No connection tester in this build", 0, -1, false))));
        return test;
    }

    private Device createDevice(Device.Descriptor descriptor) {
        switch (descriptor.type) {
            case MICROPHONE:
            case SYSTEM_AUDIO:
            case USER_AUDIO:
                return new AudioDevice(descriptor);
            default:
                return new ImageDevice(context, descriptor);
        }
    }

    private void notifyState(State state) {
        if (listener != null) {
            mainHandler.post(() -> listener.onStateChanged(state));
        }
    }

    /** Binds devices to named slots of the configuration's mixer. */
    public static final class Mixer {
        private final java.util.Map<Device, String> bindings = new java.util.LinkedHashMap<>();

        public boolean bind(Device device, String slotName) {
            if (device == null) {
                return false;
            }
            bindings.put(device, slotName);
            return true;
        }

        public boolean unbind(Device device) {
            return bindings.remove(device) != null;
        }

        String slotOf(Device device) {
            return bindings.get(device);
        }
    }
}
