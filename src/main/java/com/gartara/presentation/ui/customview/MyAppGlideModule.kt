/*
 * Declares the app's Glide module; it overrides nothing, so Glide keeps its default settings.
 */
package com.gartara.presentation.ui.customview

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
