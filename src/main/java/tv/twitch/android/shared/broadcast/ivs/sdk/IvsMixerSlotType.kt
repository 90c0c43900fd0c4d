/*
 * Defines four fixed mixer slots, each with a name, and turns each one into an IVS mixer slot
 * configuration. The configuration sets the slot's layer order and, for three of the slots, a
 * preferred input device.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk

import com.amazonaws.ivs.broadcast.BroadcastConfiguration
import com.amazonaws.ivs.broadcast.Device

sealed class IvsMixerSlotType(val name: String) {

    object Default : IvsMixerSlotType("system_capture")

    object SceneOverlay : IvsMixerSlotType("scene_overlay")

    object Microphone : IvsMixerSlotType("microphone")

    object Camera : IvsMixerSlotType("camera")

    companion object

    fun toMixerSlot(): BroadcastConfiguration.Mixer.Slot {
        return BroadcastConfiguration.Mixer.Slot.with {
            it.name = name

            // Layer order: Camera at 2 sits above SceneOverlay at 1, which sits above Default and
            // Microphone at 0. SceneOverlay is the only slot with no preferred input.
            when (this) {
                Default -> {
                    it.zIndex = 0
                    it.preferredAudioInput = Device.Descriptor.DeviceType.SYSTEM_AUDIO
                }
                SceneOverlay -> {
                    it.zIndex = 1
                }
                Microphone -> {
                    it.zIndex = 0
                    it.preferredAudioInput = Device.Descriptor.DeviceType.MICROPHONE
                }
                Camera -> {
                    it.zIndex = 2
                    it.preferredVideoInput = Device.Descriptor.DeviceType.CAMERA
                }
            }
            // The lambda returns the slot it was given after setting it up, and that slot is what
            // toMixerSlot returns.
            it
        }
    }
}
