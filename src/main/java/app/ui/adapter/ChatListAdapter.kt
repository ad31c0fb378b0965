/*
 * Lists chats as item_list_friend rows, each with an avatar, a name and a delete button. Each bind
 * either loads the avatar from a local file path through Picasso or sets the default user
 * drawable. It also attaches a ChatRowClickListener to the row and a ChatDeleteClickListener to
 * the delete button. Both listeners call the same ViewClickListener.onItemClick with the row
 * index, so the receiver tells them apart by the clicked view.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import com.makeramen.roundedimageview.RoundedImageView
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.squareup.picasso.Picasso
import java.io.File

class ChatListAdapter(
    context: Context,
    private val chats: List<ChatModel>?,
    val listener: ViewClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // A null chat list throws here, as does the lookup in onBindViewHolder, so the list must
        // be passed non-null.
        return chats!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as ChatViewHolder
        val chatModel = chats!![position]
        // A null or empty avatar path falls back to the default user drawable. A non-empty path is
        // loaded as a File, with the default shown while loading and kept if the load fails.
        if (chatModel.avatar != null) {
            if (chatModel.avatar!!.isNotEmpty()) {
                val icon = Picasso.get().load(File(chatModel.avatar!!))
                icon.noFade()
                icon.placeholder(R.drawable.ic_user_default)
                icon.error(R.drawable.ic_user_default)
                // No callback is passed, and noFade above makes the image appear without Picasso's
                // fade-in.
                icon.into(myViewHolder.avatar, null)
            } else myViewHolder.avatar.setImageResource(R.drawable.ic_user_default)
        } else myViewHolder.avatar.setImageResource(R.drawable.ic_user_default)
        myViewHolder.nameText.text = chatModel.name
        myViewHolder.root.setOnClickListener(
            ChatRowClickListener(
                myViewHolder,
                position
            )
        )
        myViewHolder.deleteButton.setOnClickListener(
            ChatDeleteClickListener(
                myViewHolder,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_friend, parent, false)
        return ChatViewHolder(view)
    }

    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatar: RoundedImageView
        var nameText: TextView
        var root: ConstraintLayout
        var deleteButton: View
        val listener: ViewClickListener
            get() = this@ChatListAdapter.listener

        init {
            avatar = itemView.findViewById(R.id.myImageViewFriendIcon)
            nameText = itemView.findViewById(R.id.myTextViewName)
            root = itemView.findViewById(R.id.myLayoutRoot)
            deleteButton = itemView.findViewById(R.id.myImageButtonDelete)
            // Hidden from the start, so the delete listener set at bind gets taps only once the
            // button is made visible.
            deleteButton.visibility = View.GONE
        }
    }

}
