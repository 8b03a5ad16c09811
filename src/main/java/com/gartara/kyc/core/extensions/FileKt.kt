/*
 * Decodes an image file into a Bitmap by reading its file Uri through the content resolver.
 */
package com.gartara.kyc.core.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File

fun File.readOutputFile(context: Context): Bitmap =
    MediaStore.Images.Media.getBitmap(
        context.contentResolver,
        Uri.fromFile(this)
    )
