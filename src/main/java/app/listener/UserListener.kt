/*
 * Receives the selected user, or onDismiss when the picker is dismissed instead.
 */
package app.listener

import com.obtefen.fakechat.data.model.User

interface UserListener {
    fun onUserSelected(user: User)
    fun onDismiss()
}
