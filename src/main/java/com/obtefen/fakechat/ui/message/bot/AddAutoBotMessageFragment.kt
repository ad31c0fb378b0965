/*
 * Lets the user build a scripted list of auto-bot messages for one chat and keeps that list in
 * step with storage. A single mutable list backs the RecyclerView adapter. Every add, swipe or
 * reorder first goes through the view model or a background task, and the list and adapter are
 * updated only in the callback. New entries are given a position number and saved. In group chats
 * a sender must first be picked in a member dialog. A confirmation dialog can also remove every
 * auto-bot message of the chat at once.
 */
package com.obtefen.fakechat.ui.message.bot

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.messager.fake.chat.free.R
import app.data.callback.LongCallback
import app.data.callback.VoidCallback
import app.data.model.AutoBotModel
import app.data.model.type.MessageType
import app.data.task.InsertAutoBotListTask
import app.data.task.InsertAutoBotTask
import app.ui.binding.AddChatbotBaseBinding
import app.listener.ViewClickListener
import app.dialogs.SelectMemberDialog
import app.dialogs.StickerFragment
import com.obtefen.fakechat.ui.dialog.VoiceDialog
import app.chat.user.BaseChatFragment
import app.chat.bot.ChatBotAdapter
import app.chat.ui.bindGroupAvatars
import app.chat.ui.hasOnlineMembers
import app.message.chat.listeners.CancelClickListener
import app.ui.message.bot.AddAutoBotMessageFragmentArgs
import app.ui.message.bot.AutoBotIndexListener
import app.ui.message.bot.AutoBotListObserver
import app.ui.message.bot.AutoBotSaveListener
import app.ui.message.bot.BlankTextWatcher
import app.ui.message.bot.ReloadAutoBotsCallback
import app.ui.message.bot.DeleteClickListener
import app.ui.message.bot.ExpandOnTouchListener
import app.ui.message.bot.KeyboardLayoutListener
import app.ui.message.bot.StickerNameListener
import java.util.Date

class AddAutoBotMessageFragment : BaseChatFragment(), View.OnClickListener {

