/*
 * Fills one section of a sectioned RecyclerView with a header row and one photo tile per list
 * entry. Each tile loads its file with Picasso. Taps on the photo and on its delete button go to
 * one shared listener along with the item's position.
 */
package app.chat.core.ui.gallery

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.LocalPhotoModel
import com.squareup.picasso.Picasso
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.io.File

/**
 * One section of the gallery's grid: a photo tile (with its delete button) per screenshot, under
 * the ad header.
 */
class GalleryAdapter(private val photos: List<LocalPhotoModel>) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_galery_photo)
        .headerResourceId(R.layout.item_galery_header)
        .build()
) {

    /** Gets the tapped view (the photo or its delete button) and the photo's position. */
    var clickListener: ViewClickListener? = null

    override fun getContentItemsTotal() = photos.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = PhotoViewHolder(view)

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PhotoViewHolder
        // path is asserted non-null, so a photo without a path throws during binding.
        Picasso.get().load(File(photos[position].path!!)).into(holder.photo)
        // One listener serves both views, and the receiver tells them apart by the view it gets.
        // Set on every bind, so a recycled holder reports its new position, which counts within
        // this section.
        val listener = View.OnClickListener { clickListener?.onItemClick(it, position) }
        holder.photo.setOnClickListener(listener)
        holder.delete.setOnClickListener(listener)
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.myImageViewPhoto)
        val delete: View = view.findViewById(R.id.myButtonDelete)
    }
}
