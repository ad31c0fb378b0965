/*
 * A list section whose header shows a native ad and whose items are home tiles, one per title.
 * Each tile's icon is found by name, ic_home_ plus the 1-based position, and its clicks go through
 * HomeItemClickListener to clickListener. The header keeps a shared timer so its ad content
 * reloads at most once every 5 seconds, in the current dark or light theme.
 */
package app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import com.obtefen.fakechat.data.store.ChatTitleStore
import app.ui.binding.CardItemBaseBinding
import com.messager.fake.chat.free.R
import com.squareup.picasso.Picasso
import java.util.Date
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import smarttools.bananaone.ui.widget.medium.NativeAdsLayout
import smarttools.bananaone.ui.widget.medium.layout.theme.AdTheme

class HomeAdapter(private val context: Context, private val titles: Array<String>) :
    Section(
        SectionParameters
            .builder()
            .apply {
                itemResourceId(R.layout.item_home)
                headerResourceId(R.layout.item_category_header)
            }
            .build()
    ) {

    // While null, tile clicks are ignored.
    var clickListener: ViewClickListener? = null

    // Time of the last ad load in milliseconds; 0 makes the first header bind load an ad.
    private var lastAdLoadTime: Long = 0

    // 5000 ms between ad loads.
    private val intervalMs = (1000 * 5).toLong()

    class NativeAdViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        internal var nativeAdsLayout: NativeAdsLayout

        init {
            nativeAdsLayout = itemView.findViewById(R.id.myNativeAdsLayout)
        }
    }

    // One tile per title.
    public override fun getContentItemsTotal(): Int {
        return titles.size
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        // The header view must contain the native ad layout.
        return NativeAdViewHolder(view)
    }

    // The ad is always shown, but its content reloads only when 5 s have passed since the last
    // load.
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as NativeAdViewHolder
        val time = Date().time
        val timeDiff = time - lastAdLoadTime
        viewHolder.nativeAdsLayout.visibility = View.VISIBLE
        if (timeDiff >= intervalMs) {
            lastAdLoadTime = time
            viewHolder.nativeAdsLayout.loadAd(
                R.drawable.bg_feature,
                if (ChatTitleStore.getInstance(context).isDarkMode()) AdTheme.Dark else AdTheme.Light
            )
        }
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // The view from the section is cast to ViewGroup and used only as the parent for layout
        // params; the new binding's root becomes the holder's view.
        return HomeViewHolder(
            DataBindingUtil.inflate<CardItemBaseBinding>(
                LayoutInflater.from(view.context),
                R.layout.item_home,
                view as ViewGroup,
                false
            )
            )
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as HomeViewHolder

            // Set background icon
            val picasso = Picasso.get()
            // Position 0 looks up ic_home_1, position 1 looks up ic_home_2.
            var iconName = "ic_home_" + (position + 1)
            val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
            // A missing drawable throws, so every title needs a matching icon.
            if (id == 0) {
                throw IllegalArgumentException("Resource ID must not be zero.")
            }
            val request = picasso.load(id)
            request.noFade()
            request.into(viewHolder.binding.icon, null)

            // Set home application title
            viewHolder.binding.title.text = titles[position]
            // A new listener on each bind carries the current position.
            viewHolder.binding.clickArea.setOnClickListener(HomeItemClickListener(viewHolder, position))
        }


        inner class HomeViewHolder internal constructor(var binding: CardItemBaseBinding) :
            RecyclerView.ViewHolder(binding.root) {

            // Adapter that holds this view holder
            fun getOwner(): HomeAdapter = this@HomeAdapter
        }
    }
