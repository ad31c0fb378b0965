/*
 * Runs a chat screen where the user writes messages for either side of a conversation. A send goes
 * through sendMessage, which saves the message through messageViewModel, appends it to the
 * messages list (the same list the adapter holds) and recomputes read markers with
 * updateTimeDividers. When the send button has found an auto-bot entry, sendMessage also adds a
 * typing row and posts autoReplyRunnable on handler after a random delay. The runnable deletes
 * that entry and then sends its content back through sendMessage as a reply. pendingImageMessage
 * carries a photo or voice draft from the attach buttons to the send button, and binding.sending
 * set to true makes the send button produce a Like. binding is created in onCreateView, and every
 * listener, handler and callback that touches it assumes that step has already run.
 */
package com.obtefen.fakechat.ui.message.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.permission.util.PermissionHelper
import com.messager.fake.chat.free.R
import app.data.callback.AutoBotCallback
import app.data.callback.LongCallback
import app.data.callback.VoidCallback
import app.data.model.AutoBotModel
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.data.model.User
import app.data.model.type.MessageType
import app.data.task.DeleteMessageByIdTask
import app.data.task.LoadFirstAutoBotTask
import app.ui.binding.ConversationBaseBinding
import app.listener.MessageListener
import app.listener.UserListener
import app.listener.ViewClickListener
import app.dialogs.AddDivideDialog
import app.dialogs.SelectMemberDialog
import app.dialogs.StickerFragment
import app.chat.user.BaseChatFragment
import app.chat.bot.MessageListAdapter
import app.chat.ui.bindGroupAvatars
import app.chat.ui.formatDuration
import app.chat.ui.hasOnlineMembers
import app.chat.ui.shortenName
import app.message.chat.listeners.*
import com.obtefen.fakechat.config.AppConfig
import sdk.callback.NavigationListener
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Date
import kotlin.random.Random

/**
 * One onClick serves every button, because each button registers this fragment as its click
 * listener and onClick chooses the action by view id.
 */
class MessageFragment : BaseChatFragment(), View.OnClickListener {
    lateinit var binding: ConversationBaseBinding
    val args: MessageFragmentArgs by navArgs()
    lateinit var messageChatAdapter: MessageListAdapter
    /**
     * This exact list instance is passed to MessageListAdapter in onCreate, so changing it here
     * and then calling notifyDataSetChanged is what updates the screen.
     */
    val messages: MutableList<MessageModel> = mutableListOf()
    /**
     * -1 means no read marker; otherwise it is the index chosen by updateTimeDividers, and that
     * method copies it into the adapter.
     */
    var lastReadIndex = -1
    var autoScroll: Boolean = true
    /**
     * Message code for typingHandler that runs resetInput; code 0 is the idle check that clears
     * the typing state.
     */
    val MSG_RESET_INPUT = 1
    val defaultVoiceSeconds = 10
    val typingTimeout = 4000L
    /**
     * Draft waiting for the send button: a photo whose content is a file path, or a voice message
     * whose content is its length in seconds as text.
     */
    var pendingImageMessage: MessageModel? = null
    /**
     * Set again on every send-button tap from LoadFirstAutoBotTask; null means this chat has no
     * auto-bot entry, and the send button then opens a popup to choose the side instead of sending
     * straight away.
     */
    var pendingAutoReply: AutoBotModel? = null
    /**
     * Last delay before the auto-reply, drawn from 1000 up to but not including 3000 ms.
     */
    var typingDelay = 0L

