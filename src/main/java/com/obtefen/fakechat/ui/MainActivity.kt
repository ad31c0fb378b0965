/*
 * Hosts the navigation graph and sends image picking, cropping and permission results to whichever
 * fragment the nav host is showing. Picking runs as a chain. checkPermissionsAndPick either
 * requests AppConfig.PERMISSIONS with code 134 or, once they are granted, shows a disclaimer or
 * calls openImagePicker. The gallery answers with code 3, and onActivityResult passes the picked
 * Uri on to CropImageActivity. The crop result is then applied to the current fragment according
 * to its type. onRequestPermissionsResult reruns the step that waited for a permission. onCreate
 * also picks the theme, starts an ad loader and builds the exit rate dialog.
 */
package com.obtefen.fakechat.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.obtefen.fakechat.config.AppConfig
import app.chat.core.ui.BaseMainActivity
import app.message.chat.listeners.CancelClickListener
import app.chat.core.ui.DisclaimerAgreeListener
import app.splash.ExitClickListener
import app.chat.core.ui.RateLaterListener
import app.chat.core.ui.RateNowListener
import app.chat.user.BaseChatFragment
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.library.permission.util.PermissionHelper
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.homechat.HomeFragment
import com.obtefen.fakechat.ui.main.MainFragment
import com.obtefen.fakechat.ui.message.addchat.AddOrEditMessageFragment
import com.obtefen.fakechat.ui.message.chat.MessageFragment
import com.obtefen.fakechat.ui.owner.FriendAndGroupInforFragment
import com.obtefen.fakechat.ui.owner.ProfileFragment
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImage
import sdk.ads.data.DataCenterSharef
import sdk.ads.view.base.FirstLaunchAdLoader
import sdk.ads.view.base.ResumeAdLoader
import sdk.ads.view.dialog.RateDialog
import java.io.File
import java.io.FileInputStream
import toast.ToastHelper

class MainActivity : BaseMainActivity() {

    /**
     * Set at the end of onCreate and null before that.
     */
    var rateDialog: RateDialog? = null

    /**
     * Entry point for choosing an image. The visible screen is taken as the first child of the nav
     * host's fragment manager. On the friend/group info and profile screens, a disclaimer dialog
     * comes first and its agree listener takes over. Any other screen goes straight to the
     * gallery. If there is no current fragment, nothing happens.
     */
    fun checkPermissionsAndPick() {
        // Without the permissions, this requests them with code 134. onRequestPermissionsResult
        // then calls back into this method, or into MainFragment.openGallery, once they are
        // granted.
        if (PermissionHelper.hasPermissions(this, *AppConfig.PERMISSIONS)) {
            // Assumes the nav host holds at least one child fragment. The safe calls only cover a
            // missing nav host or child manager.
            val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.get(0)

            if (currentFragment != null) {
                if (currentFragment is FriendAndGroupInforFragment || currentFragment is ProfileFragment) {
                    val disclaimerMsg = getString(R.string.warning_disclainmer_message)
                    // The dialog style follows the same ChatTitleStore dark-mode flag that
                    // onCreate uses to pick the activity theme.
                    val dialogBuilder = AlertDialog.Builder(this, if (ChatTitleStore.getInstance(this).isDarkMode()) R.style.AlertDialogDark else R.style.AlertDialogLight)
                    dialogBuilder.setCancelable(true)
                    dialogBuilder.setTitle(R.string.warning_disclainmer_title)
                    dialogBuilder.setMessage(disclaimerMsg)
                    // The final cancelable setting is false, so the dialog closes only through its
                    // cancel or agree button.
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.setNegativeButton(R.string.cancel_str, CancelClickListener())
                    dialogBuilder.setPositiveButton(R.string.agree_str, DisclaimerAgreeListener(this))
                    val dialog = dialogBuilder.create()
                    dialog.show()
                } else {
                    openImagePicker()
                }
            }
        } else ActivityCompat.requestPermissions(
            this,
            AppConfig.PERMISSIONS,
            134
        )
    }


