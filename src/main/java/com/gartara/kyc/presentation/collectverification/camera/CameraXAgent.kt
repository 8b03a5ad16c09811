/*
 * Shows a live back-camera preview and saves still pictures to files through CameraX. configure
 * puts a full-size PreviewView in the container and calls setupCamera, which later binds preview
 * and image-capture use cases to the lifecycle owner and feeds frames to that view. capture,
 * toggleFeature and updateOrientation act only on the bound use cases and camera, so they do
 * nothing until binding has finished. Capture results are written and reported on a single-thread
 * executor, which destroy shuts down.
 */
package com.gartara.kyc.presentation.collectverification.camera

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.gartara.kyc.presentation.collectverification.camera.base.CameraAgent
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class CameraXAgent(override val context: Context) : CameraAgent {

    private lateinit var _previewView: PreviewView

    private lateinit var _cameraExecutor: ExecutorService

    private var _camera: Camera? = null

    private var _previewUseCase: Preview? = null
    private var _imageCaptureUseCase: ImageCapture? = null

    private fun setupCamera(context: Context, lifecycleOwner: LifecycleOwner) {
        // The block is queued on the main thread, so setup completes after configure returns and
        // the fields stay null until the listener below has run.
        _previewView.post {
            // A repeated configure shuts the old executor before replacing it, so only one capture
            // thread stays live.
            if (::_cameraExecutor.isInitialized) _cameraExecutor.shutdown()
            _cameraExecutor = Executors.newSingleThreadExecutor()
            val providerFuture = ProcessCameraProvider.getInstance(context)

            // The listener runs on the main thread once the provider is ready, so get() returns
            // without blocking.
            providerFuture.addListener(Runnable {
                val cameraProvider = providerFuture.get()

                val lensFacing = CameraSelector.DEFAULT_BACK_CAMERA

                val previewUseCase = Preview.Builder()
                    .setTargetAspectRatio(0)
                    .build()

                this._previewUseCase = previewUseCase

                val imageCaptureUseCase = ImageCapture.Builder()
                    .setCaptureMode(0)
                    .setTargetAspectRatio(0)
                    .build()

                this._imageCaptureUseCase = imageCaptureUseCase

                // The provider is shared by the whole process, so use cases bound earlier,
                // including by a previous configure, are removed before the new group is bound.
                cameraProvider.unbindAll()

                this._camera = cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    lensFacing,
                    UseCaseGroup.Builder()
                        .addUseCase(previewUseCase)
                        .addUseCase(imageCaptureUseCase)
                        .build()
                )

                // The surface is attached after binding, and preview frames then appear in the
                // view.
                previewUseCase.setSurfaceProvider(_previewView.surfaceProvider)

            }, ContextCompat.getMainExecutor(context))

        }

    }

    /**
     * Empty, as the bound lifecycle owner starts and stops the camera.
     */
    override fun start() {
    }

    override fun stop() {
        // Stopping only turns the torch off and leaves the bound use cases as they are.
        toggleFeature(CameraAgent.Feature.TORCH, false)

    }

    override fun destroy() {
        if (::_cameraExecutor.isInitialized) _cameraExecutor.shutdown()
    }

    override fun capture(callback: CameraAgent.ImageSavedCallback, file: File) {
        // Before binding finishes, nothing is captured and the callback is never invoked.
        val imageCapture = _imageCaptureUseCase ?: return

        // Both callbacks run on the capture executor, not the main thread.
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            _cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    callback.onError(exception)

                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    callback.onImageSaved(file)
                }
            }
        )
    }

    override fun toggleFeature(feature: CameraAgent.Feature, shouldEnable: Boolean) {
        val camera = _camera ?: return

        when (feature) {
            CameraAgent.Feature.TORCH -> {
                // Devices without a flash unit leave the torch untouched.
                if (!camera.cameraInfo.hasFlashUnit()) {
                    return
                }

                camera.cameraControl.enableTorch(shouldEnable)

            }
        }
    }

    /**
     * The container's existing views are replaced by a preview that fills it, since -1 is
     * MATCH_PARENT.
     */
    override fun configure(lifecycleOwner: LifecycleOwner, cameraContainer: ViewGroup) {
        this._previewView = PreviewView(context).apply {
            layoutParams = FrameLayout.LayoutParams(-1, -1)
        }

        cameraContainer.removeAllViews()
        cameraContainer.addView(_previewView)

        setupCamera(context, lifecycleOwner)
    }

    /**
     * The call blocks until the camera provider is ready.
     */
    @Throws(CameraInfoUnavailableException::class, InterruptedException::class, ExecutionException::class)
    override fun validateHardware() =
        ProcessCameraProvider.getInstance(context).get().hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)

    override fun updateOrientation(orientation: Int){
        // The value is used as the capture rotation for later pictures and is ignored before
        // setup.
        _imageCaptureUseCase?.setTargetRotation(orientation) ?: return
    }
}
