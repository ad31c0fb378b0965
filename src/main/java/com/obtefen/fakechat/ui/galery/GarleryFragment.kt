/*
 * Shows locally stored photos in a sectioned grid and lets the user open one, delete one, or
 * delete all after a confirmation dialog. The ViewModel and adapter are created in onCreate.
 * onCreateView measures the real screen size, builds the grid, observes photoList through
 * GalleryObserver and starts loadPhotos. The column count comes from the screen width in dp and is
 * recomputed on configuration changes. Deletion goes through DeletePhotosDialog, whose
 * confirmation deletes through the ViewModel and then reloads, so the observed list refreshes the
 * grid.
 */
package com.obtefen.fakechat.ui.galery

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.GalleryBaseBinding
import app.data.callback.VoidCallback
import app.listener.SimpleCallback
import app.listener.ViewClickListener
import com.obtefen.fakechat.ui.BaseFragment
import app.chat.core.ui.gallery.GalleryObserver
import app.chat.core.ui.gallery.GalleryViewModel
import app.ui.photo.dialog.DeletePhotosDialog
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.LocalPhotoModel
import kotlin.math.max
import kotlin.math.min
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class GarleryFragment : BaseFragment(), ViewClickListener, View.OnClickListener {
    lateinit var adapter: SectionedRecyclerViewAdapter
    lateinit var binding: GalleryBaseBinding
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var viewModel: GalleryViewModel
    /**
     * onItemClick indexes this list by adapter position, and the delete-all button copies it.
     */
    var photos: List<LocalPhotoModel> = ArrayList()
    var spanCount: Int = 2
    /**
     * Real screen size in pixels, filled once in onCreateView and read by setupGridLayout on every
     * call.
     */
    val screenSize = Point()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(GalleryViewModel::class.java)
        adapter = SectionedRecyclerViewAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.garlery_fragment, container!!, false)

        // getRealSize reports the full display size, including system decorations; it must run
        // before setupGridLayout, which reads screenSize.
        val windowManager = mainActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealSize(screenSize)
        setupGridLayout()

        binding.myButtonDelete.setOnClickListener(this)
        binding.buttonBack.setOnClickListener(this)

        binding.recycleView.setHasFixedSize(true)
        binding.recycleView.setLayoutManager(gridLayoutManager)
        binding.recycleView.setItemAnimator(DefaultItemAnimator())
        binding.recycleView.setVerticalScrollBarEnabled(false)
        binding.recycleView.setAdapter(adapter)

        // The observer is tied to the view lifecycle, so it stops with the view. loadPhotos starts
        // the load whose result arrives through photoList.
        viewModel.photoList.observe(viewLifecycleOwner, GalleryObserver(this))
        viewModel.loadPhotos()
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The grid is rebuilt for the new orientation, and notifyDataSetChanged lays the items out
        // again under the new span count.
        setupGridLayout()
        adapter.notifyDataSetChanged()
    }

    private fun setupGridLayout() {
        val metrics = resources.getDisplayMetrics()
        // The longer screen side is used in landscape and the shorter in portrait, both taken from
        // the size stored at creation.
        val widthPx = if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            max(screenSize.x, screenSize.y)
        else
            min(screenSize.x, screenSize.y)
        // Pixels become dp by dividing by densityDpi / 160: 1080 px at 480 dpi gives 1080 / 3 =
        // 360 dp. Any width below 360 dp is raised to 360.
        var widthDp =
            (widthPx / (mainActivity.getResources().getDisplayMetrics().densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        if (widthDp < 360) widthDp = 360
        // Columns are the width in dp divided by the item width in dp, using integer division,
        // with at least 2. For example, if home_item_width were 120 dp, 720 dp would give 6
        // columns and 360 dp would give 3.
        val columns = widthDp / (resources.getDimension(R.dimen.home_item_width) / metrics.density).toInt()
        spanCount = if (columns > 2) columns else 2
        gridLayoutManager = GridLayoutManager(mainActivity, spanCount)
        // The lookup reads spanCount each time it is called. View types that are multiples of 6
        // (0, 6, 12…) fill a whole row, and every other type takes one cell.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapter.getItemViewType(position)
                return if (type % 6 == 0) spanCount else 1
            }
        }
        // The new manager replaces the one the RecyclerView held before.
        binding.recycleView.setLayoutManager(gridLayoutManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released when the fragment itself is destroyed.
        binding.unbind()
    }

    /**
     * A photo click opens showPhoto with that photo's path and false. A delete click wraps that
     * single photo in a one-element list for the confirmation dialog.
     */
    override fun onItemClick(view: View?, position: Int) {
        when (view?.id) {
            R.id.myImageViewPhoto -> {
                mainActivity.showPhoto(
                    photos[position].path!!,
                    false
                )
            }
            R.id.myButtonDelete -> {
                val toDelete = arrayListOf(photos[position])
                showDeleteConfirmDialog(toDelete)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.myButtonDelete -> {
                // A copy is handed to the dialog so that later changes to photos do not alter the
                // deletion set. Nothing to delete: no dialog.
                if (photos.isNotEmpty()) showDeleteConfirmDialog(ArrayList(photos))
            }
            R.id.myButtonBack -> {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    /**
     * The photos travel to the dialog as a parcelable list under "DATA". On confirmation they are
     * deleted through viewModel, and photos are reloaded only after the deletion's callback fires,
     * so the observer sees the list after deletion.
     */
    private fun showDeleteConfirmDialog(list: ArrayList<LocalPhotoModel>) {
        val dialog = DeletePhotosDialog()
        val args = Bundle()
        args.putParcelableArrayList("DATA", list)
        dialog.arguments = args
        dialog.confirmListener = object : SimpleCallback {
            override fun onComplete() {
                viewModel.deletePhotos(list, object : VoidCallback {
                    override fun onComplete() {
                        viewModel.loadPhotos()
                    }
                })
            }
        }
        // The dialog is shown through parentFragmentManager with the tag "DeletePhoto".
        dialog.show(parentFragmentManager, "DeletePhoto")
    }
}
