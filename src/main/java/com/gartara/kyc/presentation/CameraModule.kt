/*
 * Binds the CameraAgent abstraction to a CameraXAgent built from the graph's Context.
 */
package com.gartara.kyc.presentation

import android.content.Context
import com.gartara.kyc.presentation.collectverification.camera.CameraXAgent
import com.gartara.kyc.presentation.collectverification.camera.base.CameraAgent
import dagger.Module
import dagger.Provides

/** dagger module to provide CameraAgent */
@Module
internal class CameraModule {

    @Provides
    fun provideCameraAgent(context: Context): CameraAgent {
        // The provider has no scope annotation, so each injection of CameraAgent gets a fresh
        // CameraXAgent.
        return CameraXAgent(context)
    }
}
