/*
 * When the title dialog finishes, refreshes the home views, then shows the saved title; binding!!
 * throws if the views are gone.
 */
package app.ui.homechat.listeners

import app.listener.EmptyCallback
import com.obtefen.fakechat.ui.homechat.HomeFragment

class TitleDialogListener(val homeFragment: HomeFragment) : EmptyCallback {
    override fun onDone() {
        homeFragment.refreshViews()
        homeFragment.binding!!.myTextViewTitle.text = homeFragment.preference.getTitle()
    }
}
