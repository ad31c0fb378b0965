/*
 * Shows a dialog that lets the user pick one sticker from the app's bundled assets. onCreate
 * builds the adapter over stickerPaths, fills that list by walking the "sticker" asset folder
 * recursively and refreshes the adapter. initView then picks a grid column count from the screen
 * configuration and attaches the adapter. A tap dismisses the dialog and sends the chosen asset
 * path to onPickStickerListener, which must be set before any tap.
 */
package app.dialogs

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.StringCallback
import app.listener.ViewClickListener
import app.ui.adapter.StickerAdapter
import com.messager.fake.chat.free.R
import java.io.IOException

class StickerFragment : BaseBottomSheetDialog() {
    var spanCount = 4
    lateinit var stickerAdapter: StickerAdapter
    lateinit var layoutManager: GridLayoutManager
    lateinit var onPickStickerListener: StringCallback
    /**
     * The adapter is given this same list object, so entries added here appear after
     * notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    var stickerPaths = mutableListOf<String>()
    override fun initView() {
        parentView!!.findViewById<TextView>(R.id.myTextViewTitle).setText(R.string.select_sticker)
        // Landscape always gets 7 columns; in portrait a 411dp smallest width gets 4 and an 800dp
        // one gets 7.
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
        // Accessing stickerAdapter throws unless onCreate has already initialized it.
        parentView!!.findViewById<RecyclerView>(R.id.recycleView).adapter = stickerAdapter

    }

    override fun onResumed() {

    }

    /**
     * Collects asset-relative paths of all files under rootPath depth-first; a "sticker" folder
     * holding "cat/1.png" yields "sticker/cat/1.png".
     */
    fun listAssetFiles(rootPath: String): List<String> {
        val result = mutableListOf<String>()
        try {
            val assets = mainActivity.assets
            assets.list(rootPath)!!.let { paths ->
                if (paths.isNotEmpty()) {
                    for (path in paths) {
                        val newRoot = rootPath + "/" + path
                        // A subfolder of the asset archive lists its own entries; a file lists
                        // none.
                        if (assets.list(newRoot)!!.isNotEmpty()) {
                            result.addAll(listAssetFiles(newRoot))
                        } else
                            result.add(newRoot)
                    }
                }
            }
        } catch (e: IOException) {
            // The failure is only logged, and the paths gathered so far at this level are still
            // returned.
            e.printStackTrace()
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stickerAdapter = StickerAdapter(mainActivity, stickerPaths, object : ViewClickListener {
            override fun onItemClick(v: View?, index: Int) {
                dismiss()
                // index is an adapter position used directly into stickerPaths, so adapter order
                // must match list order.
                onPickStickerListener.onResponse(stickerPaths[index])
            }
        })
        // The list is filled after the adapter exists, so the notify call below is what makes the
        // new entries show.
        val stickerList = listAssetFiles("sticker")
        stickerPaths.addAll(stickerList)
        stickerAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
