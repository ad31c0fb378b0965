/*
 * Shows a dialog with a grid of theme colors read from the themes integer array resource, marking
 * the current theme passed in the "THEME" argument. onCreate reads the colors and builds the
 * adapter; initView sets the column count and attaches it. A tap dismisses the dialog and reports
 * the tapped position in colors, not the color value, to onItemDialogClickListener.
 */
package app.dialogs

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.IndexListener
import app.listener.ViewClickListener
import app.ui.adapter.ThemeAdapter
import com.messager.fake.chat.free.R

class ThemeFragment : BaseBottomSheetDialog() {
    var spanCount = 4
    /**
     * Boxed copy of the resource array; its positions are the indices reported on a tap.
     */
    lateinit var colors: Array<Int>
    lateinit var themeAdapter: ThemeAdapter
    lateinit var layoutManager: GridLayoutManager
    lateinit var onItemDialogClickListener: IndexListener
    override fun initView() {
        parentView!!.findViewById<TextView>(R.id.myTextViewTitle).setText(R.string.theme)
        // Same rule as the sticker picker: landscape or a smallest width of at least 600dp gives 7
        // columns, otherwise 4.
        spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            7
        } else {
            if (resources.configuration.smallestScreenWidthDp < 600) {
                4
            } else {
                7
            }
        }
        layoutManager = GridLayoutManager(mainActivity, spanCount)
        parentView!!.findViewById<RecyclerView>(R.id.recycleView).layoutManager = layoutManager
        parentView!!.findViewById<RecyclerView>(R.id.recycleView).adapter = themeAdapter
    }

    override fun onResumed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Callers must set an arguments bundle: without one currentColor is null and the !! below
        // throws, while a bundle lacking the key gives 0.
        val currentColor = arguments?.getInt("THEME")
        colors = mainActivity.resources.getIntArray(R.array.themes)!!.toTypedArray()
        themeAdapter = ThemeAdapter(mainActivity, colors, currentColor!!, object : ViewClickListener {
            override fun onItemClick(v: View?, index: Int) {
                dismiss()
                onItemDialogClickListener.onIndexSelected(index)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
