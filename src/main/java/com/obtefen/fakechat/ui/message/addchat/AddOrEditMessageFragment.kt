/*
 * Edits one chat message: its text, picture, sticker or voice length, whether it was sent,
 * delivered or seen, and which side and group member sent it. Creation takes the message and chat
 * from the navigation arguments and builds the member adapter. Inflating the view then turns the
 * chat's user JSON into the shared `members` list and calls `updateViews`, which chooses the
 * editor section and pre-checks the radio groups. Clicks then drive the rest. Save writes the form
 * back into the same `curMessageModel` object, stores it through the view model and navigates up.
 * Delete asks for confirmation, and tapping the picture starts a picker or sticker dialog.
 */
package com.obtefen.fakechat.ui.message.addchat

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MessageInfoBaseBinding
import app.data.callback.LongCallback
import app.listener.ViewClickListener
import com.obtefen.fakechat.ui.BaseFragment
import app.dialogs.StickerFragment
import app.ui.message.addchat.AddOrEditMessageFragmentArgs
import app.message.chat.listeners.CancelClickListener
import app.ui.message.addchat.StickerPickedListener
import app.ui.message.addchat.DeleteMessageClickListener
import app.chat.bot.UserListAdapter
import app.message.chat.listeners.MessageViewModel
import app.chat.ui.formatDuration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.data.model.User
import com.squareup.picasso.Picasso
import java.io.File
import toast.ToastHelper
import java.lang.reflect.Type

class AddOrEditMessageFragment : BaseFragment(), View.OnClickListener {
    /**
     * Reads the fragment arguments into `AddOrEditMessageFragmentArgs` the first time `navArgs` is
     * used, and throws `IllegalStateException` if the fragment has no arguments.
     */
    private val navArgsDelegate: NavArgsLazy<AddOrEditMessageFragmentArgs> = NavArgsLazy(AddOrEditMessageFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    val navArgs: AddOrEditMessageFragmentArgs
        get() = navArgsDelegate.value
    /**
     * Set in `onCreateView` and unbound in `onDestroyView`; every method here dereferences it with
     * `!!`, so they must only run while the view exists.
     */
    var binding: MessageInfoBaseBinding? = null
    lateinit var viewModel: MessageViewModel
    /**
     * The same object passed in the navigation arguments; the save action changes its fields in
     * place before handing it to the view model.
     */
    lateinit var curMessageModel: MessageModel
    /**
     * This list is shared by reference with `selectMemberAdapter`, so clearing or refilling it
     * changes what the adapter shows after the next notify.
     */
    val members = mutableListOf<User>()
    val gson: Gson = Gson()
    lateinit var selectMemberAdapter: UserListAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Theme colours indexed by `chatModel.theme` when tinting the placeholder image.
     */
    lateinit var colors : Array<Int>
    var isAddingVoice = false

    fun hideKeyboard() {
        // Uses the edit text's window token, so this needs the bound view; it is called before
        // every navigation and dialog.
        val editText = binding!!.myEditTextMessage
        val imm =
            mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)

    }

