/*
 * Shows and edits the owner's profile settings. It binds the inflated layout once in onCreateView
 * and reads every toggle from preference. Each toggle click saves the negated stored value, then
 * reads it back into its switch, so the switch mirrors what was saved. The avatar view is redrawn
 * by refreshAvatar on every onStart and again after the avatar is removed.
 */
package com.obtefen.fakechat.ui.owner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.messager.fake.chat.free.R
import com.squareup.picasso.Picasso
import app.ui.binding.SettingsBaseBinding
import com.obtefen.fakechat.ui.BaseFragment
import java.io.File

/**
 * Settings screen for the owner profile: avatar, dark mode and the SMS toggle, all read from and
 * written to preference.
 */
class ProfileFragment : BaseFragment(), View.OnClickListener {

    /**
     * Null until onCreateView runs, and every later access uses !!, so the other methods may only
     * run once the view exists.
     */
    var binding: SettingsBaseBinding? = null

    /**
     * An empty stored path means there is no avatar: the delete control is hidden and the default
     * drawable is shown. Otherwise Picasso loads the file without fading, shows the default
     * drawable while loading or if the load fails, and the delete control is shown.
     */
    fun refreshAvatar() {
        if (preference.getAvatarPath().isEmpty()) {
            binding!!.myLayoutDelete.visibility = View.GONE
            binding!!.myImageViewAvatar.setImageResource(R.drawable.ic_user_default)
        } else {
            val picasso = Picasso.get()
            val request = picasso.load(File(preference.getAvatarPath()))
            request.noFade()
            request.placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default)
            request.into(binding!!.myImageViewAvatar, null)
            binding!!.myLayoutDelete.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container!!, false)
        binding!!.myButtonBack.setOnClickListener(this)
        binding!!.myImageViewAvatar.setOnClickListener(this)
        binding!!.myLayoutDarkMode.setOnClickListener(this)
        binding!!.myImageViewDelete.setOnClickListener(this)
        binding!!.myLayoutSms.setOnClickListener(this)
        binding!!.mySwitchDarkMode.setChecked(preference.isDarkMode())
        binding!!.mySwitchShowSms.setChecked(preference.isSmsHidden())
        return binding!!.root
    }

    /**
     * Refreshing here picks up an avatar path that changed while the fragment was stopped.
     */
    override fun onStart() {
        super.onStart()
        refreshAvatar()
        binding!!.adsLayout.loadAd(R.drawable.bg_feature_small, null)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.myButtonBack -> {
                val controller = NavHostFragment.findNavController(this)
                controller.navigateUp()
            }
            R.id.myLayoutDarkMode -> {
                preference.save("KEY_DarkMode", !preference.isDarkMode())
                binding!!.mySwitchDarkMode.setChecked(preference.isDarkMode())
                // Recreates the hosting activity after saving, so it starts again with the new
                // dark mode setting.
                mainActivity.recreate()
            }
            R.id.myLayoutSms -> {
                preference.save("KEY_HideSms", !preference.isSmsHidden())
                binding!!.mySwitchShowSms.setChecked(preference.isSmsHidden())
            }
            R.id.myImageViewAvatar -> mainActivity.checkPermissionsAndPick()
            R.id.myImageViewDelete ->{
                // clear the stored avatar path and fall back to the default image
                val editor = preference.sharedPrefs.edit()
                editor.putString("KEY_avatar", "")
                // commit writes synchronously, so the empty value is stored before refreshAvatar
                // runs.
                editor.commit()
                refreshAvatar()
            }
        }
    }
}
