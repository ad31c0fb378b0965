/*
 * Drives the screen that creates or edits one friend or group chat, keeping `chatModel` as the
 * single record that the form reads from and writes back to. For an existing chat (`navArgs.chatId
 * > 0`), `LoadChatTask` fetches the record in the background. The view model's `chatLiveData` then
 * hands it to the observer, which stores it and runs `populateViews` again. Members live in
 * `allMembers` (an add-member placeholder first, then users decoded from the `listUser` JSON), and
 * `selectedMembers` is its active subset shown by `memberAdapter`. Member dialogs report back
 * through `onUserSelected`, and Save serializes everything into the model before `InsertChatTask`
 * stores it.
 */
package com.obtefen.fakechat.ui.owner

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.User
import com.squareup.picasso.Picasso
import com.obtefen.fakechat.ui.BaseFragment
import app.dialogs.AddOrEditMemberDialog
import app.dialogs.AddPeopleDialog
import app.dialogs.ThemeFragment
import app.data.task.InsertChatTask
import app.data.task.LoadChatTask
import app.data.task.LoadChatsTask
import app.friendinfo.FriendAndGroupInforFragmentArgs
import app.friendinfo.ErrorClearingWatcher
import app.friendinfo.KeyboardHider
import app.friendinfo.MemberSelectCallback
import app.friendinfo.ColorPickListener
import app.listener.UserListener
import app.listener.ViewClickListener
import app.ui.binding.GroupFormBaseBinding
import app.viewmodel.FriendInforViewModel
import app.viewmodel.QueryChatModelListener
import app.viewmodel.QueryHomeListener
import app.viewmodel.adapter.MemberAdapter
import toast.ToastHelper
import com.obtefen.fakechat.data.store.ChatTitleStore
import util.MemberNameValidator
import java.io.File
import java.util.Date

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class FriendAndGroupInforFragment : BaseFragment(), View.OnClickListener, UserListener {

    /**
     * Assigned in `onCreateView`, so `onStart`, `onClick` and `populateViews` all depend on the
     * view already being inflated.
     */
    lateinit var binding: GroupFormBaseBinding
    private lateinit var friendInforViewModel: FriendInforViewModel
    private val navArgs: FriendAndGroupInforFragmentArgs by navArgs()
    private val gson = Gson()
    /**
     * Stays null until the load finishes or `createDefaultChatModel` runs, yet Save, theme and
     * avatar handling dereference it with `!!`.
     */
    var chatModel: ChatModel? = null
    /**
     * `memberAdapter` is built on this exact list instance, so `updateSelectedMembers` clears and
     * refills it in place and never replaces it.
     */
    var selectedMembers: MutableList<User> = ArrayList()
    /**
     * Index 0 holds the add-member placeholder (userId -1), which is why the edit and delete loops
     * start at 1.
     */
    var allMembers: MutableList<User> = ArrayList()
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var memberAdapter: MemberAdapter
    lateinit var colors: Array<Int>
    /**
     * -1 means the next `onUserSelected` is an add. Any other value marks an edit, but the edited
     * member is then found by userId, not by this position.
     */
    var editPosition: Int = -1

    /**
     * An edit replaces the first entry whose userId matches. An add gives the new user an id equal
     * to the list size, counting the placeholder: with the placeholder plus two members (size 3),
     * the new member gets userId 3.
     */
    override fun onUserSelected(user: User) {
        if (editPosition != -1) {
            for (index in 1 until allMembers.size) {
                val item: User = allMembers[index]
                if (item.userId == user.userId) {
                    allMembers[index] = user
                    break
                }
            }
        } else {
            user.userId = allMembers.size
            allMembers.add(user)
            ToastHelper.success(
                mainActivity, getString(R.string.msg_add_new_member), Toast.LENGTH_SHORT
            ).show()
        }
        updateSelectedMembers()
    }

    /**
     * Rebuilds the visible list from `allMembers`, keeping only users whose `active` flag is set.
     * The adapter treats position 0 as the add tile, so the placeholder has to stay first and pass
     * this filter.
     */
    fun updateSelectedMembers() {
        selectedMembers.clear()
        if (allMembers.size > 0) {
            for (user in allMembers) {
                if (user.active) selectedMembers.add(user)
            }
        }
        memberAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme colours are indexed later by `chatModel.theme`, so a stored theme must be a valid
        // index into this resource array.
        colors = mainActivity.resources.getIntArray(R.array.themes)!!.toTypedArray()
        // The adapter is created here rather than in `onCreateView`, so it outlives view
        // recreation and is only re-attached to each new `RecyclerView`.
        memberAdapter = MemberAdapter(mainActivity,
            selectedMembers,
            object : ViewClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Tapping position 0 opens an empty dialog for a new member and resets
                    // `editPosition` so the result is treated as an add.
                    if (position == 0) {
                        editPosition = -1
                        openMemberDialog(null, this@FriendAndGroupInforFragment)
                    } else {
                        when (view!!.id) {
                            R.id.myImageButtonDelete -> {
                                // Deleting only clears the member's `active` flag. The user stays
                                // in `allMembers`, so Save still writes them into `listUser`,
                                // marked inactive.
                                for (index in 1 until allMembers.size) {
                                    val item = allMembers[index]
                                    if (item.userId == selectedMembers[position].userId) {
                                        allMembers[index].active = false
                                    }
                                }
                                updateSelectedMembers()
                            }

                            R.id.myLayoutRoot -> {
                                // Remembers the tapped position so `onUserSelected` takes the edit
                                // branch when the dialog returns.
                                editPosition = position
                                openMemberDialog(selectedMembers[position], this@FriendAndGroupInforFragment)
                            }
                        }
                    }
                }
            })
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }
        // Tying the callback to this fragment's lifecycle keeps back presses routed to the discard
        // dialog only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)


    }

    /**
     *  Populate data from model chat
     */
    @SuppressLint("SetTextI18n")
    private fun populateViews() {
        // Three cases: an existing chat already loaded, an existing chat not yet loaded, and a new
        // friend or group.
        when {
            navArgs.chatId > 0 -> {
                if (chatModel != null) {
                    if (chatModel!!.isGroup == true) {
                        binding.titleText.setText(R.string.update_group_info)
                        binding.myLayoutMember.visibility = View.VISIBLE
                    } else {
                        binding.titleText.setText(R.string.update_friend_info)
                        binding.myLayoutMember.visibility = View.GONE
                    }
                } else {
                    // On this first pass `chatModel` is null, so the fill-in block below is
                    // skipped. The form is filled when the loaded record arrives through
                    // `chatLiveData`.
                    LoadChatTask(
                        friendInforViewModel.chatRepository,
                        navArgs.chatId.toLong(),
                        QueryChatModelListener(friendInforViewModel)
                    ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
            else -> {
                if (navArgs.newGroup) {
                    binding.titleText.setText(R.string.add_new_group)
                    binding.myLayoutMember.visibility = View.VISIBLE

                } else {
                    binding.titleText.setText(R.string.add_new_friend)
                    binding.myLayoutMember.visibility = View.GONE
                }
                // Each call replaces `chatModel` with a fresh default, so for a new chat the form
                // always starts from defaults.
                createDefaultChatModel()
            }
        }

        chatModel?.let {
            binding.myEditTextFriendName.setText(it.name)
            binding.myEditTextFriendAdditional.setText(it.live)
            binding.mySwitchActive.isChecked = it.isOnline
            binding.mySwitchBlock.isChecked = it.isBlock
            binding.mySwitchNotification.isChecked = it.isMute
            binding.isPublic = it.isGroup
            // An out-of-range theme index here would throw, since `colors` is a plain array.
            binding.myImageViewTheme.setColorFilter(colors[it.theme])
            // The last-active field is shown only for an offline chat; the Active toggle in
            // `onClick` applies the same rule.
            if (!it.isOnline) {
                binding.myEditTextLastActive.visibility = View.VISIBLE
            } else {
                binding.myEditTextLastActive.visibility = View.GONE
            }
            // A null `activeStatus` throws here.
            binding.myEditTextLastActive.setText(it.activeStatus!!)
            updateAvatar()
            allMembers.clear()
            // The placeholder is rebuilt after clearing, so every fill starts with exactly one add
            // tile followed by the decoded members.
            allMembers.add(User(-1, "", getString(R.string.add_member), true, true))
            if (it.listUser?.isNotEmpty() == true) {
                // A `TypeToken` is needed because Gson cannot recover the `User` element type of a
                // generic `List` from a plain class literal.
                val listType = object : TypeToken<List<User>>() {}.type
                allMembers.addAll(gson.fromJson(it.listUser, listType))
            }
            updateSelectedMembers()

        }
        // Clears any validation error left over from an earlier Save attempt.
        binding.myTextInputLayout.isErrorEnabled = false
        binding.myTextInputLayout.error = null
    }

    /**
     * Treats `avatar` as a local file path. A non-empty path is loaded with Picasso and reveals
     * the delete control, while a null or empty path shows the default icon and hides it.
     */
    fun updateAvatar() {
        if (null != chatModel!!.avatar) {
            if (chatModel!!.avatar!!.isNotEmpty()) {
                // `fit` scales to the view's size, and `placeholder` and `error` keep the default
                // icon showing while loading or when the file cannot be read.
                Picasso.get().load(File(chatModel!!.avatar!!)).apply {
                    fit()
                    centerCrop()
                    placeholder(R.drawable.ic_user_default)
                    error(R.drawable.ic_user_default)
                }.into(binding.avatarIcon, null)
                binding.myLayoutDelete.visibility = View.VISIBLE
                return
            }
        }
        binding.avatarIcon.setImageResource(R.drawable.ic_user_default)
        binding.myLayoutDelete.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_new_chat, container, false)
        // Scoped to this fragment, so the view model and its LiveData last as long as the
        // fragment, not the activity.
        friendInforViewModel = ViewModelProvider(this@FriendAndGroupInforFragment).get(
            FriendInforViewModel::class.java
        )

        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // resume on a new view. A null result falls back to a default record.
        friendInforViewModel.chatLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                chatModel = it
            } else {
                createDefaultChatModel()
            }
            // Calling populateViews again after chatModel is set rebuilds allMembers from it
            // (cleared first), so a re-delivery never duplicates the members.
            refreshInfo()
        })

        // An empty or null friend list produces an error toast; otherwise the friends are copied
        // into an `ArrayList` so they can be put into the dialog's Bundle.
        friendInforViewModel.friendsLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                ToastHelper.error(
                    mainActivity, getString(R.string.empty_friend_list), Toast.LENGTH_SHORT
                ).show()
            } else {
                val chatModelArray = ArrayList<ChatModel>()
                chatModelArray.addAll(it)
                showFriendListDialog(chatModelArray)
            }
        })
        binding.myEditTextFriendName.addTextChangedListener(ErrorClearingWatcher(this))

        binding.buttonBack.setOnClickListener(this)
        binding.avatarIcon.setOnClickListener(this)
        binding.myLayoutActive.setOnClickListener(this)
        binding.myLayoutMute.setOnClickListener(this)
        binding.myLayoutBlock.setOnClickListener(this)
        binding.myLayoutTheme.setOnClickListener(this)
        binding.buttonSave.setOnClickListener(this)
        binding.myImageViewDelete.setOnClickListener(this)

        // The member strip scrolls horizontally.
        mLayoutManager = LinearLayoutManager(mainActivity)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycleView.layoutManager = mLayoutManager
        binding.recycleView.setHasFixedSize(true)
        binding.recycleView.adapter = memberAdapter
        // Runs only after the adapter is attached, because `populateViews` can call
        // `updateSelectedMembers`, which notifies `memberAdapter`.
        populateViews()
        return binding.root
    }

    /** The member dialog now open (MainActivity hands it the cropped avatar). */
    var memberDialog: AddOrEditMemberDialog? = null

    /** Opens the add/edit-member dialog for [user] (a new member when null). */
    fun openMemberDialog(user: User?, listener: UserListener) {
        val dialog = AddOrEditMemberDialog()
        val bundle = Bundle()
        // Leaving out the "Data" entry is how the dialog knows it is adding a member rather than
        // editing one.
        if (user != null) bundle.putSerializable("Data", user)
        dialog.arguments = bundle
        dialog.memberListener = listener
        memberDialog = dialog
        dialog.show(childFragmentManager, "Add_Member")
    }

    private fun showFriendListDialog(chatModels: ArrayList<ChatModel>) {
        val addPeopleDialog = AddPeopleDialog()
        val bundle = Bundle()
        // The chats travel as a parcelable list under "Data", and "IsChatting" is set to false for
        // this screen. Selection is handled by `MemberSelectCallback`, which receives this
        // fragment, the dialog and the same list.
        bundle.putParcelableArrayList("Data", chatModels)
        bundle.putBoolean("IsChatting", false)
        addPeopleDialog.arguments = bundle
        addPeopleDialog.onItemDialogClickListener = MemberSelectCallback(
            this@FriendAndGroupInforFragment, addPeopleDialog, chatModels
        )
        addPeopleDialog.show(childFragmentManager, "FriendList")
    }

    private fun refreshInfo() {
        populateViews()
    }

    private fun handleBackPress() {
        showDiscardDialog()
    }

    /**
     * Used by both the back button and the system back press. Discard pops the back stack without
     * saving, and Cancel only closes the dialog.
     */
    private fun showDiscardDialog() {
        val format = getString(R.string.msg_discard_changes_for_user)
        // The format string receives "Group" or "User" depending on the chat type ("User" while
        // an existing chat is still loading).
        val message = if (chatModel?.isGroup == true) String.format(format, "Group") else String.format(format, "User")
        // The dialog style follows the dark-mode setting read from `ChatTitleStore`.
        val themeId = if (ChatTitleStore.getInstance(mainActivity).isDarkMode()) {
            R.style.AlertDialogDark
        } else {
            R.style.AlertDialogLight
        }
        AlertDialog.Builder(mainActivity, themeId).setMessage(message)
            .setNegativeButton(R.string.cancel_str, null)
            .setPositiveButton(R.string.discard_str) { _, _ ->
                findNavController().popBackStack()
            }.create().show()
    }

    override fun onStart() {
        super.onStart()
        // Loads the ad again every time the fragment starts.
        binding.adsLayout.loadAd(R.drawable.bg_feature_small, null)
    }

    /**
     * Runs `LoadChatsTask` with a `QueryHomeListener` on this fragment's view model whenever a
     * dialog reports a dismiss.
     */
    override fun onDismiss() {
        LoadChatsTask(
            friendInforViewModel.chatRepository, QueryHomeListener(friendInforViewModel)
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun onClick(view: View) {
        val viewId = view.id
        when (viewId) {
            R.id.myImageViewAvatar -> mainActivity.checkPermissionsAndPick()
            R.id.myImageViewDelete -> {
                // Clearing the path makes `updateAvatar` fall back to the default icon. The change
                // is kept only if the user then saves.
                chatModel!!.avatar = ""
                updateAvatar()
            }
            R.id.myButtonBack -> {
                showDiscardDialog()
            }
            R.id.myButtonSave -> {
                val name = binding.myEditTextFriendName.editableText.toString()
                // Trimming first means a name of spaces only is rejected just like an empty one.
                if (name.trim().isNotEmpty()) {
                    // Names are checked against the black list only when it has entries;
                    // otherwise any non-blank name is accepted.
                    if (app.blackList.isEmpty()) {
                        binding.myTextInputLayout.isErrorEnabled = false
                        binding.myTextInputLayout.error = null
                    } else {
                        if (!MemberNameValidator.isValidName(
                                name.trim(), app.blackList
                            )
                        ) {
                            ToastHelper.error(
                                requireActivity(), getString(R.string.invalid_name), Toast.LENGTH_SHORT
                            ).show()
                            val text = getString(R.string.invalid_name)
                            binding.myTextInputLayout.isErrorEnabled = true
                            binding.myTextInputLayout.error = text
                            // Returning here leaves `chatModel` untouched, so a rejected name
                            // changes nothing in the record.
                            return
                        }
                        binding.myTextInputLayout.isErrorEnabled = false
                        binding.myTextInputLayout.error = null
                    }
                    val now = Date()
                    chatModel!!.isOnline = binding.mySwitchActive.isChecked
                    chatModel!!.isBlock = binding.mySwitchBlock.isChecked
                    chatModel!!.isMute = binding.mySwitchNotification.isChecked
                    // The timestamp is set to the moment of each save, so editing an existing chat
                    // updates its time as well.
                    chatModel!!.time = now.time
                    chatModel!!.name = name.trim()
                    chatModel!!.live = binding.myEditTextFriendAdditional.editableText.toString().trim()
                    chatModel!!.activeStatus =
                        binding.myEditTextLastActive.editableText.toString()
                    // Drops the add-member placeholder (userId -1) so it is not serialized into
                    // listUser; a second save finds none and keeps every member.
                    allMembers.removeAll { it.userId == -1 }
                    // Inactive (deleted) members are included, since only the placeholder was
                    // removed.
                    chatModel!!.listUser = gson.toJson(allMembers)
                    // Only new groups get a creation status built from the template and the
                    // trimmed name. Editing an existing group keeps its current `friendlyStatus`.
                    if (navArgs.newGroup == true) {
                        chatModel!!.friendlyStatus = String.format(
                            getString(R.string.default_create_group), name.trim()
                        )
                    }
                    // The insert runs on the thread pool, and `KeyboardHider` receives the result
                    // callback.
                    val insert = InsertChatTask(
                        friendInforViewModel.chatRepository, chatModel!!, KeyboardHider(this)
                    )
                    insert.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } else {
                    ToastHelper.error(
                        requireActivity(), getString(R.string.name_can_not_be_null), Toast.LENGTH_SHORT
                    ).show()
                    val text = getString(R.string.name_can_not_be_null)
                    binding.myTextInputLayout.isErrorEnabled = true
                    binding.myTextInputLayout.error = text
                }
            }
            R.id.myLayoutActive -> {
                // Tapping the row flips the switch and shows the last-active field only when the
                // chat is now offline.
                binding.mySwitchActive.isChecked = !binding.mySwitchActive.isChecked
                if (!binding.mySwitchActive.isChecked) {
                    binding.myEditTextLastActive.visibility = View.VISIBLE
                } else {
                    binding.myEditTextLastActive.visibility = View.GONE
                }

            }

            R.id.myLayoutBlock -> binding.mySwitchBlock.isChecked =
                !binding.mySwitchBlock.isChecked

            R.id.myLayoutMute -> binding.mySwitchNotification.isChecked = !binding.mySwitchNotification.isChecked
            R.id.myLayoutTheme -> {
                // The current theme is passed as "THEME" so the dialog can mark it, and
                // `ColorPickListener` receives the pick.
                val selectedTheme = chatModel!!.theme
                val themeDialog = ThemeFragment()
                val bundle = Bundle()
                bundle.putInt("THEME", selectedTheme)
                themeDialog.arguments = bundle
                themeDialog.onItemDialogClickListener = ColorPickListener(this)
                themeDialog.show(childFragmentManager, "Theme")
            }
        }
    }

    /**
     * Builds a new record from the navigation arguments, using the current time for both
     * timestamps. Groups get an empty `live` and the unformatted group-creation template, while
     * friends get the default friendship state and location.
     */
    private fun createDefaultChatModel() {
        val now = Date()
        val isGroup = navArgs.newGroup
        val status = getString(R.string.active_default)
        val activeTime = now.time
        val createdTime = activeTime
        val friendlyStatus =
            if (navArgs.newGroup) getString(R.string.default_create_group) else getString(R.string.default_friendship_state)
        val live = if (navArgs.newGroup) "" else getString(R.string.default_location)

        chatModel = ChatModel(
            isGroup, true, false, false,
            status, "", "", 0, "",
            activeTime, createdTime, friendlyStatus, live
        )
    }

}
