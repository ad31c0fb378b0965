/*
 * Shared base for chat screens: it holds the current chat model, keeps it in step with the view
 * model's live data, and manages the chat's members. Members are stored in the chat as a JSON
 * array of User; loadSelectedUsers parses it into allUsers and the active subset selectedUsers,
 * and saveUsers writes allUsers back, after which NewMemberListener reloads the chat. The member
 * dialog, the crop result and the friend-list picker report back through the UserListener
 * callbacks and handleCropResult. onCreate must run, and curChatModel must be assigned, before
 * initViewModel or any member method.
 */
package app.chat.user

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.callback.ChatListCallback
import app.data.model.type.MessageType
import app.data.task.LoadChatListTask
import app.dialogs.AddPeopleDialog
import app.listener.UserListener
import app.message.chat.listeners.MessageViewModel
import app.dialogs.AddOrEditMemberDialog
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.obtefen.fakechat.ui.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.User
import com.theartofdev.edmodo.cropper.CropImage
import toast.ToastHelper
import java.io.File
import java.io.FileInputStream

abstract class BaseChatFragment : BaseFragment(), UserListener {

    /**
     * Filled in onCreate from the themes integer array; null until then.
     */
    var themes: Array<Int>? = null
    /**
     * Must be assigned before initViewModel, which reads its id; after that each non-null chat
     * from the live data replaces it.
     */
    lateinit var curChatModel:ChatModel
    public var layoutManager: LinearLayoutManager? = null
    lateinit var messageViewModel: MessageViewModel

    var isKeyboardOpen: Boolean = false
    /**
     * Shared Gson used by saveUsers to serialise the member list.
     */
    val gson = Gson()

    /**
     * Every parsed member with a non-negative userId, active or not; its size sets the id given to
     * a new member in onUserSelected.
     */
    val allUsers = mutableListOf<User>()
    /**
     * Subset of allUsers whose active flag is set, rebuilt by loadSelectedUsers.
     */
    val selectedUsers = mutableListOf<User>()
    /**
     * Last dialog opened by showMemberPicker; handleCropResult checks it to send a cropped image
     * to the dialog instead of the chat.
     */
    var memberPickerDialog: AddOrEditMemberDialog? = null

    abstract fun sendImageMessage(
        imagePath: String,
        ratio: String,
        type: MessageType
    )

    abstract fun onUsersChanged()

    abstract fun onChatUpdated()

    /**
     * Observe the current chat and load it
     */
    open fun initViewModel(){
        messageViewModel.chatLiveData.apply {
            // Observing with the view lifecycle owner stops delivery when the fragment's view is
            // destroyed. A null emission keeps the old model but still fires both callbacks.
            observe(this@BaseChatFragment.viewLifecycleOwner, Observer { it ->
                it?.let {
                    this@BaseChatFragment.curChatModel = it
                }
                onUsersChanged()
                onChatUpdated()
            })

        }

        // Loads after the observer is registered, so the loaded chat reaches onUsersChanged and
        // onChatUpdated.
        messageViewModel.loadChat(curChatModel.id)
    }

    /**
     * Load all users from chat model
     */
    fun loadSelectedUsers() {
        val gson = Gson()
        // Only group chats rebuild the lists; for a single chat both lists keep whatever they
        // held.
        if (curChatModel.isGroup) {

            allUsers.clear()
            selectedUsers.clear()

            var users: MutableList<User>? = null
            // A null or empty JSON string leaves both lists empty after the clears above.
            if (curChatModel.listUser != null && !curChatModel.listUser!!.isEmpty()) {
                // The anonymous TypeToken subclass keeps the generic List<User> type, so Gson
                // builds User objects rather than maps.
                val utype = object : TypeToken<List<User>>() {

                }.type
                users = gson.fromJson(curChatModel.listUser, utype)
                if (users != null && !users.isEmpty()) {
                    val size = users.size
                    for (i in 0 until size) {

                        // Save all users even left status
                        if (users[i].userId >= 0) {
                            allUsers.add(users[i])
                        }
                    }
                }

                //filter active users for display;

                if (allUsers.isNotEmpty()) {

                    val size = allUsers.size
                    for (i in 0 until size) {
                        // Inactive members stay in allUsers but are left out of selectedUsers.
                        if (allUsers[i].active) {
                            selectedUsers.add(allUsers[i])
                        }
                    }
                }
            }
        }
    }

    /**
     * Save all users to current chat model
     */
    fun saveUsers() {
        // Serialises the whole list, inactive members included, so their status is kept in the
        // chat.
        curChatModel.listUser = gson.toJson(allUsers)
        // NewMemberListener reloads the chat and shows a toast once the update completes.
        messageViewModel.updateChat(curChatModel, NewMemberListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        themes = mainActivity.resources.getIntArray(R.array.themes)!!.toTypedArray()
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel::class.java)
    }

