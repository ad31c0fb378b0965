/*
 * Provides one section of a sectioned RecyclerView: a header that holds a native ad view, followed
 * by one row per guide, numbered from 1. Rows report clicks through GuideClickListener to the
 * shared clickListener. The header reloads its ad at most once every five seconds across rebinds,
 * with a theme that follows the dark-mode setting.
 */
package app.ui.help.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import app.ui.binding.ItemGuideBinding
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.help.GuideModel
import com.obtefen.fakechat.data.store.ChatTitleStore
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import smarttools.bananaone.ui.widget.medium.NativeAdsLayout
import smarttools.bananaone.ui.widget.medium.layout.theme.AdTheme
import java.util.Date

class GuideAdapter constructor(val context: Context, val guideModels: List<GuideModel>) : Section(buildConfig()) {

    /** Listener khi user click vào 1 Item. */
    var clickListener: ViewClickListener? = null

    /**
     * Time of the last ad load in epoch milliseconds; starting at 0 means the first header bind
     * always loads.
     */
    private var lastUpdateTime  = 0L
    private val intervalMillis  = 5000L

    override fun getContentItemsTotal() = guideModels.size

    override fun getItemViewHolder(v: View): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemGuideBinding>(LayoutInflater.from(v.context), R.layout.item_guide, v as ViewGroup, false)
        return GuideViewHolder(binding)
    }

    override fun getHeaderViewHolder(header: View?): RecyclerView.ViewHolder {
        // The header view is expected because buildConfig sets a header layout; AdViewHolder looks
        // up the ad view inside it.
        return AdViewHolder(header!!)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GuideViewHolder

        with(holder.binding) {
            titleText.text = guideModels[position].title
            // Positions are zero-based within the section, so position 0 shows "1".
            numberText.text = position.plus(1).toString()

            // A new listener is set on each bind, so a click reports the position this holder was
            // last bound to.
            itemLayout.setOnClickListener(GuideClickListener(holder, position))
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        holder as AdViewHolder
        val currentTime = Date().time
        val timeDiff = currentTime - lastUpdateTime

        holder.adsLayout.visibility = View.VISIBLE
        // Example: binds at 0 s, 3 s and 6 s load the ad at 0 s and 6 s only; the bind at 3 s only
        // makes the layout visible.
        if (timeDiff >= intervalMillis) {
            lastUpdateTime = currentTime
            holder.adsLayout.loadAd(R.drawable.bg_feature_small,if (ChatTitleStore.getInstance(context).isDarkMode()) AdTheme.Dark
            else AdTheme.Light)

        }
    }

    /**
     * Holder của Guide Item.
     */
    inner class GuideViewHolder(val binding: ItemGuideBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The adapter that owns this holder. */
        val adapter: GuideAdapter
            get() = this@GuideAdapter
    }

    class AdViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var adsLayout: NativeAdsLayout = v.findViewById(R.id.myNativeAdsLayout)
    }

    companion object {
        /**
         * Setting a header layout is what gives the section the header row that holds the ad.
         */
        fun buildConfig(): SectionParameters {
            return SectionParameters.builder().apply {
                itemResourceId(R.layout.item_guide)
                headerResourceId(R.layout.item_galery_header)
            }.build()
        }
    }
}
