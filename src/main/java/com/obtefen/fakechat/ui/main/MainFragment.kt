/*
 * Home screen: a grid of menu items whose column count follows screen width, plus a back handler
 * that shows the activity's rateDialog. Each tapped position maps to one action. For home chat,
 * gallery and help, a callback built from this fragment goes to the interstitial call instead of
 * navigating at once. The public navigateTo methods navigate only while this fragment is the
 * current destination. The adapter lives from onCreate, while the binding and grid layout are
 * rebuilt on each view creation and on each configuration change.
 */
package com.obtefen.fakechat.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.config.AppConfig
import app.ui.binding.FragmentMainBinding
import app.listener.ViewClickListener
import com.obtefen.fakechat.ui.BaseFragment
import app.dialogs.PrivacyPolicyDialog
import app.ui.home.HomeAdapter
import com.library.permission.util.PermissionHelper
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.ui.main.listeners.HomeChatNavigationCallback
import app.ui.main.listeners.HelpNavigationCallback
import app.ui.main.listeners.GalleryNavigationCallback
import smarttools.bananaone.ui.helper.model.MediaType
import smarttools.bananaone.ui.helper.share.ShareHelper
import kotlin.math.max
import kotlin.math.min

class MainFragment : BaseFragment(), ViewClickListener {
    private var binding: FragmentMainBinding? = null
    private lateinit var adapter: SectionedRecyclerViewAdapter
    private var homeTitles: Array<String>? = null
    private lateinit var mGridLayoutManager: GridLayoutManager
    /**
     * Number of columns, either 2 or 3. setupGridLayout sets it, and the span lookup reads it for
     * full-width rows.
     */
    private var spanCount = 2
    private val screenSize = Point()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeTitles = resources.getStringArray(R.array.hometitles)
        adapter = SectionedRecyclerViewAdapter()

        // The callback is registered with this fragment as owner, so it is dropped when the
        // fragment is destroyed. While it is active, back shows the dialog instead of the default
        // back action.
        requireActivity().onBackPressedDispatcher.addCallback(
                this@MainFragment,
                object: OnBackPressedCallback(true){
                    override fun handleOnBackPressed() {
                        val rateDialog = mainActivity.rateDialog!!
                        val adsLayout = rateDialog.adsLayout
                        // The ad area is hidden when ads are hidden or no ad has loaded. Only a
                        // loaded ad that is not hidden shows it.
                        if (rateDialog.adsHidden || !adsLayout.isAdLoaded) adsLayout.visibility = View.GONE
                        else adsLayout.visibility = View.VISIBLE
                        rateDialog.dialog.show()
                    }
                })
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentMainBinding?>(inflater, R.layout.fragment_main, container!!, false)
        // The adapter outlives the view, so its sections are cleared first. Otherwise each view
        // recreation, such as returning from another screen, would add a second home section.
        adapter.removeAllSections()
        val windowManager = mainActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        // getRealSize includes the system bars, so the width used below is the full display, not
        // the app window.
        display.getRealSize(screenSize)
        setupGridLayout()
        binding!!.recycleView.apply {
            setHasFixedSize(true)
            layoutManager = this@MainFragment.mGridLayoutManager
            itemAnimator = DefaultItemAnimator()
            isVerticalScrollBarEnabled = false
            adapter = this@MainFragment.adapter
        }
        val homeAdapter = HomeAdapter(mainActivity, homeTitles!!)
        homeAdapter.clickListener = this
        adapter.addSection(homeAdapter)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    override fun onItemClick(view: View?, position: Int) {
        when (position) {
            0 -> {
                val listener = HomeChatNavigationCallback(this)
                app.adCloseListener = listener
                app.adManager.showInterstitial(listener)
            }
            1 -> {
                val activity = mainActivity
                // The gallery opens only when every permission in AppConfig.PERMISSIONS is held.
                // Otherwise the permissions are requested with code 134 and nothing opens now.
                if (PermissionHelper.hasPermissions(activity, *AppConfig.PERMISSIONS)) {
                    openGallery()
                } else {
                    ActivityCompat.requestPermissions(mainActivity, AppConfig.PERMISSIONS, 134)
                }
            }
            2 -> PrivacyPolicyDialog().show(childFragmentManager, "Privacy")
            3 -> {
                val listener = HelpNavigationCallback(this)
                app.adCloseListener = listener
                app.adManager.showInterstitial(listener)
            }
            4 -> {
                val activity = mainActivity
                var shareHelper = ShareHelper.instance
                // ShareHelper is created once with the application context, then reused through
                // its static instance on later shares.
                if (shareHelper == null) {
                    shareHelper = ShareHelper(activity.appContext)
                    ShareHelper.instance = shareHelper
                }
                shareHelper.share(MediaType.TEXT, activity.getString(R.string.application_url) + activity.packageName)
            }
            5 -> {
                val activity = mainActivity
                val packageName = activity.packageName
                try {
                    // The store app is tried first, opened in its own task through
                    // FLAG_ACTIVITY_NEW_TASK. If nothing handles market links, the catch opens the
                    // store's web page for the same package instead.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The column count depends on orientation, so the grid is rebuilt here. The adapter is
        // then refreshed so the rows lay out again.
        setupGridLayout()
        adapter.notifyDataSetChanged()
    }

    private fun setupGridLayout() {
        // screenSize is captured only once, so orientation picks the side to use: the longer side
        // in landscape, the shorter in portrait. A 1080x2340 px screen gives 2340 in landscape and
        // 1080 in portrait.
        val width: Int = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            max(screenSize.x, screenSize.y)
        } else {
            min(screenSize.x, screenSize.y)
        }
        // Pixels become dp here. For example, 1080 px at 440 dpi is 1080 / 2.75 = 392 dp after
        // truncation. Any width below 360 dp counts as 360.
        var widthDp = (width / (mainActivity.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        if (widthDp < 360) widthDp = 360
        // Integer count of item widths that fit across. With a 120 dp item, 392 / 120 = 3, which
        // is not over 3, so there are 2 columns. A 480 dp width gives 4, so there are 3 columns.
        val spaceDp: Int = widthDp / (resources.getDimension(R.dimen.home_item_width) / resources.displayMetrics.density).toInt()
        spanCount = if (spaceDp > 3) 3 else 2
        mGridLayoutManager = GridLayoutManager(mainActivity, spanCount)
        mGridLayoutManager.spanSizeLookup = object:GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter.getItemViewType(position)
                // Section headers span the whole row
                return if (viewType % 6 != 0) 1 else spanCount
            }
        }
        binding!!.recycleView.setLayoutManager(mGridLayoutManager)
    }

    /** Opens the gallery through the ad gate (also once the storage permission is granted, request 134). */
    fun openGallery() {
        val listener = GalleryNavigationCallback(this)
        app.adCloseListener = listener
        app.adManager.showInterstitial(listener)
    }

    fun navigateToGallery() {
        // Navigation is skipped when another destination is current. The action is defined from
        // mainFragment, and navigating with it elsewhere throws, so a late or repeated call does
        // nothing.
        if (findNavController().currentDestination!!.id == R.id.mainFragment) {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToGarleryFragment())
        }
    }

    fun navigateToHomeChat() {
        if (findNavController().currentDestination!!.id == R.id.mainFragment) {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToNavHomeChat())
        }
    }

    fun navigateToHelp() {
        if (findNavController().currentDestination!!.id == R.id.mainFragment){
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToHelpFragment())
        }
    }
}