    /**
     * Callback when user selecting photo
     *
     * @param intent data
     */
    fun handleCropResult(intent: Intent?) {
        // A null intent means no crop result and only an error toast is shown.
        if (intent != null) {
            val result = CropImage.getActivityResult(intent)
            val selectedImagePath = result.uri
            val imageFile = File(selectedImagePath.path)
            // use closes the stream after decoding; an unreadable image decodes to null, giving
            // zero sizes below.
            val photo = FileInputStream(imageFile).use { BitmapFactory.decodeStream(it) }
            val width = photo?.width ?: 0
            val height = photo?.height ?: 0
            var ratio: String
            val note = getString(R.string.photo_ratio_format)
            // With both sizes known, an 800 by 600 photo formats the ratio string with 800 and
            // 600.
            if (width > 0 && height > 0) {
                ratio = String.format(note, width, height)
            } else {
                // An image whose size could not be read falls back to 10 by 12.
                ratio = String.format(note, 10, 12, height)
            }

            // The path goes to the member dialog only while it has a dialog, is not hidden and is
            // not being removed; otherwise it is sent as a photo message.
            if (memberPickerDialog != null && memberPickerDialog!!.dialog != null && !memberPickerDialog!!.isHidden && !memberPickerDialog!!.isRemoving) {
                memberPickerDialog!!.updateAvatar(selectedImagePath.path!!)
            } else {
                sendImageMessage(selectedImagePath.path!!, ratio, MessageType.Photo)
            }
        } else {
            ToastHelper.error(mainActivity, getString(R.string.msg_unsuccessful_try_again), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Display dialog when current group have no contact
     */
    fun showNoUserDialog() {
        val baseMsg = getString(R.string.no_user_msg)
        // Fills the chat name into the no-user message format.
        val dialogMsg = String.format(baseMsg, curChatModel.name)

        val themeResId:Int
        // The dialog style follows the stored dark-mode setting.
        if (ChatTitleStore.getInstance(mainActivity).isDarkMode()) {
            themeResId = R.style.AlertDialogDark
        } else {
            themeResId = R.style.AlertDialogLight
        }

        AlertDialog.Builder(mainActivity, themeResId)
            .setTitle(getString(R.string.no_user_title))
            .setMessage(dialogMsg)
            .setNegativeButton(R.string.cancel_str, null)
            .setPositiveButton(R.string.add_people,
                object:DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {

                        // Opens an empty member dialog with this fragment as listener, so the new
                        // member comes back through onUserSelected.
                        openMemberPicker(this@BaseChatFragment, null, this@BaseChatFragment)
                    }
                }
            ).create().show()
    }

    /**
     * Open member picker
     *
     * @param user  User
     */
    fun openMemberPicker(
        chatFragment: BaseChatFragment, user: User?,
        userListener: UserListener
    ) {
        // Delegates to the given fragment, so the dialog is shown from that fragment's parent
        // fragment manager.
        chatFragment.showMemberPicker(user, userListener)
    }

    /**
     * Shows the add/edit-member dialog for [user] (a new member when null).
     */
    fun showMemberPicker(user: User?, userListener: UserListener) {
        val dialog = AddOrEditMemberDialog()
        val bundle = Bundle()
        // A user passed under the Data key opens the dialog to edit it; without one the dialog
        // starts empty for a new member.
        if (user != null) {
            bundle.putSerializable("Data", user)
        }
        dialog.arguments = bundle
        dialog.memberListener = userListener
        // Stored so the callbacks can detach its listener and handleCropResult can reach it.
        memberPickerDialog = dialog
        dialog.show(parentFragmentManager, "Add_Member")
    }

    override fun onUserSelected(user: User) {
        // Needs a dialog opened by showMemberPicker; clearing its listener stops further calls
        // back into this fragment.
        memberPickerDialog!!.memberListener = null

        // The new id is the list size plus one: with three members the new one gets 4.
        user.userId = allUsers.size + 1
        // Appends at the end; saveUsers then persists the whole list.
        allUsers.add(allUsers.size, user)

        saveUsers()
    }

    override fun onDismiss() {
        // After detaching the listener, all chats are loaded in the background and offered as
        // people to add.
        memberPickerDialog!!.memberListener = null
        val friendListCallback = object: ChatListCallback{
            override fun onResult(chatModels: List<ChatModel>) {
                // An empty chat list shows an error toast instead of the picker.
                if (!chatModels.isEmpty()) {
                    val chatModelList = ArrayList<ChatModel>()
                    chatModelList.addAll(chatModels)

                    openFriendList(this@BaseChatFragment, chatModelList)
                } else {
                    ToastHelper.error(mainActivity, getString(R.string.empty_friend_list), Toast.LENGTH_SHORT).show()
                }
            }

        }
        // The task is built from the view model's repository, which must be non-null for the !!
        // below.
        val task = messageViewModel.repository?.let {
            LoadChatListTask(it, friendListCallback)
        }
        // Runs on the shared thread-pool executor; the result arrives through friendListCallback.
        task!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Open Contact list picker
     *
     * @param chatModels    ArrayList<ChatModel>
     */
    private fun openFriendList(chatFragment: BaseChatFragment, chatModels: ArrayList<ChatModel>) {
        val friendListDialog = AddPeopleDialog()
        val arguments = Bundle()
        // The chats go under Data with IsChatting false; the picked item is handled by a
        // UserFromChatAdder.
        arguments.putParcelableArrayList("Data", chatModels)
        arguments.putBoolean("IsChatting", false)
        friendListDialog.arguments = arguments

        friendListDialog.onItemDialogClickListener =  UserFromChatAdder(chatFragment,friendListDialog,chatModels)
        friendListDialog.show(chatFragment.parentFragmentManager, "FriendList")
    }

    /**
     * Empty hook that subclasses override to add work on resume.
     */
    override fun onResumeExtra(){}

    /**
     * Resume forwards to onResumeExtra so subclasses can add work without overriding onResume.
     */
    override fun onResume() {
        super.onResume()
        onResumeExtra()
    }

}
