/*
 * Shared base for the app's bottom sheets: it picks the theme from the stored dark-mode setting,
 * inflates one common layout with a title, a list and a close button, and opens the sheet fully
 * expanded. Subclasses build their data in onCreate after calling super, then fill the inflated
 * view in initView, which onCreateView calls once parentView is set. mainActivity and myPreference
 * are ready only after this onCreate has run.
 */
package app.dialogs

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.MainActivity

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var myPreference: ChatTitleStore
    lateinit var parentView: View
    lateinit var mainActivity: MainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the hosting activity is not MainActivity, so these sheets can only be
        // shown from it.
        mainActivity = activity as MainActivity

        myPreference = ChatTitleStore.getInstance(mainActivity)
        // setStyle has to run in onCreate, before the dialog is created, for the chosen theme to
        // apply.
        setStyle(STYLE_NORMAL, if (myPreference.isDarkMode()) R.style.DarkBottomSheet else R.style.LightBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentView = inflater.inflate(R.layout.dialog_start_create_chat, container, false)
        if (myPreference.isDarkMode()) {
            parentView.findViewById<View>(R.id.myLayoutRoot).setBackgroundResource(R.drawable.bg_bottom_sheet_dark)
        } else {
            parentView.findViewById<View>(R.id.myLayoutRoot).setBackgroundResource(R.drawable.bg_bottom_sheet_light)
        }
        parentView.findViewById<View>(R.id.myButtonClose).setOnClickListener(this)
        initView()
        // Without forcing STATE_EXPANDED the sheet may open only partly shown; this listener runs
        // each time the dialog is shown.
        dialog!!.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return parentView
    }

    abstract fun initView()

    open fun onResumed() {}

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.myButtonClose -> dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_PORTRAIT -> try {
                val ft: FragmentTransaction
                ft = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    parentFragmentManager.beginTransaction().setReorderingAllowed(false)
                } else {
                    parentFragmentManager.beginTransaction()
                }
                // Detaching and re-attaching rebuilds the view, so onCreateView inflates the
                // layout again and calls initView again for the new orientation; any failure is
                // only logged.
                ft.detach(this).attach(this).commitNowAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
