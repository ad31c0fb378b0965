/*
 * Passes a click on a user row to UserListAdapter's listener, with the position fixed at creation.
 */
package app.chat.bot

import android.view.View

class UserClickListener(private val holder: UserListAdapter.UserViewHolder, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (holder.adapter.listener != null) holder.adapter.listener?.onItemClick(view!!, position)
    }
}
