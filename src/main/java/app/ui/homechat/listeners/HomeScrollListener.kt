package app.ui.homechat.listeners

import androidx.recyclerview.widget.RecyclerView
import com.obtefen.fakechat.ui.homechat.HomeFragment

class HomeScrollListener(val homeFragment: HomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Accumulate vertical scroll; elevation is shown once the list is scrolled down
        homeFragment.scrollOffset += dy
        homeFragment.setActionBarElevation(homeFragment.scrollOffset > 0)
    }
}
