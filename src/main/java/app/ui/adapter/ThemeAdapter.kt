/*
 * Shows theme color swatches, each the item_theme image tinted with one color, and marks the
 * selected one with a highlight background. The colors come from the themes array resource at
 * construction. onBindViewHolder tints the swatch and attaches a ThemeClickListener for its
 * position. It then sets or clears the highlight by comparing the position with selectedIndex.
 */
package app.ui.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.MainActivity

class ThemeAdapter(
    private val activity: MainActivity,
    colors: Array<Int>,
    private var selectedIndex: Int,
    val listener: ViewClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    private var colors: Array<Int> = colors

    init {
        // The colors always come from the themes array resource, replacing the passed ones
        val ints = activity.resources.getIntArray(R.array.themes)!!
        // getIntArray gives an IntArray, which is boxed here to match the Array<Int> field.
        this.colors = ints.toTypedArray()
        inflater = LayoutInflater.from(activity)
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as ThemeViewHolder
        // SRC_IN keeps the image's shape and replaces its pixels with the color.
        myViewHolder.image.setColorFilter(colors[position], PorterDuff.Mode.SRC_IN)
        myViewHolder.root.setOnClickListener(
            ThemeClickListener(
                myViewHolder,
                position
            )
        )
        // Both branches are needed because holders are recycled. A swatch that showed the
        // highlight must be reset to transparent when bound to another index.
        if (selectedIndex == position) myViewHolder.image.setBackgroundResource(R.drawable.bg_selected_theme) else myViewHolder.image.setBackgroundResource(
            R.color.transparent
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_theme, parent, false)
        return ThemeViewHolder(view)
    }

    inner class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout
        val image: ImageView
        val listener: ViewClickListener
            get() = this@ThemeAdapter.listener

        init {
            root = itemView.findViewById(R.id.myLayoutRoot)
            image = itemView.findViewById(R.id.myImageViewTheme)
        }
    }

}