    /**
     * Navigation arguments; friendChat supplies the chat being scripted.
     */
    private val args: AddAutoBotMessageFragmentArgs by navArgs()
    var binding: AddChatbotBaseBinding? = null
    lateinit var chatBotAdapter: ChatBotAdapter
    /**
     * The same list instance is handed to ChatBotAdapter, so each change here must be followed by
     * a notify call on the adapter.
     */
    val messages = mutableListOf<AutoBotModel>()
    override fun onChatUpdated() {
        // Reloads this chat's auto-bot messages, keyed by the chat id narrowed to Int.
        // deleteChatAutoBots uses the same key.
        messageViewModel.loadAutoBotMessages(curChatModel!!.id.toInt())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the adapter is built, because the adapter takes the chat model in its
        // constructor.
        curChatModel = args.friendChat
        chatBotAdapter = ChatBotAdapter(mainActivity, curChatModel, messages, object : ViewClickListener {
            override fun onItemClick(view: View?, position: Int) {

            }
        })
        chatBotAdapter.onSwipseAndMoveActionListener = object : ChatBotAdapter.OnSwipeAndMoveListener {
            override fun onItemSwiped(adapterPosition: Int) {
                // The adapter position is read at swipe time. The entry stays in the list until
                // deletion reports completion.
                val autoBotModel = messages[adapterPosition]
                messageViewModel.deleteAutoBotMessage(autoBotModel, object : VoidCallback {
                    override fun onComplete() {
                        // Found again by identity: earlier swipes or a reload may have moved it.
                        val index = messages.indexOfFirst { it === autoBotModel }
                        if (index >= 0) {
                            messages.removeAt(index)
                            chatBotAdapter.notifyItemRemoved(index)
                        }
                    }
                })
            }

            override fun onDragFinished() {
                // Positions are renumbered from the list's current order, so they always run
                // 0..n-1. For example, dragging the third entry to the top gives it 0 and shifts
                // the other two to 1 and 2.
                for (i in messages.indices) {
                    messages[i].position = i
                }
                // The whole list is written back after every drag, and the returned id is ignored.
                InsertAutoBotListTask(messageViewModel.autoBotRepository, messages, object :
                    LongCallback {
                    override fun onResult(id: Long) {
                    }

                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }

        }

    }

    /**
     * Refreshes the header from the current chat: tint comes from the themes table indexed by the
     * chat's theme, and the avatars and online indicator come from its members.
     */
    override fun onUsersChanged() {
        preference.isDarkMode()
        binding!!.setTintColor(themes!![curChatModel!!.theme])
        binding!!.setChatModel(curChatModel)
        bindGroupAvatars(
            binding!!.myLayoutGroup,
            binding!!.myImageViewFriendIcon,
            binding!!.myImageViewMember1,
            binding!!.myImageViewMember2,
            curChatModel,
            gson
        )
        binding!!.setSelected(hasOnlineMembers(curChatModel, gson))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, since the fragment returns the root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_chatbot, container!!, false)
        initViewModel()
        binding!!.myEditTextType.setOnTouchListener(ExpandOnTouchListener(this))
        binding!!.root.viewTreeObserver
            .addOnGlobalLayoutListener(KeyboardLayoutListener(this))
        binding!!.myEditTextType.addTextChangedListener(
            BlankTextWatcher(this)
        )
        // Starts in Like mode, so the send button adds a Like until BlankTextWatcher changes the
        // flag.
        binding!!.setLiked(true)
        binding!!.myButtonBack.setOnClickListener(this)
        binding!!.myButtonDelete.setOnClickListener(this)
        binding!!.avatarLayout.setOnClickListener(this)
        binding!!.myButtonPhoto.setOnClickListener(this)
        binding!!.myButtonLikeOrSend.setOnClickListener(this)
        binding!!.myButtonSticker.setOnClickListener(this)
        binding!!.myButtonVoice.setOnClickListener(this)
        // Normal top-to-bottom order, so the lowest index (oldest position) is shown first.
        layoutManager = LinearLayoutManager(mainActivity).also {
            it.setStackFromEnd(false)
            it.setReverseLayout(false)
        }
        binding!!.recycleView.layoutManager = layoutManager
        binding!!.recycleView.adapter = chatBotAdapter
        // Attaching the touch helper is what makes the swipe and drag callbacks set in onCreate
        // fire.
        chatBotAdapter.touchHelper!!.attachToRecyclerView(binding!!.recycleView)
        // Runs only after binding is inflated, because it writes to binding fields.
        onUsersChanged()
        // Tied to the view lifecycle so the observer stops when the view is destroyed, even while
        // the fragment lives on.
        messageViewModel.autoBotMessagesLiveData.observe(viewLifecycleOwner, AutoBotListObserver(this))
        return binding!!.root
    }

    override fun sendImageMessage(path: String, ratio: String, messageType: MessageType) {
        // Media is always stored as a Photo whatever messageType says, with the ratio kept in the
        // extra field.
        val autoBotModel = createAutoBotModel(path, ratio, MessageType.Photo)
        addAutoBotMessage(autoBotModel)
    }

    /**
     * Saves the model off the main thread and then appends it using the id the insert returned. It
     * also stamps the chat's time with the current time so the chat counts as updated. The text
     * box is cleared, and the view scrolls to the new last row.
     */
    fun insertAutoBotMessage(autoBotModel: AutoBotModel) {
        InsertAutoBotTask(messageViewModel.autoBotRepository, autoBotModel, object :
            LongCallback {
            override fun onResult(id: Long) {
                autoBotModel.id = id
                messages.add(autoBotModel)
                curChatModel.time = Date().time
                messageViewModel.updateChat(curChatModel, null)
                // Like mode is restored unless the stored type ordinal is 1.
                if (autoBotModel.type != 1) binding!!.setLiked(true)
                binding!!.myEditTextType.setText("")
                chatBotAdapter.notifyDataSetChanged()
                binding!!.recycleView.scrollToPosition(messages.size - 1)
                binding!!.setEditable(messages.isEmpty())
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun onResumeExtra() {

    }

    /**
     * Builds an unsaved model: the type is stored as the MessageType ordinal and the current time
     * is taken once.
     */
    fun createAutoBotModel(
        content: String?,
        extra: String?,
        messageType: MessageType
    ): AutoBotModel {
        // The creation time doubles as the message time. The chat id links the message to
        // its chat.
        val nowTime = Date().time
        return AutoBotModel(
            curChatModel.id,
            messageType.ordinal,
            nowTime,
            -1,
            content,
            extra
        )
    }

    fun addAutoBotMessage(autoBotModel: AutoBotModel) {
        // New messages go to the end: after the last entry's position (an empty script starts at 0).
        autoBotModel.position = (messages.maxOfOrNull { it.position } ?: -1) + 1
        // Group messages need a sender, so they are not saved here; the model is handed to
        // AutoBotIndexListener along with the member dialog.
        if (curChatModel.isGroup) {
            // With no selected users there is no one to pick, so the user is told instead.
            if (selectedUsers.isEmpty()) {
                showNoUserDialog()
            } else {
                val fragment = SelectMemberDialog.newInstance(curChatModel)
                fragment.onItemDialogClickListener = AutoBotIndexListener(this, autoBotModel)
                fragment.show(parentFragmentManager, "frommember")
            }
        } else {
            insertAutoBotMessage(autoBotModel)
        }
    }

    /**
     * One handler serves every button set up in onCreateView, dispatched by view id.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.myButtonBack -> {
                val imm: InputMethodManager =
                    mainActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                // The keyboard is hidden before navigating up so it does not stay open over the
                // previous screen.
                imm.hideSoftInputFromWindow(binding!!.myEditTextType.windowToken, 0)
                findNavController().navigateUp()
            }
            R.id.myButtonSticker -> {
                val fragment = StickerFragment()
                // The picked sticker comes back through StickerNameListener, which receives this
                // fragment.
                fragment.onPickStickerListener = StickerNameListener(this)
                fragment.show(parentFragmentManager, "Select_Sticker")
            }
            R.id.myButtonVoice -> {
                val fragment = VoiceDialog()
                fragment.show(parentFragmentManager, "Add_Voice")
                // The listener is set after show(); the dialog reads it only when the user saves.
                fragment.onSaveListener = AutoBotSaveListener(this)
            }
            R.id.myButtonPhoto -> {
                // Starts the activity's permission check and picker; this handler adds no message
                // itself.
                mainActivity.checkPermissionsAndPick()
            }
            R.id.myButtonLikeOrSend -> {
                // The liked flag selects the mode: a Like carries empty content and extra, while
                // text mode sends the box's contents.
                if (binding!!.liked!!) {
                    val autoBotModel = createAutoBotModel("", "", MessageType.Like)
                    addAutoBotMessage(autoBotModel)
                } else {
                    if (binding!!.myEditTextType.editableText.toString().length != 0) {
                        val message = binding!!.myEditTextType.editableText.toString()
                        val autoBotModel =
                            createAutoBotModel(message.trim(), "", MessageType.Normal)
                        addAutoBotMessage(autoBotModel)
                    }
                }

            }
            R.id.myButtonDelete -> {
                // The confirmation appears only when there is something to delete; its style
                // follows the dark-mode preference.
                if (!messages.isEmpty()) {
                    val message = getString(R.string.delete_all_auto_messages)
                    var style = R.style.AlertDialogLight
                    if (preference.isDarkMode()) style = R.style.AlertDialogDark
                    val adb = AlertDialog.Builder(mainActivity, style)
                    adb.setCancelable(true)
                        .setTitle(R.string.delete_all_message)
                        .setMessage(message)
                        .setNegativeButton(R.string.cancel_str, CancelClickListener())
                        .setPositiveButton(R.string.agree_str, DeleteClickListener(this))
                    adb.show()
                }

            }
        }
    }


    companion object {
        /**
         * Exposed as a static method so listener classes can call it with a fragment instance. It
         * deletes by the chat id narrowed to Int, and ReloadAutoBotsCallback receives the result.
         */
        @JvmStatic
        fun deleteChatAutoBots(addAutoBotMessageFragment: AddAutoBotMessageFragment) {
            addAutoBotMessageFragment.messageViewModel.deleteChatAutoMessages(
                addAutoBotMessageFragment.curChatModel.id.toInt(),
                ReloadAutoBotsCallback(addAutoBotMessageFragment)
            )
        }
    }
}