    // Clears the typing state once the input has gone idle
    val typingHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // The typing state is cleared only when the field is empty, so the user keeps it
                // while text is still there.
                0 -> if (binding.myEditTextType.editableText.toString().isEmpty()) {
                    binding.setTyping(false)
                }
                MSG_RESET_INPUT -> resetInput()
            }
            // Drops any further queued messages with the same code, so several posts in a row
            // collapse into the one just handled.
            removeMessages(msg.what)
        }
    }

    /**
     * A Handler() with no arguments binds to the looper of the thread that creates the fragment;
     * here it only schedules autoReplyRunnable, and onDestroyView cancels that.
     */
    val handler = Handler()

    // Delivers the pending auto-bot reply after the typing delay
    val autoReplyRunnable = Runnable {
        // pendingAutoReply is cleared only after loadChatAutoBot completes. If this runnable fires
        // again before then, it builds the same reply a second time.
        if (pendingAutoReply != null) {
            // Uses the same constructor layout as createMessageModel, but takes the type, member
            // id, content and extra from the bot entry and stamps the current time.
            val item = MessageModel(
                curChatModel!!.id,
                pendingAutoReply!!.type,
                Date().time,
                pendingAutoReply!!.memberId,
                1,
                pendingAutoReply!!.content,
                pendingAutoReply!!.extra,
                0,
                2,
                false
            )

            // The reply is sent only from the deletion's completion callback. isReply is true, so
            // the user's input and draft stay as they are.
            this.messageViewModel.deleteAutoBotMessage(
                pendingAutoReply!!,
                object : VoidCallback {
                    override fun onComplete() {
                        pendingAutoReply = null
                        sendMessage(item, false, true)
                    }
                }
            )
        }
    }

    override fun onChatUpdated() {
        // Reloads this chat's messages; the results come back through messagesLiveData, which
        // onCreateView observes.
        this.messageViewModel.loadMessages(curChatModel!!.id.toInt())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to be set before the adapter is built, because the adapter takes curChatModel as an
        // argument.
        this.curChatModel = args.friendChat

        messageChatAdapter =
            MessageListAdapter(
                mainActivity,
                this.curChatModel,
                this.messages,
                object : ViewClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        // Row 0 never opens a menu. Side-2 rows get the delete/time menu anchored
                        // on the whole row. Side-0 rows anchor on the status icon and other sides
                        // on the avatar. Both of those get the edit menu, with remove and update
                        // hidden once a message is removed.
                        if (position != 0) {
                            val anchor = view!!
                            hideKeyboard()
                            val message = messages[position]
                            val popupMenu: PopupMenu
                            if (message.side == 2) {
                                popupMenu = PopupMenu(
                                    ContextThemeWrapper(context, R.style.PopupMenuTheme),
                                    anchor
                                )
                                popupMenu.inflate(R.menu.menu_delete_time)
                            } else {
                                if (message.side == 0) {
                                    popupMenu = PopupMenu(
                                        ContextThemeWrapper(context, R.style.PopupMenuTheme),
                                        anchor.findViewById(R.id.myImageViewMessageStatus)
                                    )
                                    popupMenu.inflate(R.menu.menu_edit_message)
                                } else {
                                    popupMenu = PopupMenu(
                                        ContextThemeWrapper(context, R.style.PopupMenuTheme),
                                        anchor.findViewById(R.id.myLayoutAvatar)
                                    )
                                    popupMenu.inflate(R.menu.menu_edit_message)
                                }
                                popupMenu.menu.findItem(R.id.action_remove_message).isVisible = !message.removed
                                popupMenu.menu.findItem(R.id.action_update_message).isVisible = !message.removed
                            }
                            // The listener keeps the tapped position, so messages must not be
                            // reordered while the menu is open.
                            popupMenu.setOnMenuItemClickListener(
                                MessageMenuListener(this@MessageFragment, position)
                            )
                            popupMenu.show()
                        }
                    }
                }
            )
        // Tapping the header opens the member picker; the adapter's callback opens the profile
        // through the interstitial flow.
        messageChatAdapter.itemClickListener = View.OnClickListener {
            showFriendDialog(this, null, this)
        }
        messageChatAdapter.callback = object : ViewClickListener {
            override fun onItemClick(view: View?, position: Int) {
                showProfileDialog()
            }
        }
        autoScroll = true
        // While a draft exists, Back only discards it and puts the send button back to Like mode;
        // a second Back navigates up.
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (pendingImageMessage != null) {
                        pendingImageMessage = null
                        binding.myLayoutImagePreview.visibility = View.GONE
                        binding.setSending(true)
                        return
                    }
                    this@MessageFragment.findNavController().navigateUp()
                }
            }
        // The fragment is the lifecycle owner, so the callback is active only while the fragment
        // is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onUsersChanged() {
        // Both the block title and the unblock button text are format strings filled with the chat
        // name.
        val title = String.format(getString(R.string.block_title), curChatModel!!.name)
        val button = String.format(getString(R.string.action_unblock), curChatModel!!.name)

        binding.myTextViewBlockTitle.text = title
        binding.myButtonUnBlock.text = button

        binding.setTheme(preference.isDarkMode())
        // The mute notice shows only in portrait and only for a muted chat.
        binding.setShowNotification(
            resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE &&
                    curChatModel != null &&
                    curChatModel!!.isMute
        )
        // curChatModel.theme is used as an index into themes, so it must be within that list's
        // range.
        binding.setThemeColor(themes!![curChatModel!!.theme])
        binding.chat = curChatModel

        bindGroupAvatars(
            binding.myLayoutGroup,
            binding.myImageViewFriendIcon,
            binding.myImageViewMember1,
            binding.myImageViewMember2,
            curChatModel,
            gson
        )

        // Group chats show the full name; single chats show the result of shortenName.
        if (curChatModel!!.isGroup) {
            binding.myTextViewName.text = curChatModel!!.name!!
        } else {
            binding.myTextViewName.text = shortenName(curChatModel!!.name!!)
        }

        binding.setTitle(hasOnlineMembers(curChatModel, gson))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container!!, false)

        // Runs before messageViewModel is observed further down.
        initViewModel()

        binding.myEditTextType.setOnTouchListener(ChatInputTouchListener(this))
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))
        binding.myEditTextType.addTextChangedListener(InputTextWatcher(this))
        binding.setSending(true)
        binding.myButtonBack.setOnClickListener(this)
        binding.myButtonCall.setOnClickListener(this)
        binding.myButtonDismiss.setOnClickListener(this)
        binding.myButtonInfo.setOnClickListener(this)
        binding.myButtonLikeOrSend.setOnClickListener(this)
        binding.myButtonMoreOption.setOnClickListener(this)
        binding.myButtonPhoto.setOnClickListener(this)
        binding.myButtonSticker.setOnClickListener(this)
        binding.myButtonTakeScreenShot.setOnClickListener(this)
        binding.myButtonUnBlock.setOnClickListener(this)
        binding.myButtonVideoCall.setOnClickListener(this)
        binding.myButtonVoice.setOnClickListener(this)
        binding.myLayoutAvatar.setOnClickListener(this)
        binding.myTextViewTurnNotification.setOnClickListener(this)
        binding.mySeekBarVoiceTime.setOnSeekBarChangeListener(VoiceSeekBarListener(this))


        // With stackFromEnd, short conversations sit at the bottom next to the input. With
        // reverseLayout off, list order still runs from top to bottom, so the newest message is
        // last.
        layoutManager = LinearLayoutManager(mainActivity)
        layoutManager!!.setStackFromEnd(true)
        layoutManager!!.setReverseLayout(false)
        binding.recycleView.layoutManager = layoutManager
        binding.recycleView.adapter = messageChatAdapter

        // Fills the header and theme once binding exists; the unblock and unmute actions call it
        // again.
        onUsersChanged()

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // binding is unbound.
        this.messageViewModel
            .messagesLiveData
            .observe(viewLifecycleOwner, MessageListObserver(this))

        return binding.root
    }

    override fun onResumeExtra() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a scheduled auto-reply from running after the view is gone; pendingAutoReply
        // itself stays set.
        handler.removeCallbacks(autoReplyRunnable)
        // binding is lateinit, so unbinding is skipped if onCreateView never ran.
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }


    override fun sendImageMessage(path: String, ratio: String, messageType: MessageType) {
        // Does not send anything: it stores a Photo draft, shows the preview and sets sending to
        // false, so the next tap on the send button sends the draft.
        pendingImageMessage = createMessageModel(path, ratio, MessageType.Photo)
        binding.myLayoutImagePreview.visibility = View.VISIBLE
        binding.myLayoutAddVoice.visibility = View.GONE
        binding.myImageViewPreview.visibility = View.VISIBLE
        // Picasso loads the image file named by the draft's content into the preview.
        Picasso.get()
            .load(File(pendingImageMessage!!.content))
            .into(binding.myImageViewPreview, null)
        binding.setSending(false)
    }


    /**
     * With isEdit true the list is left alone, because the edited model is assumed to be in it
     * already; only the redraw and scroll at the end run. With isEdit false the saved model is
     * appended and the follow-up work runs.
     */
    fun sendMessage(messageModel: MessageModel, isEdit: Boolean, isReply: Boolean = false) {
        this.messageViewModel.saveMessage(
            messageModel,
            object : LongCallback {
                override fun onResult(result: Long) {
                    if (!isEdit) {
                        // saveMessage returns the stored row id, and it is kept on the model.
                        messageModel.rowId = result
                        // This assumes messages is not empty. A trailing row of type 7 is dropped
                        // before the append, so such a row never stays behind the new message.
                        if (messages[messages.size - 1].type == 7) {
                            messages.removeAt(messages.size - 1)
                        }

                        messages.add(messageModel)
                        updateTimeDividers()
                        // The chat's time becomes now and is saved; null means no completion
                        // callback is needed.
                        curChatModel!!.time = Date().time
                        messageViewModel.updateChat(curChatModel!!, null)
                        // An auto-reply leaves what the user is typing or attaching.
                        if (!isReply) {
                            if (pendingImageMessage != null) {
                                pendingImageMessage = null
                                binding.setSending(true)
                                binding.myLayoutImagePreview.visibility = View.GONE
                            }
                            binding.myEditTextType.setText("")
                        }
                        // Replies reach this point with pendingAutoReply already null, so they
                        // never schedule another reply. Only single chats get a typing row on side
                        // 1. removeCallbacks before postDelayed restarts the timer instead of
                        // queuing several runs; with typingDelay 2400, for example, the reply
                        // comes 2.4 s after the last send.
                        if (pendingAutoReply != null) {
                            if (!curChatModel!!.isGroup) {
                                val typing = createMessageModel("", "", MessageType.Typing)
                                typing.side = 1
                                messages.add(typing)
                            }

                            typingDelay = Random.nextLong(1000, 3000)
                            handler.removeCallbacks(autoReplyRunnable)
                            handler.postDelayed(autoReplyRunnable, typingDelay)
                        }
                    }
                    // Runs for edits as well, so an edited row is redrawn and the list scrolls to
                    // the end.
                    messageChatAdapter.notifyDataSetChanged()
                    binding.recycleView.scrollToPosition(messages.size - 1)
                }
            }
        )
    }

    /**
     * Cancels both pending typingHandler codes first, so a delayed idle check cannot change the
     * state again after this reset.
     */
    fun resetInput() {
        typingHandler.removeMessages(0)
        typingHandler.removeMessages(MSG_RESET_INPUT)

        binding.setTyping(false)

        binding.myEditTextType.setSingleLine(true)
    }

    /**
     * Builds an unsaved message for the current chat with the current time and the type's ordinal.
     * Callers set side afterwards where it matters: 0 on the send paths, 1 for the typing row.
     */
    fun createMessageModel(content: String?, ratio: String?, type: MessageType): MessageModel {
        val date = Date()
        return MessageModel(
            curChatModel!!.id,
            type.ordinal,
            date.time,
            -1,
            0,
            content,
            ratio,
            0,
            2,
            false
        )
    }

    /**
     * Scans backwards down to index 1 for the last side-0 message that has state 2 or is followed
     * by a side-1 message, then sets state 2 on indices 0 up to that one. Example: sides
     * [1,0,0,1,0] with no state 2: i=4 has no next row, i=3 is side 1, i=2 is followed by side 1,
     * so lastReadIndex is 2 and rows 0 to 2 get state 2.
     */
    fun updateTimeDividers() {
        lastReadIndex = -1
        if (messages.size > 1) {
            for (i in messages.size - 1 downTo 1) {
                if (messages[i].side == 0
                    && (
                            messages[i].state == 2
                                    || i < messages.size - 1 && messages[i + 1].side == 1
                            )
                ) {
                    lastReadIndex = i

                    break
                }
            }
        }

        // A result of 0 is impossible and -1 means nothing matched. In both cases no state is
        // changed and the adapter's lastReadIndex is set to -1.
        if (lastReadIndex > 0) {
            // Walks indices 0 through lastReadIndex, breaking on the first index past it.
            for (i in messages.indices) {
                if (i > lastReadIndex) {
                    break
                }

                messages[i].state = 2
            }
        }
        messageChatAdapter.lastReadIndex = lastReadIndex
    }

    override fun onResume() {
        super.onResume()
        // The size check avoids scrolling to -1 on an empty list.
        if (messages.size > 0) {
            binding.recycleView.scrollToPosition(messages.size - 1)
        }
    }

    /**
     * Sets the callback as app.adCloseListener and requests an interstitial; navigation happens in
     * the callback. Both branches first check that the current destination is still this screen,
     * because navigating with this action from another destination throws.
     */
    fun showProfileDialog() {
        val callback = object : NavigationListener {
            override fun onNavigate(adShown: Boolean) {
                if (adShown) {
                    // After a shown ad, navigation waits 50 ms; without an ad it happens at once.
                    Handler().postDelayed({
                        val destination = this@MessageFragment.findNavController().currentDestination!!
                        if (destination.id == R.id.messageFragment) {
                            val chatId = curChatModel!!.id.toInt()
                            val action =
                                ActionMessageFragmentToFriendAndGroupInforFragment(false, chatId)
                            this@MessageFragment.findNavController().navigate(action)
                        }
                    }, 50L)
                } else {
                    val destination = this@MessageFragment.findNavController().currentDestination!!
                    if (destination.id == R.id.messageFragment) {
                        val chatId = curChatModel!!.id.toInt()
                        val action =
                            ActionMessageFragmentToFriendAndGroupInforFragment(false, chatId)
                        this@MessageFragment.findNavController().navigate(action)
                    }
                }
            }
        }
        app.adCloseListener = callback
        app.adManager.showInterstitial(callback)
    }

    fun hideKeyboard() {
        val context: Context = mainActivity
        val view: View = binding.myEditTextType
        // The keyboard is closed using the input field's window token.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            mainActivity,
            AppConfig.PERMISSIONS,
            124
        )
    }

    /**
     * A non-null message is passed as "Data", and its result is saved with isEdit true, so no new
     * row is appended. With null the dialog creates a divider that is appended. Either way chatId
     * is forced to the current chat.
     */
    fun showTimeDivideDialog(message: MessageModel?) {
        hideKeyboard()
        val fragment = AddDivideDialog()
        val data = Bundle()
        if (message != null) {
            data.putSerializable("Data", message)
        }

        fragment.arguments = data
        fragment.messageListener = object : MessageListener {
            override fun onMessage(messageModel: MessageModel) {
                messageModel.chatId = curChatModel!!.id
                sendMessage(messageModel, message != null)
            }
        }
        fragment.show(parentFragmentManager, "Time_Divide")
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.myButtonBack -> {
                hideKeyboard()
                NavHostFragment.findNavController(this)
                    .navigateUp()
            }

            R.id.myButtonInfo -> {
                // MenuPopupHelper replaces popupMenu.show so the menu shows icons and opens at END
                // gravity; the menu resource depends on dark mode.
                val wrapper = ContextThemeWrapper(context, R.style.PopupMenuTheme)
                val popupMenu = PopupMenu(wrapper, view).apply {
                    inflate(
                        if (preference.isDarkMode()) R.menu.menu_more_option_message_dark_mode
                        else R.menu.menu_more_option_message
                    )
                    setOnMenuItemClickListener(ToolbarMenuListener(this@MessageFragment))
                }
                val menuHelper = MenuPopupHelper(
                    mainActivity,
                    popupMenu.menu as MenuBuilder,
                    view,
                    false,
                    androidx.appcompat.R.attr.popupMenuStyle,
                    0
                )
                menuHelper.setForceShowIcon(true)
                menuHelper.setGravity(Gravity.END)
                menuHelper.show()
            }

            // Both call buttons go through an interstitial. The same listener is stored in
            // app.adCloseListener and passed to showInterstitial.
            R.id.myButtonCall -> {
                val listener = MessageFragmentNavigator(this)
                app.adCloseListener = listener
                app.adManager.showInterstitial(listener)
            }

            R.id.myButtonVideoCall -> {
                val listener = VideoCallListener(this)
                app.adCloseListener = listener
                app.adManager.showInterstitial(listener)
            }

            R.id.myButtonTakeScreenShot -> {
                // Capture needs every permission in AppConfig.PERMISSIONS; if one is missing, this
                // tap only requests them with code 124 and captures nothing.
                if (PermissionHelper.hasPermissions(
                        mainActivity,
                        *AppConfig.PERMISSIONS
                    )
                ) {
                    mainActivity.captureView(binding.myLayoutRoot, false)
                } else {
                    requestStoragePermission()
                }
            }

            R.id.myButtonDismiss -> {
                hideKeyboard()
                // Discards the draft and hides its preview; setSending(true) turns the send button
                // back into Like.
                pendingImageMessage = null
                binding.myLayoutImagePreview.visibility = View.GONE
                binding.setSending(true)
            }

            R.id.myButtonLikeOrSend -> {
                // The auto-bot lookup runs on the thread pool, and its result picks the path. With
                // an entry, the message is sent at once on side 0 and the reply is scheduled.
                // Without one, showMessagePopup lets the user choose how to send it. In both
                // cases: sending true gives a Like, typed text gives a trimmed Normal message, and
                // otherwise the draft is used, or nothing happens if there is none.
                LoadFirstAutoBotTask(
                    messageViewModel.autoBotRepository,
                    curChatModel!!.id.toInt(),
                    object : AutoBotCallback {
                        override fun onResult(result: AutoBotModel?) {
                            pendingAutoReply = result
                            if (result != null) {
                                if (binding.sending!!) {
                                    val model =
                                        createMessageModel("", "", MessageType.Like)
                                    model.side = 0
                                    sendMessage(model, false)
                                } else {
                                    val text = binding.myEditTextType.editableText.toString()
                                    if (text.isEmpty()) {
                                        if (pendingImageMessage != null) {
                                            pendingImageMessage!!.side = 0
                                            sendMessage(pendingImageMessage!!, false)
                                        }
                                    } else {
                                        val message = createMessageModel(
                                            text.trim(),
                                            "",
                                            MessageType.Normal
                                        )
                                        message.side = 0
                                        sendMessage(message, false)
                                    }
                                }
                            } else {
                                if (binding.sending!!) {
                                    showMessagePopup(
                                        this@MessageFragment,
                                        view,
                                        createMessageModel("", "", MessageType.Like)
                                    )
                                } else {
                                    val text = binding.myEditTextType.editableText.toString()
                                    if (text.isEmpty()) {
                                        if (pendingImageMessage != null) {
                                            showMessagePopup(
                                                this@MessageFragment,
                                                view,
                                                pendingImageMessage!!
                                            )
                                        }
                                    } else {
                                        showMessagePopup(
                                            this@MessageFragment,
                                            view,
                                            createMessageModel(
                                                text.trim(),
                                                "",
                                                MessageType.Normal
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }

            R.id.myButtonVoice -> {
                // A voice draft stores its length as text; 10 seconds here, matching the seek bar
                // and the label. The voice panel replaces the image preview.
                pendingImageMessage =
                    createMessageModel(
                        defaultVoiceSeconds.toString(),
                        "",
                        MessageType.Voice
                    )
                binding.mySeekBarVoiceTime.progress = defaultVoiceSeconds
                binding.myTextViewVoiceTime.text = formatDuration(defaultVoiceSeconds)
                binding.myLayoutImagePreview.visibility = View.VISIBLE
                binding.myLayoutAddVoice.visibility = View.VISIBLE
                binding.myImageViewPreview.visibility = View.GONE
                binding.setSending(false)
            }

            R.id.myButtonMoreOption -> {
                // While typing is true, the first tap only resets the input; a later tap goes on
                // to the same capture flow as the screenshot button.
                if (binding.typing != null) {
                    if (binding.typing!!) {
                        resetInput()

                        return
                    }
                }
                if (PermissionHelper.hasPermissions(
                        mainActivity,
                        *AppConfig.PERMISSIONS
                    )
                ) {
                    mainActivity.captureView(binding.myLayoutRoot, false)
                } else {
                    requestStoragePermission()
                }
            }

            R.id.myButtonPhoto -> {
                mainActivity.checkPermissionsAndPick()
            }

            R.id.myButtonUnBlock -> {
                // The chat is unblocked and saved, and the header is rebuilt only after the update
                // completes.
                curChatModel!!.isBlock = false
                this.messageViewModel.updateChat(
                    curChatModel!!,
                    object : VoidCallback {
                        override fun onComplete() {
                            onUsersChanged()
                        }
                    }
                )
            }

            R.id.myButtonSticker -> {
                val fragment = StickerFragment()
                fragment.onPickStickerListener =
                    StickerSelectListener(this)
                fragment.show(parentFragmentManager, "Select_Sticker")
            }

            R.id.myLayoutAvatar -> {
                hideKeyboard()
                showProfileDialog()
            }

            R.id.myTextViewTurnNotification -> {
                // After unmuting, onUsersChanged runs again and hides the notice, because isMute
                // is now false.
                curChatModel!!.isMute = false
                this.messageViewModel.updateChat(
                    curChatModel!!,
                    object : VoidCallback {
                        override fun onComplete() {
                            onUsersChanged()
                        }
                    }
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the mute notice again after a rotation and scrolls back to the newest message.
        binding.setShowNotification(
            resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE &&
                    curChatModel != null &&
                    curChatModel!!.isMute
        )

        binding.recycleView.scrollToPosition(messages.size - 1)
    }

    /**
     * Static helpers that take the fragment as an explicit argument.
     */
    companion object {

        @JvmStatic
        fun showFriendDialog(fragment: MessageFragment, friend: User?, listener: UserListener) {
            // Opens the member picker with no preselected friend; this fragment is the listener
            // for the choice.
            fragment.openMemberPicker(fragment, null, listener)
        }

        @JvmStatic
        fun createMessage(
            fragment: MessageFragment,
            content: String,
            ratio: String,
            type: MessageType
        ): MessageModel {
            return fragment.createMessageModel(content, ratio, type)
        }

        @JvmStatic
        fun deleteAllMessages(fragment: MessageFragment) {
            val viewModel = fragment.messageViewModel
            val chatId = fragment.curChatModel!!.id.toInt()
            val listener = FragmentRefreshCallback(fragment)
            DeleteMessageByIdTask(viewModel.repository, chatId.toLong(), listener)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

        @JvmStatic
        fun showMemberDialog(fragment: MessageFragment, item: MessageModel) {
            // With no selected users, a notice is shown instead of the dialog. Otherwise the
            // dialog gets the chat as "Data", and SendVoiceCallback keeps the item that was passed
            // in.
            if (fragment.selectedUsers.isEmpty()) {
                fragment.showNoUserDialog()
            } else {
                val dialog = SelectMemberDialog()
                val bundle = Bundle()
                bundle.putParcelable("Data", fragment.curChatModel)
                dialog.arguments = bundle
                dialog.onItemDialogClickListener = SendVoiceCallback(fragment, item)
                dialog.show(fragment.parentFragmentManager, "frommember")
            }
        }

        @JvmStatic
        fun showMessagePopup(fragment: MessageFragment, anchor: View, newMessage: MessageModel) {
            val wrapper = ContextThemeWrapper(fragment.context, R.style.PopupMenuTheme)

            PopupMenu(wrapper, anchor).apply {
                inflate(R.menu.menu_send_receive_action)
                setOnMenuItemClickListener(MessageActionMenuListener(fragment, newMessage))
                show()
            }
        }
    }
}
