/*
 * Stand-in for the maker's permissions helper library (can't be had): true when every permission
 * is granted. Also imported as com.common.helper.utils.PermissionHelper,
 * app.shared.common.util.PermissionHelper and com.tools.permission.util.PermissionUtils.
 */
package com.library.permission.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionHelper {
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
