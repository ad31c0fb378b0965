/*
 * Drives the home chat screen: it observes the view model's chat list, rebuilds the sectioned
 * RecyclerView and updates the people and unread-chat badges on each emission, and fills the
 * header from stored preferences. onResume asks the view model to load chats, and results come
 * back only through the LiveData observer set up in onCreateView. Most taps first show an
 * interstitial ad, and the real navigation runs later in the listener stored in
 * app.adCloseListener. A first-run showcase walks the user through three header controls one tip
 * at a time, and startingShowcase is the shared flag that serializes tips and blocks back
 * navigation.
 */
package com.obtefen.fakechat.ui.homechat

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import sdk.callback.NavigationListener
import com.library.permission.util.PermissionHelper
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.messager.fake.chat.free.R
import app.data.model.ChatPosition
import app.dialogs.AddFriendDialog
import app.dialogs.TitleDialogFragment
import app.home.chat.ChatListAdapter
import app.listener.IndexListener
import app.message.chat.listeners.CancelClickListener
import app.ui.homechat.listeners.ChatListIndexListener
import app.ui.homechat.listeners.FeaturedChatItemListener
import app.ui.homechat.listeners.OrdinaryChatItemListener
import app.ui.homechat.listeners.FeaturedStoryClickListener
import app.ui.homechat.listeners.OrdinaryStoryClickListener
import app.ui.homechat.listeners.AllChatsStoryClickListener
import app.ui.homechat.listeners.DeleteChatClickListener
import app.ui.homechat.listeners.ChatInfoNavigationCallback
import app.ui.homechat.listeners.FriendGroupInfoAction
import app.ui.homechat.listeners.TitleDialogListener
import app.ui.homechat.listeners.HomeScrollListener
import app.ui.homechat.listeners.HomeViewModel
import app.ui.homechat.listeners.MessageNavAction
import app.ui.homechat.listeners.ProfileNavigationCallback
import com.obtefen.fakechat.data.model.ChatModel
import app.ui.binding.HomeBaseBinding
import com.obtefen.fakechat.ui.BaseFragment
import com.obtefen.fakechat.config.AppConfig
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.squareup.picasso.Picasso
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.io.File

class HomeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Tip texts loaded in onCreate; index i is showcase step i, and showNextShowcase handles only
     * indices 0 to 2.
     */
    var showcaseSteps: Array<String>? = null
    /**
     * True while a tip is on screen; it stops a second tip from starting and makes the back press
     * do nothing.
     */
    var startingShowcase = false

    /**
     * Set in onCreateView and unbound in onDestroy; every binding!! access assumes the view has
     * been created.
     */
    var binding: HomeBaseBinding? = null
    lateinit var homeViewModel: HomeViewModel
    lateinit var adapter: SectionedRecyclerViewAdapter
    lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Both lists are cleared and refilled on each LiveData emission; stories always starts with
     * the user's own entry, which has a null chat.
     */
    var chats: MutableList<ChatModel> = ArrayList()
    var stories: MutableList<ChatPosition> = ArrayList()

    var unreadChats = 0
    /** The list's scroll offset (HomeScrollListener), for the action bar's elevation. */
    var scrollOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData outlive view recreation
        // while the fragment exists.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)

        showcaseSteps = resources.getStringArray(R.array.home_showcase)
        adapter = SectionedRecyclerViewAdapter()

        // The callback stays enabled, so it always consumes the back press and only navigates up
        // when no tip is showing.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!startingShowcase) findNavController().navigateUp()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // container!! throws if the fragment is inflated without a parent container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_chat, container!!, false)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never gets duplicate observers.
        homeViewModel.chatListLiveData.observe(viewLifecycleOwner, Observer {
            binding!!.isLoading = false

            // Everything is cleared before refilling, so a repeated emission replaces rows instead
            // of appending duplicates.
            chats.clear()
            adapter.removeAllSections()
            stories.clear()

            if (it != null) {
                chats.addAll(it)
            }

            unreadChats = 0
            // The own-story placeholder is added first, which is why the people badge shows
            // stories.size - 1.
            val yourStory = ChatPosition(
                null, R.layout.item_story
            )
            stories.add(yourStory)
            if (chats.isNotEmpty()) {
                for (i in chats.indices) {
                    // Only one-to-one chats whose contact is online get a story bubble; groups
                    // never do.
                    if (!chats[i].isGroup && chats[i].isOnline) {
                        val item = ChatPosition(
                            chats[i], R.layout.item_story
                        )
                        stories.add(item)
                    }
                    if (chats[i].lastMessage != null) {
                        // received message that has not been seen yet
                        if (chats[i].lastMessage!!.side == 1 && chats[i].lastMessage!!.state != 2) {
                            unreadChats++
                        }
                    }
                }
            }
            // With only the placeholder (size 1) the people row hides and the text would read 0;
            // with three online friends (size 4) it shows 3.
            if (stories.size <= 1) {
                binding!!.myLayoutPeople.visibility = View.GONE
                binding!!.myTextViewTotalPeople.text = (stories.size - 1).toString()
            } else {
                binding!!.myLayoutPeople.visibility = View.VISIBLE
                binding!!.myTextViewTotalPeople.text = (stories.size - 1).toString()
            }

            if (unreadChats > 0) {
                binding!!.myTextViewTotalChats.text = unreadChats.toString()
                binding!!.myLayoutChats.visibility = View.VISIBLE
            } else {
                binding!!.myLayoutChats.visibility = View.GONE
            }
            // With 5 chats, indices 0 and 1 go to the featured section and 2 to 4 to the ordinary
            // one; with 0 to 2 chats a single section holds them all.
            if (chats.size >= 3) {
                val featured: MutableList<ChatModel> = ArrayList()
                val ordinary: MutableList<ChatModel> = ArrayList()

                featured.addAll(
                    chats.subList(0, 2)
                )
                ordinary.addAll(
                    chats.subList(2, chats.size)
                )

                // Each section's item listener receives that section's own sublist, so positions
                // map into the right list; both sections share the same stories list.
                val sectionFeatured = ChatListAdapter(
                    mainActivity,
                    R.layout.item_home_header, featured, stories,
                    FeaturedChatItemListener(this, featured), FeaturedStoryClickListener(this)
                )
                adapter.addSection(sectionFeatured)

                val sectionOrdinary = ChatListAdapter(
                    mainActivity,
                    R.layout.item_my_ads_header, ordinary, stories,
                    OrdinaryChatItemListener(this, ordinary), OrdinaryStoryClickListener(this)
                )
                adapter.addSection(sectionOrdinary)
            } else {
                val section = ChatListAdapter(
                    mainActivity,
                    R.layout.item_home_header, chats, stories, ChatListIndexListener(this), AllChatsStoryClickListener(this)
                )
                adapter.addSection(section)
            }
            // A full refresh is needed because every section was replaced. The showcase runs after
            // this so its target views are already laid out.
            adapter.notifyDataSetChanged()

            // showcase view
            showNextShowcase()
        })

        // All six header and bottom controls route to onClick, which dispatches on the view id.
        binding!!.myImageViewAvatar.setOnClickListener(this)
        binding!!.myTextViewTitle.setOnClickListener(this)
        binding!!.myButtonHomeCamera.setOnClickListener(this)
        binding!!.myButtonHomeEdit.setOnClickListener(this)
        binding!!.myLayoutBottomChat.setOnClickListener(this)
        binding!!.myLayoutBottomPeople.setOnClickListener(this)

        mLayoutManager = LinearLayoutManager(mainActivity)
        binding!!.recycleView.layoutManager = mLayoutManager
        binding!!.recycleView.adapter = adapter
        binding!!.recycleView.addOnScrollListener(HomeScrollListener(this))

        // The action bar starts flat; HomeScrollListener raises it once the list scrolls.
        setActionBarElevation(false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Re-reading preferences on every resume keeps the header in step with any avatar or title
        // changed while the fragment was in the background.
        refreshViews()

        // The loading state is shown only when nothing is listed yet, so a reload keeps the
        // existing list visible; the observer clears it.
        if (chats.isEmpty()) {
            binding!!.isLoading = true
        }
        homeViewModel.loadChats()
    }

    /** Shows the stored avatar and title in the header. */
    fun refreshViews() {
        // Load Avatar
        run {
            // The avatar file is read only when AppConfig.PERMISSIONS are granted; otherwise, or
            // when no path is stored, the default icon is used.
            if (PermissionHelper.hasPermissions(mainActivity, *AppConfig.PERMISSIONS)) {
                val path = preference.getAvatarPath()
                if (path.isEmpty()) {
                    binding!!.myImageViewAvatar.setImageResource(R.drawable.ic_user_default)
                } else {

                    // Placeholder and error both use the default icon, so a missing or unreadable
                    // file still leaves a picture.
                    val avatar = Picasso.get().load(File(path))
                    avatar.noFade()
                        .placeholder(R.drawable.ic_user_default)
                        .error(R.drawable.ic_user_default)
                        .into(binding!!.myImageViewAvatar)
                }
            } else {
                binding!!.myImageViewAvatar.setImageResource(R.drawable.ic_user_default)
            }
        }
        binding!!.myTextViewTitle.text = preference.getTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding!!.unbind()
        }
    }

    /**
     * view!! assumes a non-null view; each branch matches one or more ids wired in onCreateView.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.myTextViewTitle -> {
                val titleDialog = TitleDialogFragment()
                // The dialog gets an empty argument bundle; the result comes back through
                // TitleDialogListener.
                titleDialog.arguments = Bundle()
                titleDialog.listener = TitleDialogListener(this)
                titleDialog.show(parentFragmentManager, "EditFakeTitle")
            }
            // Both bottom entries open the same create-chat dialog on the non-showcase path, which
            // shows an ad before navigating.
            R.id.myLayoutBottomPeople, R.id.myLayoutBottomChat -> {
                showCreateChatDialog(false)
            }
            R.id.myButtonHomeCamera -> {
                // Without permissions the request uses code 124, and the capture is not started
                // from here in that case.
                if (PermissionHelper.hasPermissions(mainActivity, *AppConfig.PERMISSIONS)) {
                    mainActivity.captureView(binding!!.myLayoutRoot, false)
                } else {
                    ActivityCompat.requestPermissions(mainActivity, AppConfig.PERMISSIONS, 124)
                }
            }
            R.id.myImageViewAvatar, R.id.myButtonHomeEdit -> {
                // The callback is stored in app.adCloseListener and also passed to the ad manager,
                // which drives the profile navigation after the ad.
                app.adCloseListener = ProfileNavigationCallback(this)
                app.adManager.showInterstitial(app.adCloseListener)
            }
        }
    }

    /**
     * Scans the step flags in order and shows the first unset one; for example, with step 0 set
     * and step 1 unset, the People tip is shown. When every flag is set, step stays -1 and nothing
     * happens.
     */
    fun showNextShowcase() {
        // find the first step not shown yet
        val size = showcaseSteps!!.size
        var step = -1
        for (i in 0 until size) {
            if (!preference.getBoolean("Key_showCase_Home_$i")) {
                step = i
                break
            }
        }

        // The observer can fire many times, so this check keeps tips from stacking; the next tip
        // appears only on a later emission, after onTargetClick clears the flag.
        if (step >= 0 && !startingShowcase) {
            startingShowcase = true
            when (step) {
                0 -> showShowcaseTip(R.id.myImageViewAvatar, showcaseSteps!![0])
                1 -> showShowcaseTip(R.id.myLayoutBottomPeople, showcaseSteps!![1])
                2 -> showShowcaseTip(R.id.myButtonHomeCamera, showcaseSteps!![2])
            }
        }
    }

    /**
     * Shows an interstitial, then opens the chat's message screen. After a shown ad, navigation is
     * posted 50 ms later on the current thread's looper; otherwise it runs at once.
     */
    fun openChatWithAd(chatModel: ChatModel) {
        app.adCloseListener = object : NavigationListener {
            override fun onNavigate(adShown: Boolean) {
                if (adShown) {
                    Handler().postDelayed({
                        // Navigating with an action not defined from the current destination
                        // throws, so each navigation is skipped unless home is still the current
                        // screen, which also prevents double navigation.
                        if (findNavController().currentDestination!!.id == R.id.nav_home_chat) {
                            val action = MessageNavAction(chatModel)
                            findNavController().navigate(action)
                        }
                    }, 50)
                } else {
                    if (findNavController().currentDestination!!.id == R.id.nav_home_chat) {
                        val action = MessageNavAction(chatModel)
                        findNavController().navigate(action)
                    }
                }
            }
        }
        app.adManager.showInterstitial(app.adCloseListener)
    }

    /**
     * The chat's id is passed as an Int, so values above Int.MAX_VALUE are truncated by
     * toInt().
     */
    fun navigateToChatInfo(chat: ChatModel) {
        // Same current-destination guard as the other navigations, so repeated taps or an
        // already-left home screen do nothing.
        if (findNavController().currentDestination!!.id == R.id.nav_home_chat) {
            val action = FriendGroupInfoAction(
                false,
                chat.id.toInt()
            )
            findNavController().navigate(action)
        }
    }

    /**
     * fromShowcase true means it was opened from the showcase: it navigates directly with no
     * interstitial. Type 1 means group. -1 is passed as the id for a new chat.
     */
    fun showCreateChatDialog(fromShowcase: Boolean) {
        // The dialog reports the chosen type; both paths build the same info action with isGroup =
        // (type == 1) and id -1, and differ only in the interstitial.
        val createChatDialog = AddFriendDialog()
        createChatDialog.onItemDialogClickListener = object : IndexListener {
            override fun onIndexSelected(type: Int) {
                if (fromShowcase) {
                    if (findNavController().currentDestination!!.id == R.id.nav_home_chat) {
                        val action = FriendGroupInfoAction(
                            type == 1,
                            -1
                        )
                        findNavController().navigate(action)
                    }
                } else {
                    app.adCloseListener = object : NavigationListener {
                        override fun onNavigate(adShown: Boolean) {
                            if (adShown) {
                                // As in openChatWithAd, a shown ad delays navigation by 50 ms,
                                // while no ad navigates immediately.
                                Handler().postDelayed({
                                    if (findNavController().currentDestination!!.id == R.id.nav_home_chat) {
                                        val action =
                                            FriendGroupInfoAction(type == 1, -1)
                                        findNavController().navigate(action)
                                    }
                                }, 50)
                            } else {
                                if (findNavController().currentDestination!!.id == R.id.nav_home_chat) {
                                    val action = FriendGroupInfoAction(
                                        type == 1,
                                        -1
                                    )
                                    findNavController().navigate(action)
                                }
                            }
                        }
                    }
                    app.adManager.showInterstitial(app.adCloseListener)
                }
            }
        }
        createChatDialog.show(parentFragmentManager, "CreateNewChat")
    }

    /**
     * Elevation is set only on API 21 and up; older devices keep the layout's look.
     */
    fun setActionBarElevation(elevate: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (elevate) {
                binding!!.myLayoutActionBar.elevation =
                    resources.getDimension(R.dimen.actionbar_elevation)
            } else {
                binding!!.myLayoutActionBar.elevation = 0f
            }
        }
    }

    /**
     * Opens a per-row popup themed through ContextThemeWrapper: update info goes through an
     * interstitial to the chat info screen, and delete asks for confirmation first.
     */
    fun showConversationMenu(view: View, chat: ChatModel) {
        val wrapper: Context = ContextThemeWrapper(requireContext(), R.style.PopupMenuTheme)
        val popup = PopupMenu(wrapper, view)
        popup.inflate(R.menu.menu_home_conversation)
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_update_info -> {
                        app.adCloseListener = ChatInfoNavigationCallback(this@HomeFragment, chat)
                        app.adManager.showInterstitial(app.adCloseListener)
                    }
                    R.id.action_delete_message -> {
                        // The dialog theme follows the stored dark mode, and only the positive
                        // button runs DeleteChatClickListener for this chat.
                        val alert = AlertDialog.Builder(
                            mainActivity,
                            if (preference.isDarkMode()) R.style.AlertDialogDark else R.style.AlertDialogLight
                        )
                            .setCancelable(true)
                            .setTitle(R.string.delete_conversation)
                            .setMessage(R.string.delete_conversation_confirm)
                            .setNegativeButton(
                                R.string.cancel_str, CancelClickListener()
                            )
                            .setPositiveButton(
                                R.string.agree_str, DeleteChatClickListener(
                                    this@HomeFragment,
                                    chat
                                )
                            ).create()
                        alert.show()
                    }
                }
                // Returning false reports the click as not consumed; the action has already been
                // started above.
                return false
            }
        })
        popup.show()
    }

    /**
     * Builds a non-cancelable tap target over a header view, so the only way out is tapping the
     * target itself. The outer circle is white in dark mode and black otherwise.
     */
    fun showShowcaseTip(viewId: Int, text: String) {
        val circleColor = if (ChatTitleStore.getInstance(mainActivity).isDarkMode()) {
            R.color.md_white_1000
        } else {
            R.color.md_black_1000
        }
        // The view is looked up in the current binding root; the text is the title and the
        // description is empty.
        val config = TapTarget.forView(
            binding!!.root.findViewById<View>(viewId), text, ""
        )
        config.outerCircleColor(circleColor)
        config.outerCircleAlpha(0.96f)
        config.targetCircleColor(R.color.colorAccent)
        config.titleTextSize(25)
        config.titleTextColor(R.color.colorAccent)
        config.descriptionTextSize(20)
        config.descriptionTextColor(R.color.colorAccent)
        config.textColor(R.color.colorAccent)
        config.textTypeface(Typeface.SANS_SERIF)
        config.dimColor(R.color.md_black_1000_75)
        config.drawShadow(true)
        config.cancelable(false)
        config.tintTarget(false)
        config.transparentTarget(true)
        config.targetRadius(80)
        TapTargetView.showFor(
            activity, config,
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    view.dismiss(true)
                    // Clearing the flag allows the next tip and re-enables back navigation, then
                    // the step is recorded and the control's own action runs.
                    startingShowcase = false

                    when (viewId) {
                        R.id.myImageViewAvatar -> {
                            preference.setShowcaseState(0, true)
                            if (findNavController().currentDestination!!.id == R.id.nav_home_chat) {
                                // The profile step navigates directly, without the interstitial
                                // the normal avatar tap shows.
                                val profile =
                                    ActionOnlyNavDirections(R.id.action_nav_home_to_nav_profile)
                                findNavController().navigate(profile)
                            }
                        }
                        R.id.myLayoutBottomPeople -> {
                            preference.setShowcaseState(1, true)
                            // true takes the dialog's no-ad path straight to the info screen.
                            showCreateChatDialog(true)
                        }
                        R.id.myButtonHomeCamera -> {
                            preference.setShowcaseState(2, true)
                            if (PermissionHelper.hasPermissions(mainActivity, *AppConfig.PERMISSIONS)) {
                                // The camera step passes true to captureView, unlike the normal
                                // button tap, which passes false.
                                mainActivity.captureView(binding!!.myLayoutRoot, true)
                            } else {
                                ActivityCompat.requestPermissions(mainActivity, AppConfig.PERMISSIONS, 124)
                            }
                        }
                    }
                }
            }
        )
    }
}