    /**
     * Sets `binding.status` to 0 for text (type 1), 1 for image-like types (2, 3 and 5) and 2 for
     * every other type, which the save action treats as a voice length when the type is 4.
     */
    fun updateViews() {
        when (curMessageModel.type) {
            // text message
            1 -> {
                binding!!.status = 0
            }
            // photo loaded from a file
            3 -> {
                binding!!.status = 1
                Picasso.get().load(File(curMessageModel.content)).into(binding!!.myImageViewPhoto, null)
                val params = binding!!.myImageViewPhoto.layoutParams as ConstraintLayout.LayoutParams
                // The image keeps the aspect ratio stored in `extra`, for example "16:9"; an empty
                // `extra` falls back to a square, and a null one throws because of `!!`.
                params.dimensionRatio = if (curMessageModel.extra!!.isNotEmpty()) curMessageModel.extra  else "1:1"
                binding!!.myImageViewPhoto.layoutParams = params
            }
            // sticker from the assets
            5 -> {
                val url = "file:///android_asset/" + curMessageModel.content
                binding!!.status = 1
                Picasso.get().load(url).into(binding!!.myImageViewPhoto, null)
                val params = binding!!.myImageViewPhoto.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "1:1"
                binding!!.myImageViewPhoto.layoutParams = params
            }
            // placeholder image tinted with the chat theme
            2 -> {
                binding!!.status = 1
                binding!!.myImageViewPhoto.setImageResource(R.drawable.ic_thumb_big)
                val params = binding!!.myImageViewPhoto.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "1:1"
                binding!!.myImageViewPhoto.layoutParams = params
                // The theme index must lie within the `colors` array, or this lookup throws.
                binding!!.myImageViewPhoto.setColorFilter(colors[navArgs.chatModel.theme], PorterDuff.Mode.SRC_IN)
            }
            // voice message, the content holds its duration
            else -> {
                binding!!.status = 2
                // The content must parse as an integer. For example, content "75" puts the seek
                // bar at 75 and the label at `formatDuration(75)`; non-numeric content throws
                // `NumberFormatException`.
                val progress = curMessageModel.content!!.toInt()
                binding!!.mySeekBarVoiceTime.progress = progress
                binding!!.textViewVoiceTime.text = formatDuration(progress)
                // Only the label follows the bar here; the bar's position is read into the message
                // when Save is pressed.
                binding!!.mySeekBarVoiceTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        binding!!.textViewVoiceTime.text = formatDuration(progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }

                })
            }
        }
        // States 0, 1 and 2 map to the three status buttons; any other value checks nothing here.
        when (curMessageModel.state) {
            0 -> {
                binding!!.myRadioGroupMessageStatus.check(R.id.myRadioButtonSend)
            }
            1 -> {
                binding!!.myRadioGroupMessageStatus.check(R.id.myRadioButtonDelivered)
            }
            2 -> {
                binding!!.myRadioGroupMessageStatus.check(R.id.myRadioButtonSeen)
            }
        }
        // The member strip appears only for the friend side in a group chat with at least one
        // member; side 2 and other values set no radio button and leave the strip as the layout
        // defines it.
        when (curMessageModel.side) {
            0 -> {
                binding!!.myRadioGroupFrom.check(R.id.myRadioButtonYou)
                binding!!.myLayoutMembers.visibility = View.GONE
            }
            1 -> {
                binding!!.myRadioGroupFrom.check(R.id.myRadioButtonYourFriend)
                if (navArgs.chatModel.isGroup) {
                    if (members.isEmpty())
                        binding!!.myLayoutMembers.visibility = View.GONE
                    else
                        binding!!.myLayoutMembers.visibility = View.VISIBLE
                } else {
                    binding!!.myLayoutMembers.visibility = View.GONE
                }
            }
        }
        // Repeats the visibility rule when the sender changes; choosing any button other than the
        // friend one clears the member selection to -1.
        binding!!.myRadioGroupFrom.setOnCheckedChangeListener( object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if ( checkedId == R.id.myRadioButtonYourFriend ) {
                    if (navArgs.chatModel.isGroup) {
                        if (members.isEmpty())
                            binding!!.myLayoutMembers.visibility = View.GONE
                        else
                            binding!!.myLayoutMembers.visibility = View.VISIBLE
                    } else {
                        binding!!.myLayoutMembers.visibility = View.GONE
                    }
                } else {
                    binding!!.myLayoutMembers.visibility = View.GONE
                    selectMemberAdapter.selectedId = -1
                }
            }
        })
        // A horizontal strip of member portraits, rebuilt each time the view is created.
        mLayoutManager = LinearLayoutManager(mainActivity)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.recycleView.layoutManager = mLayoutManager
        binding!!.recycleView.adapter = selectMemberAdapter
        // Needed because `members` was refilled just before this call.
        selectMemberAdapter.notifyDataSetChanged()
    }

    /**
     * Runs before `onCreateView`, so `curMessageModel`, `colors` and the adapter already exist
     * when `updateViews` uses them; a missing `messageModel` throws here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        curMessageModel = navArgs.messageModel!!
        isAddingVoice = false
        colors = mainActivity.resources.getIntArray(R.array.themes)!!.toTypedArray()
        // The adapter starts with the message's stored `memberId` selected; a tap stores the
        // tapped user's `userId` and redraws so the highlight moves.
        selectMemberAdapter =
            UserListAdapter(curMessageModel.memberId, members, object : ViewClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    selectMemberAdapter.selectedId = members[position].userId
                    selectMemberAdapter.notifyDataSetChanged()
                }
            }, R.layout.item_member_portrait)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A null container throws because of `container!!`.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_message, container!!, false)
        binding!!.message = navArgs.messageModel
        // `onCreate` always sets `isAddingVoice` to false before this runs. The flag picks the
        // heading and whether Delete is shown.
        if ( isAddingVoice ) {
            binding!!.myButtonDelete.visibility = View.GONE
            binding!!.textViewAddChat.setText(R.string.add_voice_message)
        } else {
            binding!!.myButtonDelete.visibility = View.VISIBLE
            binding!!.textViewAddChat.setText(R.string.edit_message)
        }
        binding!!.myButtonBack.setOnClickListener(this)
        binding!!.myButtonSave.setOnClickListener(this)
        binding!!.myButtonDelete.setOnClickListener(this)
        binding!!.myImageViewPhoto.setOnClickListener(this)
        // Cleared first so that recreating the view does not add the same users twice.
        members.clear()
        // listUser holds the chat's users as a JSON string.
        var usersJson = navArgs.chatModel.listUser
        if (usersJson != null && usersJson.isNotEmpty()) {
            // The `TypeToken` supplies the generic list type that Gson needs. Users with a
            // negative `userId` are skipped, so ids -1, 3 and 7 leave members 3 and 7.
            val type: Type = object : TypeToken<MutableList<User?>?>() {}.type
            val listUser = gson.fromJson<MutableList<User>>(usersJson, type)
            if ( listUser != null && listUser.isNotEmpty()) {
                for (i in listUser.indices) {
                    if ( listUser[i].userId >= 0 )
                        members.add(listUser[i])
                }
            }
        }
        // Must come after `members` is filled, because the strip's visibility depends on whether
        // the list is empty.
        updateViews()
        return binding!!.root
    }



    override fun onStart() {
        super.onStart()
        // Loads the ad again every time the fragment starts.
        binding!!.nativeAdsLayout.loadAd(R.drawable.bg_feature_small, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.myButtonBack -> {
                hideKeyboard()
                findNavController().navigateUp()
            }
            // Content for types 1 and 4 is written into `curMessageModel` before the group-member
            // check. An early return there therefore leaves the new content in memory but unsaved.
            R.id.myButtonSave -> {
                hideKeyboard()
                when (curMessageModel.type) {
                    1 -> {
                        val message = binding!!.myEditTextMessage.editableText.toString()
                        // Input made only of whitespace is rejected, but accepted text is stored
                        // untrimmed.
                        if (message.trim().isEmpty()) {
                            ToastHelper.error(
                                mainActivity,
                                getString(R.string.message_can_not_be_null),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return
                        }
                        curMessageModel.content = message
                    }
                    // Types other than 1 and 4 keep the content they already hold.
                    4 -> {
                        val progress = binding!!.mySeekBarVoiceTime.progress
                        curMessageModel.content = progress.toString()
                    }
                }
                if (navArgs.chatModel.isGroup) {
                    if (binding!!.myRadioGroupFrom.checkedRadioButtonId == R.id.myRadioButtonYourFriend) {
                        // In a group chat a friend's message must name a member; -1 means none is
                        // selected.
                        if ( selectMemberAdapter.selectedId == -1) {
                            ToastHelper.error(
                                mainActivity,
                                getString(R.string.msg_select_your_friend),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                }
                // Defaults to 2 (seen), which covers the Seen button and a group with nothing
                // checked.
                var status = 2
                when (binding!!.myRadioGroupMessageStatus.checkedRadioButtonId) {
                    R.id.myRadioButtonSend -> status = 0
                    R.id.myRadioButtonDelivered -> status = 1
                }
                curMessageModel.state = status
                when (binding!!.myRadioGroupFrom.checkedRadioButtonId) {
                    R.id.myRadioButtonYou -> curMessageModel.side = 0
                    R.id.myRadioButtonYourFriend -> curMessageModel.side = 1
                }
                // Copies whatever the adapter holds, including -1 after switching to "You", or the
                // original `memberId` if the selection was never changed.
                curMessageModel.memberId = selectMemberAdapter.selectedId
                // Navigation waits for the save callback, so the screen stays open until the view
                // model reports a result.
                viewModel.saveMessage(curMessageModel, object : LongCallback{
                    override fun onResult(value: Long) {
                        findNavController().navigateUp()
                    }
                })
            }
            R.id.myButtonDelete -> {
                hideKeyboard()
                var msg = ""
                // Side 2 marks a dividing line between days, which gets its own confirmation
                // wording.
                when ( curMessageModel.side) {
                    // dividing line between days
                    2 -> {
                        msg = getString(R.string.delete_dividing_confirm)
                    }
                    else -> {
                        msg = getString(R.string.delete_message_confirm)
                    }
                }
                // The dialog style follows the dark-mode preference.
                val builder = AlertDialog.Builder(
                    mainActivity,
                    if (preference.isDarkMode()) R.style.AlertDialogDark else R.style.AlertDialogLight
                )
                builder.setCancelable(true)
                builder.setTitle(R.string.delete_message)
                builder.setMessage(msg)
                builder.setNegativeButton(R.string.cancel_str, CancelClickListener())
                // Confirming hands this fragment to `DeleteMessageClickListener`; Cancel uses
                // `CancelClickListener`.
                builder.setPositiveButton(R.string.agree_str, DeleteMessageClickListener(this))
                val mAlert = builder.create()
                mAlert.show()
            }
            R.id.myImageViewPhoto -> {
                // Only photo (3) and sticker (5) messages react to a tap on the picture; the photo
                // path asks the activity to check permissions and pick an image.
                when ( curMessageModel.type) {
                    3 -> {
                        mainActivity.checkPermissionsAndPick()
                    }
                    5 -> {
                        val fragment = StickerFragment()
                        fragment.onPickStickerListener = StickerPickedListener(this)
                        fragment.show(parentFragmentManager, "Select_Sticker")
                    }
                }
            }
        }
    }

}
