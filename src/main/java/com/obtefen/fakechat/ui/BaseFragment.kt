package com.obtefen.fakechat.ui

import androidx.fragment.app.Fragment
import com.obtefen.fakechat.data.store.ChatTitleStore

/**
 * Base of the app's screens inside MainActivity: the host activity, the application and the
 * preferences store.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Throws unless the fragment is attached to a MainActivity; use only while attached.
     */
    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    val app: App
        get() = requireActivity().application as App

    val preference: ChatTitleStore
        get() = ChatTitleStore.getInstance(requireContext())

    /** Extra work a screen does on resume (called by the screens that want it). */
    open fun onResumeExtra() {}
}
