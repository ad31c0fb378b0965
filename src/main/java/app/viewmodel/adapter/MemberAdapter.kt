/*
 * Turns `users` into tiles of `item_group_member`. `onCreateViewHolder` inflates a row in the
 * activity's context, and `MemberViewHolder` looks up its four views once. `onBindViewHolder`
 * fills those views for one position. The tile and its delete button send the same position to
 * `listener`, so the listener must tell them apart by the view it receives. Index 0 always shows
 * the plus icon, whatever its avatar holds, but its name is still shown.
 */
package app.viewmodel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import com.makeramen.roundedimageview.RoundedImageView
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.User
import com.obtefen.fakechat.ui.MainActivity
import com.squareup.picasso.Picasso
import java.io.File

/**
 * The group's members in a row: position 0 is the "add member" tile, every other tile a member
 * with its delete button. Taps report the tapped view (the tile or its delete button) and position.
 */
class MemberAdapter(
    val activity: MainActivity,
    private val users: List<User>,
    val listener: ViewClickListener
) : RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        MemberViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_group_member, parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // `users` must hold an entry at index 0, because the add tile reads its name from it.
        val user = users[position]
        holder.nameText.text = user.name
        if (position == 0) {
            holder.avatar.setImageResource(R.drawable.plus)
        } else if (!user.avatar.isNullOrEmpty()) {
            // The avatar is a local file path. Picasso shows the default icon while the file loads
            // and also if it cannot be decoded.
            Picasso.get().load(File(user.avatar!!)).fit().centerCrop()
                .placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default).into(holder.avatar)
        } else {
            holder.avatar.setImageResource(R.drawable.ic_user_default)
        }
        // This is set on every bind because holders are recycled: a holder reused from a member
        // tile for position 0 must hide its delete button again.
        holder.deleteButton.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.root.setOnClickListener { listener.onItemClick(it, position) }
        holder.deleteButton.setOnClickListener { listener.onItemClick(it, position) }
    }

    class MemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: View = itemView.findViewById(R.id.myLayoutRoot)
        val avatar: RoundedImageView = itemView.findViewById(R.id.myImageViewFriendIcon)
        val nameText: TextView = itemView.findViewById(R.id.myTextViewName)
        val deleteButton: ImageButton = itemView.findViewById(R.id.myImageButtonDelete)
    }
}
