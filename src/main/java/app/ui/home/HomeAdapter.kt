package app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import app.prefs.ChatTitleStore
import app.ui.binding.CardItemBaseBinding
import com.messager.fake.chat.free.R
import d.m.a.u
import d.m.a.y
import java.util.Date
import l.a.a.a.d_2
import smarttools.bananaone.ui.widget.medium.NativeAdsLayout
import smarttools.bananaone.ui.widget.medium.layout.theme.AdTheme

/**
 * Sectioned adapter whose items use item_home and whose header uses item_category_header.
 */
class HomeAdapter(private val context: Context, private val titles: Array<String>) :
    d_2(
        l.a.a.a.b
            .a()
            .apply {
                c(R.layout.item_home)
                b(R.layout.item_category_header)
            }
            .a()
    ) {

    var clickListener: ViewClickListener? = null

    private var lastClickTime: Long = 0

    // The native ad reloads at most once every 5 seconds (5000 ms), however often it is rebound.
    private val intervalMs = (1000 * 5).toLong()

    class NativeAdViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        internal var nativeAdsLayout: NativeAdsLayout

        init {
            nativeAdsLayout = itemView.findViewById(R.id.myNativeAdsLayout)
        }
    }

    public override fun a(): Int {
        return titles.size
    }

    override fun b(view: View): RecyclerView.ViewHolder {
        return NativeAdViewHolder(view)
    }

    // The ad is always shown, but its content reloads only when 5 s have passed since the last
    // load. lastClickTime records load times, not clicks.
    override fun e(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as NativeAdViewHolder
        val time = Date().time
        val timeDiff = time - lastClickTime
        viewHolder.nativeAdsLayout.visibility = View.VISIBLE
        if (timeDiff >= intervalMs) {
            lastClickTime = time
            // The ad style follows the stored dark or light setting.
            viewHolder.nativeAdsLayout.loadAd(
                R.drawable.bg_feature,
                if (ChatTitleStore.getInstance(context).isDark()) AdTheme.Dark else AdTheme.Light
            )
        }
    }

    override fun c(view: View): RecyclerView.ViewHolder {
        return HomeViewHolder(
            DataBindingUtil.inflate<CardItemBaseBinding>(
                LayoutInflater.from(view.context),
                R.layout.item_home,
                view as ViewGroup,
                false
            )
            )
        }

        override fun f(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as HomeViewHolder

            // Set background icon
            val picasso = u.d()
            // Icons are looked up by name, so position 0 maps to ic_home_1. Every title needs a
            // matching drawable.
            var iconName = "ic_home_" + (position + 1)
            val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
            // getIdentifier returns 0 when no drawable has that name; binding fails loudly instead
            // of loading nothing.
            if (id == 0) {
                throw IllegalArgumentException("Resource ID must not be zero.")
            }
            val request = y(picasso, null, id)
            request.c = true
            request.e(viewHolder.binding.icon, null)

            // Set home application title
            viewHolder.binding.title.text = titles[position]
            // The listener captures this bind's position, so rebinding is needed after reordering.
            viewHolder.binding.clickArea.setOnClickListener(HomeItemClickListener(viewHolder, position))
        }


        inner class HomeViewHolder internal constructor(var binding: CardItemBaseBinding) :
            RecyclerView.ViewHolder(binding.root) {

            // Adapter that holds this view holder
            fun getOwner(): HomeAdapter = this@HomeAdapter
        }
    }
