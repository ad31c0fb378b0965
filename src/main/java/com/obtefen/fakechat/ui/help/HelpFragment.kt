/*
 * Lists help guides and opens one as a slideshow when it is tapped. When the view is created, it
 * hides the loading widget, wires the list, observes the view model's guides and starts a
 * background load whose result goes back to the view model. A tap goes first to an interstitial
 * call, and navigation happens only from the callback passed to it.
 */
package com.obtefen.fakechat.ui.help

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.help.GuideModel
import app.data.task.LoadIntroTask
import app.ui.binding.HelpBaseBinding
import app.listener.ViewClickListener
import com.obtefen.fakechat.ui.BaseFragment
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import sdk.callback.NavigationListener
import app.ui.help.GuideResultListener
import app.ui.help.HelpGuidesObserver
import app.ui.help.HelpToIntroAction
import app.ui.help.HelpViewModel

class HelpFragment : BaseFragment(), View.OnClickListener, ViewClickListener {
    private lateinit var binding: HelpBaseBinding
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: SectionedRecyclerViewAdapter
    private lateinit var viewModel: HelpViewModel
    val guides: MutableList<GuideModel> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HelpViewModel::class.java)
        adapter = SectionedRecyclerViewAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container!! means this view is only built inside a parent; a null container throws here.
        binding = DataBindingUtil.inflate<HelpBaseBinding>(inflater, R.layout.help_fragment, container!!, false)
        binding.apply {
            loadingWidget?.apply {
                loading = false
                visibility = View.GONE
            }
        }

        layoutManager = LinearLayoutManager(mainActivity)
        binding.buttonBack.setOnClickListener(this)
        binding.recycleView.apply {
            setHasFixedSize(true)
            layoutManager = this@HelpFragment.layoutManager
            itemAnimator = DefaultItemAnimator()
            isVerticalScrollBarEnabled = false
            this.adapter = this@HelpFragment.adapter
        }
        // The observer is tied to the view lifecycle, so updates stop once this view is destroyed.
        // Each time the view is recreated, a new observer and a new load start.
        viewModel.guides.observe(viewLifecycleOwner, HelpGuidesObserver(this))
        // THREAD_POOL_EXECUTOR lets the load run in parallel instead of waiting behind other
        // AsyncTasks on the default serial executor.
        LoadIntroTask(viewModel.repository!!, GuideResultListener(viewModel)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        return binding.root
    }

    override fun onItemClick(view: View?, position: Int) {
        val listener = object : NavigationListener {
            override fun onNavigate(adShown: Boolean) {
                // The guide is read when navigation runs, not at tap time. By then guides must
                // hold an entry at this position, or get() throws.
                val guideModel = guides.get(position)
                val action = HelpToIntroAction(guideModel)
                findNavController().navigate(action)
            }
        }
        app.adCloseListener = listener
        app.adManager.showInterstitial(listener)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.myButtonBack){
            findNavController().navigateUp()
        }
    }
}