    /**
     * Opens the gallery limited to JPEG and PNG through EXTRA_MIME_TYPES. The pick comes back to
     * onActivityResult with request code 3, which hands it to the cropper.
     */
    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(
            intent,
            3
        )
    }

    /**
     * Handles two request codes. Code 3 carries the gallery pick and starts the crop screen.
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE carries the cropped file, whose path is applied to the
     * visible fragment according to its type. The result code itself is never checked. For the
     * first three fragment types, a null data intent shows an error toast instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // cropped image returned by CropImageActivity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            if (fragment != null) {
                // The branches are tested in order, so the BaseChatFragment branch runs only for
                // fragments that are none of the three types above it.
                val curFrag: Fragment? = fragment.childFragmentManager.fragments[0]
                if (curFrag != null) {
                    if (curFrag is FriendAndGroupInforFragment) {
                        curFrag.run {
                            if (data != null) {
                                val result = CropImage.getActivityResult(data)
                                // This is the local file path of the cropped image. The !! throws
                                // if the result Uri has no path.
                                val filePath = result.uri.path!!
                                val memberDialog = memberDialog
                                // If the member dialog is attached and not hidden or being
                                // removed, the new avatar goes to that dialog. Otherwise it
                                // becomes the chat's own avatar.
                                if (memberDialog != null && memberDialog.dialog != null && !memberDialog.isHidden && !memberDialog.isRemoving)
                                    memberDialog.updateAvatar(filePath)
                                else {
                                    // chatModel must already be set on the fragment, or the !!
                                    // throws.
                                    chatModel!!.avatar = filePath
                                    updateAvatar()
                                }
                            } else
                                ToastHelper.error(
                                    requireContext(),
                                    getString(R.string.msg_unsuccessful_try_again),
                                    Toast.LENGTH_SHORT
                                ).show()

                        }
                    } else if (curFrag is ProfileFragment) {
                        curFrag.run {
                            if (data != null) {
                                val result = CropImage.getActivityResult(data)
                                val filePath = result.uri.path!!
                                // The profile avatar is stored as a file path under KEY_avatar,
                                // and refreshAvatar is called afterwards to show it.
                                preference.save("KEY_avatar", filePath)
                                refreshAvatar()
                            } else
                                ToastHelper.error(
                                    requireContext(),
                                    getString(R.string.msg_unsuccessful_try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                        }
                    } else if (curFrag is AddOrEditMessageFragment) {
                        curFrag.run {
                            if (data != null) {
                                val result = CropImage.getActivityResult(data)
                                val filePath = result.uri.path!!
                                // Decodes the whole image only to read its size. decodeStream can
                                // return null, and in that case both sides become 0.
                                val bmp = FileInputStream(File(filePath)).use { BitmapFactory.decodeStream(it) }
                                val width = bmp?.width ?: 0
                                val height = bmp?.height ?: 0
                                val ratioPhotoStr = getString(R.string.photo_ratio_format)
                                // Stores the size as text through photo_ratio_format. For example,
                                // a 1080x1350 crop fills the format with 1080 and 1350. If either
                                // side is 0, the values 10 and 12 are used instead.
                                val ratioStr =
                                    if (width > 0 && height > 0) String.format(
                                        ratioPhotoStr,
                                        width,
                                        height
                                    ) else String.format(ratioPhotoStr, 10, 12, height)
                                // The message content becomes the image path and extra holds the
                                // size text. updateViews then redraws the form from
                                // curMessageModel.
                                curMessageModel.content = filePath
                                curMessageModel.extra = ratioStr
                                updateViews()
                            } else
                                ToastHelper.error(
                                    requireContext(),
                                    getString(R.string.msg_unsuccessful_try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                        }
                    } else if (curFrag is BaseChatFragment) {
                        curFrag.handleCropResult(data)
                    }
                }
            }
        } else if (requestCode == 3) {
            // 3: image picked from the gallery, pass it on to the cropper
            val fragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            // Does nothing when the pick was cancelled or returned no Uri.
            if (fragment != null && data != null && data.data != null) {
                val selectedImage: Uri = data.data!!
                // Uses the default crop options, which are validated before they go into the
                // bundle.
                val options = CropImageOptions()
                options.validate()
                val intent = Intent()
                intent.setClass(this, CropImageActivity::class.java)

                // The source Uri and the options travel together inside one bundle under
                // CROP_IMAGE_EXTRA_BUNDLE. The cropped result returns with
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE to the branch above.
                val bundle = Bundle()
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, selectedImage)

                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options)

                intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle)
                startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            }
        }

    }

    /**
     * Lazy because the nav controller can be found only after setContentView. The graph's start
     * destination is treated as top level.
     */
    private val appBarConfiguration by lazy { AppBarConfiguration(findNavController(R.id.nav_host_fragment).graph) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView so that the views inflate
        // with the dark or light style.
        setTheme(if (ChatTitleStore.getInstance(this).isDarkMode()) R.style.AppThemeDark else R.style.AppThemeLight)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        //Install ad when loading app
        app.run {
            // A returning launch loads a resume ad only if more than 600000 ms (10 minutes) have
            // passed since lastShownTime. For example, 9 minutes later showNextScreen runs at
            // once. A first launch always uses FirstLaunchAdLoader.
            if (isReturning) {
                val now = System.currentTimeMillis()
                if (now - lastShownTime > 1000 * 60 * 10) {
                    adLoader = ResumeAdLoader(this@MainActivity)
                    loadAd()
                } else showNextScreen()
            } else {
                adLoader = FirstLaunchAdLoader(this@MainActivity)
                loadAd()
            }
        }
        // The light-status-bar flag needs API 23 (M) or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark mode clears only the light-status-bar bit and keeps the other visibility flags.
            // Light mode assigns that bit alone, which drops any other flags.
            if (ChatTitleStore.getInstance(this).isDarkMode()) {
                // Use light status bar icons
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                // Use dark status bar icons
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        // userInfo is read once here and handed to the rate-now listener.
        val dataCenterSharef = DataCenterSharef.getInstance(this)
        val userInfo = dataCenterSharef.userInfo
        // Builds the exit dialog with three actions: later with the default listener, exit, and
        // rate now.
        val builder =
            RateDialog.Builder(this).setTitle(getString(R.string.exit_app))
                .setMessage(getString(R.string.rate_me))
                .setLaterListener(
                    getString(R.string.cancel),
                    RateLaterListener
                ) //Init with default listener
                .setExitListener(getString(R.string.exit), ExitClickListener(this))
                .setRateListener(
                    getString(R.string.rate_now), RateNowListener(
                        this,
                        userInfo
                    )
                )
        rateDialog = RateDialog(builder)
    }

    /**
     * Reruns the action that was waiting on a permission. Every entry must be granted, so an empty
     * result, as when the request is interrupted, counts as denied and shows a toast. Code 124
     * captures the visible message or home layout through captureView. Code 134 opens
     * MainFragment's gallery or repeats checkPermissionsAndPick, which now passes its permission
     * check.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            if (requestCode == 124) {
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                if (fragment != null) {
                    val curFrag: Fragment? = fragment.childFragmentManager.fragments[0]
                    if (curFrag != null) {
                        if (curFrag is MessageFragment) {
                            curFrag.hideKeyboard()
                            curFrag.run {
                                // binding!! throws if the fragment's view binding is no longer
                                // set.
                                mainActivity.captureView(binding!!.myLayoutRoot, false)
                            }
                        } else if (curFrag is HomeFragment) {
                            curFrag.run {
                                mainActivity.captureView(binding!!.myLayoutRoot, false)
                            }
                        }
                    }
                }
            } else if (requestCode == 134) {
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                if (fragment != null) {
                    val curFrag: Fragment? = fragment.childFragmentManager.fragments[0]
                    if (curFrag != null) {
                        // MainFragment has its own gallery path. Other screens go back through
                        // checkPermissionsAndPick to get the disclaimer or the picker.
                        if (curFrag is MainFragment) {
                            curFrag.openGallery()
                        } else checkPermissionsAndPick()
                    }
                }
            }
        } else ToastHelper.error(this, getString(R.string.grant_permission), Toast.LENGTH_SHORT).show()
    }

    /**
     * Navigates up within the nav graph using the same appBarConfiguration. It returns false when
     * there is nothing to go back to, for example on the start destination.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration)
    }
}
