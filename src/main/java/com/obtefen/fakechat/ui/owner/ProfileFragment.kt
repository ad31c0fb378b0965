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
import core.chat.app.ui.BaseFragment
import core.tools.text.outline.OutlineUtils
import java.io.File

/**
 * Settings screen for the owner profile: avatar, dark mode and the SMS toggle, all read from and
 * written to chatStore().
 */
class ProfileFragment : BaseFragment(), View.OnClickListener {

    var binding: SettingsBaseBinding? = null

    /**
     * An empty avatar path means no avatar is stored, so the delete control is hidden and the
     * default drawable is shown.
     */
    fun refreshAvatar() {
        if (chatStore().avatarPath().isEmpty()) {
            binding!!.myLayoutDelete.visibility = View.GONE
            binding!!.myImageViewAvatar.setImageResource(R.drawable.ic_user_default)
        } else {
            val picasso = Picasso.get()
            val request = picasso.load(File(chatStore().avatarPath()))
            request.c = true
            OutlineUtils.applyImages(request, R.drawable.ic_user_default, R.drawable.ic_user_default)
            // Both placeholder and error images are the default drawable, so a missing or
            // unreadable file still shows the default avatar.
            request.into(binding!!.myImageViewAvatar, null)
            binding!!.myLayoutDelete.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container is force-unwrapped, so this fragment must be inflated inside a parent view
        // group.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container!!, false)
        binding!!.myButtonBack.setOnClickListener(this)
        binding!!.myImageViewAvatar.setOnClickListener(this)
        binding!!.myLayoutDarkMode.setOnClickListener(this)
        binding!!.myImageViewDelete.setOnClickListener(this)
        binding!!.myLayoutSms.setOnClickListener(this)
        binding!!.mySwitchDarkMode.setChecked(chatStore().isDarkMode())
        binding!!.mySwitchShowSms.setChecked(chatStore().isSmsHidden())
        return binding!!.root
    }

    override fun f0() {
        H = true
        refreshAvatar()
        binding!!.adsLayout.loadAd(R.drawable.bg_feature_small, null)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.myButtonBack -> {
                val controller = NavHostFragment.findNavController(this)
                controller.g()
            }
            R.id.myLayoutDarkMode -> {
                // The stored flag is flipped first and the switch is then set from the store, so
                // the switch always shows the persisted value.
                chatStore().putBoolean("KEY_DarkMode", !chatStore().isDarkMode())
                binding!!.mySwitchDarkMode.setChecked(chatStore().isDarkMode())
                // The activity is recreated so the new theme takes effect.
                hostActivity().recreate()
            }
            R.id.myLayoutSms -> {
                chatStore().putBoolean("KEY_HideSms", !chatStore().isSmsHidden())
                binding!!.mySwitchShowSms.setChecked(chatStore().isSmsHidden())
            }
            R.id.myImageViewAvatar -> hostActivity().pickAvatar()
            R.id.myImageViewDelete ->{
                // clear the stored avatar path and fall back to the default image
                val editor = chatStore().sharedPrefs.edit()
                // An empty string is what refreshAvatar treats as no avatar, which hides the
                // delete control.
                editor.putString("KEY_avatar", "")
                // commit is synchronous, so refreshAvatar below reads the cleared path.
                editor.commit()
                refreshAvatar()
            }
        }
    }
}
