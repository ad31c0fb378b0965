/*
 * Runs a video-call screen where a photo of the user and one of the friend are chosen from the
 * gallery, and the layout can be captured or the call ended. A tap on either photo goes through
 * checkStoragePermission, which either shows a disclaimer dialog whose agree listener receives
 * that slot's request code, or requests AppConfig.PERMISSIONS. Picked images come back in
 * onActivityResult, where the request code decides which path field and image view receive the
 * file. The binding is created in onCreate, and every click listener needs it; it is unbound in
 * onDestroy.
 */
package com.obtefen.fakechat.ui.call

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.VideoCallBaseBinding
import app.chat.core.ui.call.AgreeClickListener
import app.chat.core.ui.BaseMainActivity
import app.message.chat.listeners.CancelClickListener
import com.obtefen.fakechat.config.AppConfig
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.library.permission.util.PermissionHelper
import com.messager.fake.chat.free.R
import com.squareup.picasso.Picasso
import java.io.File
import toast.ToastHelper

class VideoCallActivity : BaseMainActivity(), View.OnClickListener {

    /**
     * Data binding
     */
    private lateinit var binding: VideoCallBaseBinding
    /**
     * Absolute file path of the user's picked image, read from the MediaStore DATA column; it
     * stays null until a pick succeeds.
     */
    private var photoPath: String? = null

    private var friendPhotoPath: String? = null
    /**
     * The request codes keep the two picks apart in onActivityResult: 1290 fills the user's photo
     * and 1230 the friend's. permissionRequestCode only tags the runtime permission request.
     */
    private val photoRequestCode = 1290
    private val friendPhotoRequestCode = 1230
    private val permissionRequestCode = 12302

    /**
     * When every permission in AppConfig.PERMISSIONS is already granted, a disclaimer dialog
     * appears that cannot be dismissed, because the later setCancelable(false) call wins. Its
     * agree button gets an AgreeClickListener that carries requestCode. Otherwise the permissions
     * are requested under permissionRequestCode, and requestCode is not passed on.
     */
    private fun checkStoragePermission(requestCode: Int) {
        if (PermissionHelper.hasPermissions(this, *AppConfig.PERMISSIONS)) {
            val messageDisclaimerStorage = getString(R.string.warning_disclainmer_message)
            val builderDialog = AlertDialog.Builder(
                this,
                if (ChatTitleStore.getInstance(this).isDarkMode()) R.style.AlertDialogDark else R.style.AlertDialogLight
            )
            builderDialog.setCancelable(true)
            builderDialog.setTitle(R.string.warning_disclainmer_title)
            builderDialog.setMessage(messageDisclaimerStorage)
            builderDialog.setCancelable(false)
            builderDialog.setNegativeButton(R.string.cancel_str, CancelClickListener())
            builderDialog.setPositiveButton(R.string.agree_str, AgreeClickListener(this, requestCode))
            builderDialog.create().show()
        } else {
            ActivityCompat.requestPermissions(
                this,
                AppConfig.PERMISSIONS,
                permissionRequestCode
            )
        }
    }

    /**
     * Opens a picker for images, narrowed to JPEG and PNG through EXTRA_MIME_TYPES. The result
     * returns to onActivityResult tagged with requestCode, so the caller chooses which photo slot
     * is filled.
     */
    fun pickImage(requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks, and results with no data Uri, are ignored without any
        // message.
        if (RESULT_OK == resultCode) {
            if (data!!.data != null) {
                val selectedImage = data.data
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                // The content Uri is resolved to a file path by querying only the DATA column; a
                // null cursor means the query gave nothing, and a retry toast is shown.
                val cursor = contentResolver.query(selectedImage!!, filePathColumn, null, null, null)
                if (cursor == null) {
                    val message = getString(R.string.msg_unsuccessful_try_again)
                    ToastHelper.error(
                        appContext,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                } else cursor.use {
                    // use closes the cursor after either branch runs; only the first row is read.
                    cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                    // A negative index or an empty DATA value (an image with no file path) means
                    // no path can be read, and the user is asked to try again.
                    if (columnIndex < 0 || cursor.getString(columnIndex) == null) {
                        val message = getString(R.string.msg_unsuccessful_try_again)
                        ToastHelper.error(
                            appContext,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Example: a pick started with 1230 stores the path in friendPhotoPath,
                        // loads that file into imageFriendPhoto and hides myLayoutAddFriendPhoto.
                        // A code that matches neither slot changes nothing.
                        when (requestCode) {
                            photoRequestCode -> {
                                photoPath = cursor.getString(columnIndex)
                                Picasso.get()
                                    .load(File(photoPath))
                                    .into(binding.imagePhoto, null)
                                // Once an image fills the slot, its add-photo prompt layout is
                                // hidden.
                                binding.myLayoutAddPhoto.visibility = View.GONE
                            }
                            friendPhotoRequestCode -> {
                                friendPhotoPath = cursor.getString(columnIndex)
                                Picasso.get()
                                    .load(File(friendPhotoPath))
                                    .into(binding.imageFriendPhoto, null)
                                binding.myLayoutAddFriendPhoto.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each photo tap passes its own slot's request code to the permission check. Capture hands the
     * root layout to captureView from the base activity with false, and end call closes the
     * activity.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.myImageViewPhoto -> checkStoragePermission(photoRequestCode)

            R.id.myImageViewFriendPhoto -> checkStoragePermission(friendPhotoRequestCode)

            R.id.myImageButtonCapture -> {
                captureView(binding.myLayoutRoot, false)
            }
            R.id.myButtonEndCall -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners below can be attached only after setContentView has built the binding;
        // this activity handles all four clicks in onClick.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_call)
        binding.buttonEndCall.setOnClickListener(this)
        binding.buttonCapture.setOnClickListener(this)
        binding.imageFriendPhoto.setOnClickListener(this)
        binding.imagePhoto.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding releases the binding's hold on the views once the activity is destroyed.
        binding.unbind()
    }

}
