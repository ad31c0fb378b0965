package app.ui.homechat.listeners

import app.listener.EmptyCallback
import com.obtefen.fakechat.ui.homechat.HomeFragment

class HomeLoadedListener(val homeFragment: HomeFragment) : EmptyCallback {
    override fun onDone() {
        HomeFragment.refreshViews(homeFragment)
        // Requires the binding to be non-null, so this must only fire while the view exists.
        homeFragment.binding!!.textViewTitle.text = homeFragment.getSettings().getTitle()
    }
}
