/*
 * Shows stickers stored as files in the app's assets, one per cell inflated from item_theme. Each
 * bind builds an asset URL from the sticker's name and loads it with Picasso, scaled to fit the
 * image view. It also attaches a StickerClickListener that reports the clicked view and position
 * to the adapter's ViewClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.MainActivity
import com.squareup.picasso.Picasso

class StickerAdapter(
    private val activity: MainActivity,
    private var stickerNames: List<String>,
    val listener: ViewClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(activity)
    override fun getItemCount(): Int {
        return stickerNames.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as StickerViewHolder
        val imageUrl = "file:///android_asset/" + stickerNames[position]
        val imageLoader = Picasso.get().load(imageUrl)
        imageLoader.noFade()
        // fit() waits until the image view is measured, then resizes the bitmap to its size.
        imageLoader.fit()
        imageLoader.into(myViewHolder.image, null)
        myViewHolder.root.setOnClickListener(
            StickerClickListener(
                myViewHolder,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_theme, parent, false)
        return StickerViewHolder(view)
    }

    inner class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout
        val image: ImageView
        val listener: ViewClickListener
            get() = this@StickerAdapter.listener

        init {
            root = itemView.findViewById(R.id.myLayoutRoot)
            image = itemView.findViewById(R.id.myImageViewTheme)
        }
    }

}
