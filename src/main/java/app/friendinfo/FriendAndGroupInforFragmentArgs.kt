/*
 * Holds the two navigation arguments for the friend and group info screen and rebuilds them from a
 * Bundle, using the defaults when a key is missing.
 */
package app.friendinfo

import android.os.Bundle
import androidx.navigation.NavArgs

data class FriendAndGroupInforFragmentArgs(
    val newGroup: Boolean = false,
    val chatId: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendAndGroupInforFragmentArgs {
            bundle.setClassLoader(FriendAndGroupInforFragmentArgs::class.java.getClassLoader())
            val __newGroup: Boolean
            __newGroup = if (bundle.containsKey("newGroup")) {
                bundle.getBoolean("newGroup")
            } else {
                false
            }
            val __chatId: Int
            // Each key is checked first, so an absent chatId gives -1 rather than the 0 that
            // getInt would return.
            __chatId = if (bundle.containsKey("chatId")) {
                bundle.getInt("chatId")
            } else {
                -1
            }
            return FriendAndGroupInforFragmentArgs(__newGroup, __chatId)
        }
    }
}
