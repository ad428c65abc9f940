// Stand-in for WebRTC's camera classes (stubs/webrtc, see README): both enumerators list one front
// and one back camera, and the capturer they create keeps its state (initialised, capturing,
// capture format, current camera, disposed) and reports start and stop to its observer. It
// captures no frames.
package org.webrtc

import android.content.Context

/**
 * Gives two fixed names and no capture formats, where WebRTC's enumerators list the device's real
 * cameras.
 */
open class Camera2Enumerator(@Suppress("unused") private val context: Context) : CameraEnumerator {
    override fun getDeviceNames(): Array<String> = STAND_IN_CAMERAS.copyOf()
    override fun isFrontFacing(deviceName: String): Boolean = deviceName == STAND_IN_CAMERAS[0]
    override fun isBackFacing(deviceName: String): Boolean = deviceName == STAND_IN_CAMERAS[1]
    override fun getSupportedFormats(deviceName: String): List<CameraEnumerationAndroid.CaptureFormat> = emptyList()
    override fun createCapturer(deviceName: String, eventsHandler: CameraVideoCapturer.CameraEventsHandler?): CameraVideoCapturer =
        StandInCameraCapturer(deviceName, eventsHandler)
}

/**
 * The texture flag is ignored here.
 */
open class Camera1Enumerator(@Suppress("unused") private val captureToTexture: Boolean) : CameraEnumerator {
    override fun getDeviceNames(): Array<String> = STAND_IN_CAMERAS.copyOf()
    override fun isFrontFacing(deviceName: String): Boolean = deviceName == STAND_IN_CAMERAS[0]
    override fun isBackFacing(deviceName: String): Boolean = deviceName == STAND_IN_CAMERAS[1]
    override fun getSupportedFormats(deviceName: String): List<CameraEnumerationAndroid.CaptureFormat> = emptyList()
    override fun createCapturer(deviceName: String, eventsHandler: CameraVideoCapturer.CameraEventsHandler?): CameraVideoCapturer =
        StandInCameraCapturer(deviceName, eventsHandler)
}

private val STAND_IN_CAMERAS = arrayOf("front", "back")

internal class StandInCameraCapturer(
    @Volatile var cameraName: String,
    private val eventsHandler: CameraVideoCapturer.CameraEventsHandler?,
) : CameraVideoCapturer {
    private var observer: CapturerObserver? = null
    @Volatile var isCapturing = false
        private set
    @Volatile var format: Triple<Int, Int, Int>? = null
        private set
    @Volatile var isDisposed = false
        private set

    override fun initialize(helper: SurfaceTextureHelper?, context: Context?, capturerObserver: CapturerObserver?) {
        observer = capturerObserver
    }

    override fun startCapture(width: Int, height: Int, framerate: Int) {
        check(!isDisposed) { "capturer disposed" }
        format = Triple(width, height, framerate)
        isCapturing = true
        eventsHandler?.onCameraOpening(cameraName)
        // Reports a successful start at once and delivers no frames, where WebRTC opens the camera
        // first.
        observer?.onCapturerStarted(true)
    }

    override fun stopCapture() {
        if (!isCapturing) return
        isCapturing = false
        observer?.onCapturerStopped()
        eventsHandler?.onCameraClosed()
    }

    override fun changeCaptureFormat(width: Int, height: Int, framerate: Int) {
        format = Triple(width, height, framerate)
    }

    override fun dispose() {
        stopCapture()
        isDisposed = true
    }

    override fun isScreencast(): Boolean = false

    override fun switchCamera(switchEventsHandler: CameraVideoCapturer.CameraSwitchHandler?) {
        switchCamera(switchEventsHandler, STAND_IN_CAMERAS.first { it != cameraName })
    }

    // Accepts any name, even while stopped, and always reports done, where WebRTC reports an
    // error.
    override fun switchCamera(switchEventsHandler: CameraVideoCapturer.CameraSwitchHandler?, cameraName: String) {
        this.cameraName = cameraName
        switchEventsHandler?.onCameraSwitchDone(cameraName == STAND_IN_CAMERAS[0])
    }
}
