/*
 * Stand-in for the SDK's share helper (the SDK can't be had): an ACTION_SEND chooser for a text, or
 * for an image file (shared through its MediaStore entry, as a file Uri when it has none). Also
 * imported as share.core.helper.MediaShareHelper.
 */
package smarttools.bananaone.ui.helper.share

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import smarttools.bananaone.ui.helper.model.MediaType
import java.io.File

class ShareHelper(private val context: Context) {

    fun share(type: MediaType, content: String) {
        val intent = Intent(Intent.ACTION_SEND)
        if (type == MediaType.IMAGE) {
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, imageUri(content))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, content)
        }
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun imageUri(path: String): Uri {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=?", arrayOf(path), null)?.use {
            if (it.moveToFirst()) return ContentUris.withAppendedId(images, it.getLong(0))
        }
        return Uri.fromFile(File(path))
    }

    companion object {
        var instance: ShareHelper? = null

        @JvmStatic
        fun getInstance(context: Context?): ShareHelper =
            instance ?: ShareHelper(context!!.applicationContext).also { instance = it }
    }
}
