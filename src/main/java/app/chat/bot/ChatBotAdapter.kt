/*
 * Shows a list of AutoBotModel entries as rows, each drawn by its type with an icon or image and a
 * label, tinted with the chat's theme color. A touch on a row's touch area starts a drag through
 * touchHelper. Its SwipeCallback reports back through the SwipeContract methods here. A move
 * reorders items in place, while a swipe or the end of a gesture is passed on to
 * onSwipseAndMoveActionListener. In group chats each row also names its sender, looked up in users
 * by memberId.
 */
package app.chat.bot

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.data.model.AutoBotModel
import app.listener.ViewClickListener
import app.ui.binding.ItemChatBotBinding
import app.ui.message.swipe.SwipeCallback
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.User
import com.squareup.picasso.Picasso
import java.io.File

class ChatBotAdapter(private val context: Context, var chatModel: ChatModel,
                     private val items: MutableList<AutoBotModel>?,
                     listener: ViewClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeCallback.SwipeContract {

    /**
     * Group members are held here with memberId counted from 1, so memberId 3 reads users[2].
     * Sender names appear only after callers fill this list.
     */
    val users: MutableList<User> = ArrayList()
    /**
     * chatModel.theme is used as an index into these colors, so it must lie within the array's
     * bounds.
     */
    var themeColors = context.resources.getIntArray(R.array.themes)!!.toTypedArray()
    /**
     * Must be assigned before any swipe or clear callback arrives, since reading an unassigned
     * lateinit property throws.
     */
    lateinit var onSwipseAndMoveActionListener: OnSwipeAndMoveListener
    val touchHelper = ItemTouchHelper(SwipeCallback(this))

    class ChatBotViewHolder(var binding: ItemChatBotBinding, val adapter: ChatBotAdapter) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChatBotViewHolder
        // items must be non-null here and in every other method. A type outside 1 to 5 matches no
        // branch and leaves the row's image and text as they were.
        val type = items!![position].type
        // item types: 1 text, 2 like, 3 photo, 4 voice clip, 5 sticker
        when (type) {
            1 -> {
                holder.binding.textView.text = items[position].content
                holder.binding.imageView.setImageResource(R.drawable.text_box_outline)
                holder.binding.imageView.setColorFilter(
                    themeColors[chatModel.theme],
                    PorterDuff.Mode.SRC_IN
                )
            }

            2 -> {
                holder.binding.imageView.setImageResource(R.drawable.ic_like)
                holder.binding.textView.setText(R.string.chatbot_like)
                holder.binding.imageView.setColorFilter(
                    themeColors[chatModel.theme],
                    PorterDuff.Mode.SRC_IN
                )
            }

            3 -> {
                holder.binding.textView.setText(R.string.chatbot_photo)
                holder.binding.imageView.clearColorFilter()
                // For photos, content holds a file path, and the image is scaled to the view's
                // size and drawn untinted.
                val path = File(items[position].content)
                Picasso.get().load(path).fit().into(holder.binding.imageView)
            }

            4 -> {
                holder.binding.imageView.setImageResource(R.drawable.ic_voice)
                holder.binding.textView.setText(R.string.chatbot_voice_clip)
                holder.binding.imageView.setColorFilter(
                    themeColors[chatModel.theme],
                    PorterDuff.Mode.SRC_IN
                )
                holder.binding.imageView.clearColorFilter()
            }

            5 -> {
                val path = "file:///android_asset/" + items[position].content
                holder.binding.textView.setText(R.string.chatbot_sticker)
                holder.binding.imageView.clearColorFilter()
                Picasso.get().load(path).fit().centerInside().into(holder.binding.imageView)
            }
        }
        if (chatModel.isGroup) {
            val textViewFrom = holder.binding.myTextViewFrom
            textViewFrom.visibility = View.VISIBLE
            val format = context.getString(R.string.message_from_each_other)
            // When users is empty, the label is made visible but its text is not set.
            if (users.isNotEmpty())
                textViewFrom.text =
                    String.format(
                        format,
                        users[items[position].memberId - 1].name
                    )
        } else {
            val textViewFrom = holder.binding.myTextViewFrom
            textViewFrom.visibility = View.GONE
        }
        // A new listener is set on every bind, so the drag starts for the holder now showing this
        // position.
        holder.binding.touchArea.setOnTouchListener(ChatBotTouchListener(holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemChatBotBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_chat_bot,
            parent,
            false
        )
        return ChatBotViewHolder(binding, this)
    }

    /**
     * Only reports the position, and items is not changed here.
     */
    override fun onItemSwiped(position: Int) {
        if (onSwipseAndMoveActionListener != null) {
            onSwipseAndMoveActionListener.onItemSwiped(position)
        }
    }

    override fun onSwipeCleared() {
        if (onSwipseAndMoveActionListener != null) {
            onSwipseAndMoveActionListener.onDragFinished()
        }
    }

    /**
     * Rebuilds the item as a new AutoBotModel with the same fields and id, then removes it and
     * inserts it at toPosition. With [A, B, C], moving 0 to 2 gives [B, C, A].
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        val item = items!![fromPosition]
        val selectedModel =
            AutoBotModel(item.chatId, item.type, item.time, item.memberId, item.content, item.extra)
        selectedModel.id = item.id
        items.removeAt(fromPosition)
        items.add(toPosition, selectedModel)
        notifyItemMoved(fromPosition, toPosition)
    }

    interface OnSwipeAndMoveListener {
        fun onItemSwiped(position: Int)
        fun onDragFinished()
    }

}
