// Stand-in for the ImagePicker library (not served): start() asks the system for an image of the
// given mime types; getFilePath(result) copies the picked image into the app's cache, cropped to
// a square if asked, scaled within maxResultSize and compressed to at most the given KB, and
// returns the file's path.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePicker {

    companion object {
        const val REQUEST_CODE = 2404
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"

        private var appContext: Context? = null
        private var request = Builder.Options()

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        /** The path of the processed copy of the picked image, or null if none can be made. */
        @JvmStatic
        fun getFilePath(data: Intent?): String? {
            val uri = data?.data ?: return null
            val context = appContext ?: return null
            return try {
                val source = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
                val file = File(context.cacheDir, "image_picker/IMG_${System.currentTimeMillis()}.jpg")
                file.parentFile?.mkdirs()
                file.writeBytes(process(source, request))
                file.absolutePath
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

        private fun process(source: Bitmap, options: Builder.Options): ByteArray {
            var bitmap = source
            if (options.cropSquare) {
                val side = minOf(bitmap.width, bitmap.height)
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
            }
            if (options.maxWidth > 0 && options.maxHeight > 0 &&
                (bitmap.width > options.maxWidth || bitmap.height > options.maxHeight)) {
                val scale = minOf(options.maxWidth.toFloat() / bitmap.width, options.maxHeight.toFloat() / bitmap.height)
                bitmap = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
            }
            var quality = 100
            while (true) {
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                if (options.maxSizeKb <= 0 || out.size() <= options.maxSizeKb * 1024 || quality <= 10) return out.toByteArray()
                quality -= 10
            }
        }
    }

    class Builder(private val activity: Activity) {
        internal class Options {
            var mimeTypes: Array<String> = emptyArray()
            var cropSquare = false
            var maxSizeKb = 0
            var maxWidth = 0
            var maxHeight = 0
        }

        private val options = Options()

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { options.mimeTypes = mimeTypes }

        /**
         * This stub center-crops to a square without asking (a 400×300 image becomes its middle
         * 300×300), while the library opens a crop screen fixed to a 1:1 ratio.
         */
        fun cropSquare(): Builder = apply { options.cropSquare = true }

        fun compress(maxSize: Int): Builder = apply { options.maxSizeKb = maxSize }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            options.maxWidth = width
            options.maxHeight = height
        }

        fun start(reqCode: Int = REQUEST_CODE) {
            appContext = activity.applicationContext
            // The options sit in a shared field, so getFilePath applies those of the latest
            // start(), while the library keeps each request's options with that request.
            request = options
            // Only a gallery pick is offered, while the library by default first lets the user
            // choose between camera and gallery.
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            if (options.mimeTypes.isNotEmpty()) intent.putExtra(Intent.EXTRA_MIME_TYPES, options.mimeTypes)
            activity.startActivityForResult(intent, reqCode)
        }
    }
}
