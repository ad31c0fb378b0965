/*
 * Shows a fixed list of ActionModel entries as rows inflated from item_action, each with the
 * entry's title and icon. onCreateViewHolder builds an ActionViewHolder that looks up its views
 * once. onBindViewHolder then fills those views and gives the row's root an ActionClickListener
 * for that position. The listener reaches the adapter's ViewClickListener through the holder, so a
 * tap reports the clicked view and row index to the adapter's listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.model.ActionModel
import app.listener.ViewClickListener
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.MainActivity

class ActionAdapter(
    private val activity: MainActivity,
    private val actionModels: List<ActionModel>,
    val listener: ViewClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once from the activity and reused for every row inflation.
     */
    private val inflater = LayoutInflater.from(activity)
    override fun getItemCount(): Int {
        return actionModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an ActionViewHolder.
        val myViewHolder = holder as ActionViewHolder
        myViewHolder.title.text = actionModels[position].title
        myViewHolder.icon.setImageResource(actionModels[position].icon)
        // A new listener is set on each bind, replacing the one left from the row's previous item
        // when the view is recycled.
        myViewHolder.root.setOnClickListener(
            ActionClickListener(
                myViewHolder,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_action, parent, false)
        return ActionViewHolder(view)
    }

    inner class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: LinearLayout
        val title: TextView
        val icon: ImageView
        /**
         * Forwards to the adapter's listener so click objects that hold only the holder can reach
         * it.
         */
        val listener: ViewClickListener
            get() = this@ActionAdapter.listener

        init {
            root = itemView.findViewById(R.id.myLayoutRoot)
            title = itemView.findViewById(R.id.myTextViewTitle)
            icon = itemView.findViewById(R.id.myImageViewIcon)
        }
    }

}
