package app.ui.main.listeners

import android.os.Handler
import com.obtefen.fakechat.ui.main.MainFragment

/**
 * Ad-gate callback of the "gallery" tile: opens the gallery, 50 ms later when the flag is set
 */

class GalleryNavigationCallback internal constructor(private val mainFragment: MainFragment) :
    sdk.callback.NavigationListener {

    /**
     * A true flag delays the navigation by 50 ms on the current thread's looper; false runs it at
     * once.
     */
    override fun onNavigate(adShown: Boolean) {
        // The flag only picks the timing; both branches open the gallery.
        if (adShown) {
            val handler = Handler()
            // Nothing cancels this post. It keeps mainFragment referenced until it runs 50 ms
            // later.
            handler.postDelayed({ mainFragment.navigateToGallery() }, 50)
        } else {
            mainFragment.navigateToGallery()
        }
    }
}
