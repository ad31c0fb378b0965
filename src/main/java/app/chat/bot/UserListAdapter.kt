/*
 * Shows a list of User entries in the layout given by layoutId, each with an avatar, a name and a
 * mark on the user whose userId equals selectedId. How that mark looks depends on the layout:
 * item_member_portrait swaps the row background, and any other layout shows or hides the selected
 * icon. A click on a row reaches listener through UserClickListener, together with the row's
 * position.
 */
package app.chat.bot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import com.makeramen.roundedimageview.RoundedImageView
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.User
import com.squareup.picasso.Picasso
import java.io.File

/**
 * selectedId can be changed, but rows show the new selection only once they are bound again.
 */
class UserListAdapter(
    var selectedId: Int, private val users: List<User>?, val listener: ViewClickListener, private val layoutId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return users!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as UserViewHolder
        val currentUser = users!![position]
        // A non-empty avatar is a file path. Picasso shows the default icon while loading and on
        // failure, and a null or empty avatar skips loading.
        if (currentUser.avatar != null && currentUser.avatar!!.isNotEmpty()) {
            val path = File(currentUser.avatar!!)
            Picasso.get().load(path).fit()
                .placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default)
                .into(holder.avatar)
        } else {
            holder.avatar.setImageResource(R.drawable.ic_user_default)
        }
        if (selectedId == currentUser.userId) {
            // Any other layout must contain myImageButtonSelected, because selectedIcon is
            // dereferenced with !! below.
            if (layoutId == R.layout.item_member_portrait) {
                holder.rootLayout.setBackgroundResource(R.drawable.bg_stroke_rectangle_selected)
            } else {
                holder.selectedIcon!!.visibility = View.VISIBLE
            }
        } else {
            if (layoutId == R.layout.item_member_portrait) {
                holder.rootLayout.setBackgroundResource(R.drawable.bg_stroke_rectangle_normal)
            } else {
                holder.selectedIcon!!.visibility = View.GONE
            }
        }
        holder.nameView.text = currentUser.name
        holder.rootLayout.setOnClickListener(UserClickListener(holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return UserViewHolder(itemView, this)
    }

    class UserViewHolder(itemView: View, val adapter: UserListAdapter) :
        RecyclerView.ViewHolder(itemView) {

        var rootLayout: ConstraintLayout = itemView.findViewById(R.id.myLayoutRoot)
        var avatar: RoundedImageView = itemView.findViewById(R.id.myImageViewFriendIcon)
        var nameView: TextView = itemView.findViewById(R.id.myTextViewName)
        /**
         * Nullable because findViewById returns null when the inflated layout lacks this view.
         */
        var selectedIcon: ImageView? = itemView.findViewById(R.id.myImageButtonSelected)
    }

}
