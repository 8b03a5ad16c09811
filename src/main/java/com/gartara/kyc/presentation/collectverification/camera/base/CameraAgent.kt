package com.gartara.kyc.presentation.collectverification.camera.base

import android.content.Context
import android.view.ViewGroup
import androidx.camera.core.CameraInfoUnavailableException
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.ExecutionException

/**
 * Interface responsible for all camera interactions
 * The aim is here is to abstract the camera API in order
 * to make the integration dynamic regardless of the system API used
 */
internal interface CameraAgent {
    /**
     * Exactly one of these is expected to be called for each capture request.
     */
    interface ImageSavedCallback {
        fun onImageSaved(file: File)
        fun onError(error: Throwable)
    }

    enum class Feature {
        TORCH
    }

    val context: Context

    /**
     * @throws CameraInfoUnavailableException when the CameraX initialization was not completed
     * @throws InterruptedException when interrupted while waiting for CameraX initialization
     * @throws ExecutionException when ListenableFuture computation throws an exception
     * @return Whether at least one camera is available on the device
     */
    @Throws(CameraInfoUnavailableException::class, InterruptedException::class, ExecutionException::class)
    fun validateHardware(): Boolean
    /**
     * Binds the camera to the lifecycle owner and places its preview inside the container.
     */
    fun configure(lifecycleOwner: LifecycleOwner, container: ViewGroup)
    fun start()
    fun stop()
    /**
     * Turns the feature on when isActive is true and off when it is false.
     */
    fun toggleFeature(feature: Feature, isActive: Boolean)
    /**
     * The captured image is written to the given file, which is then passed to onImageSaved.
     */
    fun capture(callback: ImageSavedCallback, file: File)
    fun updateOrientation(orientation: Int)
    fun destroy()
}
