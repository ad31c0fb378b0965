/*
 * Runs the launch flow. It makes sure the shared ChatTitleStore exists and holds a chat title,
 * then observes the SplashViewModel state while onResume calls fetchBlackList. A successful load
 * hands off to an interstitial through SplashNavigator if privacy was accepted; otherwise it sends
 * the user to PolicyActivity. An error opens a non-cancelable dialog with cancel and retry
 * buttons.
 */
package com.obtefen.fakechat.ui.splash

import android.os.Bundle
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.PolicyActivity
import app.data.holder.ResourceState
import app.data.holder.LoadState
import app.splash.ExitClickListener
import app.splash.RetryClickListener
import app.splash.SplashNavigator
import app.splash.SplashViewModel
import app.splash.SplashViewModelFactory
import com.obtefen.fakechat.data.store.ChatTitleStore
import sdk.ads.view.base.BaseActivity

class SplashActivity : BaseActivity() {

    var viewModel: SplashViewModel? = null
    var prefs: ChatTitleStore? = null
    /**
     * True between onPause and onResume. The observer stays active while the activity is started,
     * so this flag keeps a SUCCESS that arrives in that window from showing an interstitial.
     */
    var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Creates the shared store only the first time and reuses the same instance afterwards.
        if (ChatTitleStore.instance == null) {
            ChatTitleStore.instance = ChatTitleStore(this)
        }

        prefs = ChatTitleStore.instance!!

        // Seeds the default title only when none is stored; apply writes it asynchronously.
        if (prefs!!.getTitle().isEmpty()) {
            prefs!!.sharedPrefs.edit().putString("KEY_fakeChatTitle", getString(R.string.default_chat_title)).apply()
        }

        val factory = SplashViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(SplashViewModel::class.java)
        viewModel?.state?.observe(this,
                Observer<ResourceState> {
                    if (it != null) {
                        when (it.loadState) {
                            LoadState.LOADING -> {
                            }
                            LoadState.SUCCESS -> {
                                // Privacy acceptance defaults to false, so a fresh install always
                                // goes to PolicyActivity, which replaces this screen.
                                if (prefs!!.sharedPrefs.getBoolean("key_AcceptPrivacy", false)) {
                                    if (!paused) {
                                        // hand the next step over to the base screen's controller
                                        val navigator = SplashNavigator(this)
                                        controller.adCloseListener = navigator
                                        controller.adManager.showInterstitial(navigator)
                                    }
                                } else {
                                    startActivity(Intent(this, PolicyActivity::class.java))
                                    finish()
                                }
                            }

                            LoadState.ERROR -> showNetworkErrorDialog()
                            else -> {}
                        }
                    }
                }
        )
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Runs on every resume, so returning to this screen fetches again and the observer reacts
        // once more.
        viewModel!!.fetchBlackList()
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    private fun showNetworkErrorDialog() {
        val message = getString(R.string.network_not_available)
        val style = if (prefs!!.isDarkMode()) R.style.AlertDialogDark else R.style.AlertDialogLight
        val builder = AlertDialog.Builder(this, style )
        builder.setCancelable(true)
        builder.setTitle(R.string.network_not_available_title)
        builder.setMessage(message)
        // This later call overrides the earlier setCancelable(true), so the dialog can only be
        // closed through its two buttons.
        builder.setCancelable(false)
        builder.setNegativeButton(R.string.cancel_str, ExitClickListener(this))
        builder.setPositiveButton(R.string.retry_str, RetryClickListener(this))
        builder.create().show()
    }
}
