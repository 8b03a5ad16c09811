package com.gartara.kyc.presentation.collectverification.camera

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.gartara.kyc.LibManager
import com.gartara.kyc.presentation.collectverification.camera.base.CameraAgent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Suppress("deprecation")
internal class LegacyAgent(override val context: Context) : CameraAgent {

    private var _camera: Camera? = null
    private var _previewView: CameraPreview? = null

    override fun capture(callback: CameraAgent.ImageSavedCallback, file: File) {
        // The JPEG bytes are written to the file on the callback. Any failure, including a null
        // data array, is passed to onError instead of being thrown.
        _camera!!.takePicture(null, null, object : Camera.PictureCallback {
            override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
                try {
                    val fos = FileOutputStream(file)
                    fos.write(data)
                    fos.close()

                    callback.onImageSaved(file)
                } catch (t: Throwable) {
                    callback.onError(t)
                }
            }
        })
    }

    override fun configure(lifecycleOwner: LifecycleOwner, cameraContainer: ViewGroup)  {
        _camera = Camera.open(0).also {
            // A fixed 90 degree rotation is applied to the display and to the saved picture, which
            // assumes portrait use; updateOrientation is therefore a no-op.
            it.setDisplayOrientation(90)

            it.parameters = it.parameters.apply {
                setRotation(90)

                val focusModes = supportedFocusModes

                // Continuous picture focus is preferred, then auto. If neither is supported, the
                // camera's default mode is kept.
                when {
                    focusModes.contains(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                    -> focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    focusModes.contains(
                        Camera.Parameters.FOCUS_MODE_AUTO)
                    -> focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                }
            }

        }

        // The preview view starts the preview itself once its surface exists.
        this._previewView = CameraPreview(context, _camera!!).also {
            it.layoutParams = FrameLayout.LayoutParams(-1, -1)
        }

        cameraContainer.removeAllViews()
        cameraContainer.addView(_previewView)
    }

    override fun destroy() {
        _camera!!.release()
    }

    override fun start() {
        val camera = _camera ?: return
        camera.startPreview()
    }

    override fun stop() {
        val camera = _camera ?: return
        camera.stopPreview()

        // The torch is switched off on stop so it does not stay lit while paused.
        toggleFeature(CameraAgent.Feature.TORCH, false)
    }

    override fun toggleFeature(feature: CameraAgent.Feature, shouldEnable: Boolean) {
        val camera = _camera ?: return

        when (feature) {
            CameraAgent.Feature.TORCH -> {
                // Parameters are read, changed and written back as a whole, because Camera only
                // applies them on assignment.
                camera.parameters = camera.parameters.apply {
                    flashMode =
                        if (shouldEnable) Camera.Parameters.FLASH_MODE_TORCH
                        else Camera.Parameters.FLASH_MODE_OFF
                }

            }
        }
    }

    override fun validateHardware(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    override fun updateOrientation(orientation: Int){}

    @Suppress("deprecation")
    private class CameraPreview(
        context: Context,
        private val camera: Camera
    ) : SurfaceView(context), SurfaceHolder.Callback {

        init {
            holder.apply {
                addCallback(this@CameraPreview)

            }
        }

        /**
         * This picks the size whose height is closest to the view's shorter side, among sizes
         * whose width/height ratio is within 0.2 of the view's longer side over its shorter, as
         * the camera's sizes are landscape. For example, a 1080x1920 view has a ratio of 1.78, so
         * 1280x720 (ratio 1.78) matches and 640x480 (1.33) is rejected. If no size matches, the
         * ratio filter is dropped. It returns null only when sizes is null, or when the list is
         * empty.
         */
        private fun getOptimalPreviewSize(sizes: List<Camera.Size>?, width: Int, height: Int): Camera.Size? {
            val asepctRatioTolerance = 0.2
            val targetRatio = maxOf(width, height).toDouble() / minOf(width, height).toDouble()

            if (sizes == null)
                return null

            var optimalSize: Camera.Size? = null
            var minDiff = Double.MAX_VALUE
            var targetHeight = minOf(width, height)

            sizes.forEach { size ->
                val ratio = size.width.toDouble() / size.height.toDouble()
                if (Math.abs(ratio - targetRatio) > asepctRatioTolerance)
                    return@forEach

                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size.height - targetHeight.toDouble())
                }
            }

            if (optimalSize == null) {
                minDiff = Double.MAX_VALUE
                sizes.forEach { size ->
                    if (Math.abs(size.height - targetHeight) < minDiff) {
                        optimalSize = size
                        minDiff = Math.abs(size.height - targetHeight.toDouble())
                    }
                }
            }

            return optimalSize
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            val params = camera.parameters
            val supportedPreviewSizes = params.supportedPreviewSizes

            // The view's own measured size is used rather than the callback arguments.
            val previewSize = getOptimalPreviewSize(
                supportedPreviewSizes,
                this.width,
                this.height
            )

            if (previewSize != null) {
                params.setPreviewSize(previewSize.width, previewSize.height)
                // The picture size is set equal to the preview size where the camera supports it
                // for pictures, so captures match what is previewed; else it stays as it was.
                if (params.supportedPictureSizes?.contains(previewSize) == true)
                    params.setPictureSize(previewSize.width, previewSize.height)
            }

            // The preview is stopped while the parameters are written, as sizes cannot change
            // while it runs, then restarts. If no size fits, they are written back unchanged.
            this.camera.stopPreview()
            this.camera.parameters = params
            this.camera.startPreview()
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            try {
                this.camera.let {
                    it.setPreviewDisplay(holder)
                    it.startPreview()
                }
            } catch (exception: IOException) {
                // A preview display failure is only logged, so the view stays blank without
                // reporting an error.
                LibManager.Log.d("Error setting camera preview: " + exception.message)
            }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            this.camera.stopPreview()
        }
    }
}
