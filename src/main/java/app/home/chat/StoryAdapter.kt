/*
 * Binds ChatPosition items to story cells: position 0 is always the "your story" cell with a
 * tinted plus icon and no click action, and each later position shows its chat's avatar and name
 * and reports clicks through StoryItemClickListener. Each item's position field doubles as the
 * view type and is inflated directly as a layout resource, so it must hold a layout id.
 */
package app.home.chat

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.model.ChatPosition
import app.listener.ViewClickListener
import com.makeramen.roundedimageview.RoundedImageView
import com.messager.fake.chat.free.R
import com.squareup.picasso.Picasso
import java.io.File

class StoryAdapter(val context: Context, private val items: List<ChatPosition>?, val listener: ViewClickListener) :
    RecyclerView.Adapter<StoryAdapter.StoryViewHolder>() {

    /**
     * The theme's primary text color, resolved once and white if it cannot be read; it tints the
     * plus icon.
     */
    private val textColor: Int
    /**
     * 10 dp in pixels, for example 20 px at density 2.0.
     */
    private val padding: Float

    init {
        var typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        val typedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.textColorPrimary))
        textColor = typedArray.getColor(0, Color.WHITE)
        // The TypedArray must not be used after recycle.
        typedArray.recycle()

        padding = 10 * context.resources.displayMetrics.density
    }

    override fun getItemCount(): Int {
        // A null list shows no cells.
        return if (items != null) {
            items.size
        } else 0
    }

    override fun getItemViewType(position: Int): Int {
        // This value is used as the view type and then as the layout id in onCreateViewHolder.
        return items!![position].position
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {

        val item = items!![position]
        // Your story
        if (position == 0) {
            holder.avatar.setImageResource(R.drawable.plus)
            holder.avatar.setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
            holder.onlineBadge.visibility = View.GONE
            holder.avatar.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            holder.nameText.text = context.getText(R.string.home_your_story)
            holder.rootLayout.setOnClickListener(null)
        } else {
            holder.avatar.setPadding(0, 0, 0, 0)
            holder.onlineBadge.visibility = View.VISIBLE

            // Every cell after the first requires a chat.
            val chat = item.chat!!

            // The avatar is a file path; Picasso loads it asynchronously and shows the default
            // icon while loading and on error.
            if (!TextUtils.isEmpty(chat.avatar)) {
                val request = Picasso.get()
                    .load(File(chat.avatar!!))
                request.noFade()
                request.placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default)
                request.into(holder.avatar, null)
            } else {
                holder.avatar.setImageResource(R.drawable.ic_user_default)
            }

            holder.avatar.clearColorFilter()
            // The listener captures the position bound here.
            holder.rootLayout.setOnClickListener(StoryItemClickListener(holder, position))
            holder.nameText.text = chat.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the layout resource id taken from the item.
        val view = layoutInflater.inflate(viewType, parent, false)
        return StoryViewHolder(view)
    }

    inner class StoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: StoryAdapter = this@StoryAdapter
        internal var avatar: RoundedImageView
        internal var onlineBadge: RoundedImageView
        internal var nameText: TextView
        internal var rootLayout: View

        init {
            avatar = itemView.findViewById(R.id.myImageViewFriendIcon)
            onlineBadge = itemView.findViewById<RoundedImageView>(R.id.myImageViewOnline)
            nameText = itemView.findViewById<TextView>(R.id.myTextViewName)
            rootLayout = itemView.findViewById<View>(R.id.myLayoutRoot)
        }
    }
}
