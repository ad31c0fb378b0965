/*
 * Fills one section of a sectioned RecyclerView: a header picked by viewType, either a story strip
 * or a native ad slot, then one row per entry of chatModels. The Section base creates holders
 * through getHeaderViewHolder and getItemViewHolder and fills them through the two onBind methods.
 * Header binding reads storyModels and the shared ChatTitleStore; row binding reads chatModels and
 * the fonts loaded in init. Each row decodes group members with the shared Gson, sets icons and a
 * preview from the last message, then sizes the time label. Row taps and long presses reach
 * chatClickListener through ChatViewHolder.adapter.
 */
package app.home.chat

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.friendinfo.UserListTypeToken
import app.chat.ui.applyTypefaces
import app.chat.ui.bindGroupAvatars
import app.chat.ui.formatMessageTime
import app.chat.ui.getSenderName
import app.listener.ChatListener
import app.listener.ItemActionListener
import app.listener.ViewClickListener
import app.data.model.ChatPosition
import app.ui.binding.ItemHomeChatBaseBinding
import com.google.gson.Gson
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.User
import com.obtefen.fakechat.ui.MainActivity
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.squareup.picasso.Picasso
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.io.File
import java.lang.reflect.Type
import android.graphics.Typeface
import smarttools.bananaone.ui.widget.medium.NativeAdsLayout

/**
 * viewType is passed to the Section as the header layout resource id, so it must be a header
 * layout. Changing it after construction does not change the layout the Section inflates, only
 * which holder and bind branch run. Any value other than item_my_ads_header gets a
 * HeaderViewHolder, but onBindHeaderViewHolder binds only item_home_header and item_my_ads_header.
 */
class ChatListAdapter(
        val activity: MainActivity,
        var viewType: Int,
        val chatModels: List<ChatModel>?,
        val storyModels: List<ChatPosition>,
        val chatClickListener: ItemActionListener,
        val storyClickListener: ChatListener
) : Section(SectionParameters.builder().itemResourceId(R.layout.item_home_chat).headerResourceId(viewType).build()) {
    /**
     * After init this holds regular, medium and bold in that order. The whole list is handed to
     * applyTypefaces on every row bind.
     */
    var fontTypefaces: MutableList<Typeface> = mutableListOf()
    /**
     * One Gson instance decodes member lists here and is also passed to getSenderName and
     * bindGroupAvatars.
     */
    val gson = Gson()

    init {
        // Fonts are loaded once per adapter, so row binds never reload them.
        fontTypefaces.add(ResourcesCompat.getFont(activity, R.font.roboto_regular)!!)
        fontTypefaces.add(ResourcesCompat.getFont(activity, R.font.roboto_medium)!!)
        fontTypefaces.add(ResourcesCompat.getFont(activity, R.font.roboto_bold)!!)
    }
    /**
     * The row count comes straight from chatModels, which must be non-null by the time the section
     * is counted; otherwise the !! throws.
     */
    override fun getContentItemsTotal() = chatModels!!.size

    override fun getHeaderViewHolder(v: View): RecyclerView.ViewHolder {
        // Picks the holder class from viewType, not from the view. The else branch sends any
        // unknown header layout to HeaderViewHolder, whose constructor looks up
        // myLayoutEmptyStory, myTextViewSms and recycleView in it.
        when(viewType){
            R.layout.item_home_header ->{
                return HeaderViewHolder(v)
            }

            R.layout.item_my_ads_header ->{
                return AdsViewHolder(v)
            }
            //others
            else ->return HeaderViewHolder(v)
        }

    }

    override fun getItemViewHolder(v: View): RecyclerView.ViewHolder {

        // The inflated item_home_chat view is wrapped in its binding, and every later row access
        // goes through ChatViewHolder.binding.
        val binding = DataBindingUtil.bind<ItemHomeChatBaseBinding>(v)!!
        return ChatViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        when(viewType) {
            R.layout.item_home_header -> {
                val headerHolder = holder as HeaderViewHolder
                // The strip needs more than one story entry. For example, storyModels of size 1
                // shows the empty-story layout and hides storyRecycler.
                if (storyModels.size > 1) {
                    headerHolder.emptyStoryLayout.visibility = View.GONE
                    headerHolder.storyRecycler.visibility = View.VISIBLE
                    // A new StoryAdapter is made on each header bind. Its click handler reads
                    // storyModels[pos] and passes that entry's chat, which must be non-null, to
                    // storyClickListener.onChatLoaded.
                    val storyAdapter = StoryAdapter(activity, storyModels, object : ViewClickListener {
                        override fun onItemClick(view: View?, pos: Int) {
                            storyClickListener.onChatLoaded(storyModels[pos].chat!!)
                        }
                    })
                    headerHolder.storyRecycler.adapter = storyAdapter
                } else {
                    headerHolder.emptyStoryLayout.visibility = View.VISIBLE
                    headerHolder.storyRecycler.visibility = View.GONE
                }

                //create the shared instance on first use
                if (ChatTitleStore.instance == null) {
                    ChatTitleStore.instance = ChatTitleStore(activity)
                }
                // emptyStoryText follows isSmsHidden from the shared store on every bind,
                // whichever story branch ran above.
                headerHolder.emptyStoryText.visibility = if (ChatTitleStore.instance!!.isSmsHidden()) View.GONE else View.VISIBLE
            }
            R.layout.item_my_ads_header ->{
                val adsHolder = holder as AdsViewHolder
                // The callback is set before loadAd() is called so a load result that arrives at once
                // still reaches it; a failure hides the ad layout again.
                adsHolder.adsLayout.setOnLoadedResponse(AdLoadCallback(adsHolder))
                // Visibility is set before loading, so a holder that an earlier onFailed hid is
                // shown again; a new failure can still hide it after loadAd.
                adsHolder.adsLayout.visibility=View.VISIBLE
                adsHolder.adsLayout.loadAd()
            }
        }
    }

    /**
     * position is the index within this section's items, so it indexes chatModels directly and is
     * captured by the listeners set at the end. Each branch sets visibility both ways because
     * holders are reused across rows.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatHolder = holder as ChatViewHolder
        val chatModel = chatModels!![position]
        //set name
        chatHolder.binding.friendNameText.text = chatModel.name

        //set group avatar
        if (chatModel.isGroup) {
            // Groups show groupLayout in place of friendIcon, and the online dot depends on the
            // decoded members.
            chatHolder.binding.friendIcon.visibility = View.GONE
            chatHolder.binding.groupLayout.visibility = View.VISIBLE
            // views holds only onlineIcon; the loops below give every view in it the same
            // visibility.
            val views = mutableListOf(chatHolder.binding.onlineIcon)
            val users = mutableListOf<User>()

            //get active group members
            chatModel.listUser?.apply {
                if (isNotEmpty()) {
                    // listUser is decoded by Gson as a list of User. When it is null or empty,
                    // users stays empty and the online icon is hidden.
                    val token: Type = UserListTypeToken().type
                    users.addAll(gson.fromJson(this, token))
                }
            }

            if (users.isNotEmpty()) {
                // Only active members count. For example, member A (active, offline) and member C
                // (inactive, online) give onlineUsers [A] and hasActive false, so the icon hides;
                // an active, online member would show it.
                val onlineUsers = mutableListOf<User>()
                for (i in 0 until users.size) {
                    if (users[i].active) {
                        onlineUsers.add(users[i])
                    }
                }

                if (onlineUsers.isNotEmpty()) {
                    val hasActive = onlineUsers.any() { it.online }
                    for (i in views.indices) {
                        views[i].visibility = if (hasActive) View.VISIBLE else View.GONE
                    }
                } else {
                    for (i in views.indices) {
                        views[i].visibility = View.GONE
                    }
                }
            } else {
                for (i in views.indices) {
                    views[i].visibility = View.GONE
                }
            }


        } else {
            // One-to-one chats show friendIcon, and the online dot follows chatModel.isOnline.
            chatHolder.binding.groupLayout.visibility = View.GONE
            chatHolder.binding.friendIcon.visibility = View.VISIBLE

            //set online icon
            if (chatModel.isOnline) {
                chatHolder.binding.onlineIcon.visibility = View.VISIBLE
            } else {
                chatHolder.binding.onlineIcon.visibility = View.GONE
            }
        }

        //set mute icon
        if (chatModel.isMute) {
            chatHolder.binding.muteIcon.visibility = View.VISIBLE
        } else {
            chatHolder.binding.muteIcon.visibility = View.GONE
        }


        //set message layout
        val time: String
        // With a last message, the preview, status icon and fonts follow its side and state.
        // Without one, the row shows friendlyStatus and the chat's own time.
        val lastMessage = chatModel.lastMessage
        if (lastMessage != null) {
            lastMessage.apply {
                val title: String
                //set status icon
                if (side == 0) {
                    // side 0 messages are prefixed with the R.string.you text and drawn in regular
                    // weight. seenStatusIcon then shows an outline for state 0, a check for state
                    // 1 and an avatar for state 2.
                    title = activity.getString(R.string.you)
                    applyTypefaces(activity, chatHolder.binding.friendNameText, chatHolder.binding.shortMessageText, false, fontTypefaces)
                    //seen status icon
                    chatHolder.binding.seenStatusIcon.visibility = View.VISIBLE
                    if (state == 0) {
                        chatHolder.binding.seenStatusIcon.setImageResource(R.drawable.checkbox_blank_circle_outline)
                    } else if (state == 1) {
                        chatHolder.binding.seenStatusIcon.setImageResource(R.drawable.check_circle)
                    } else if (state == 2) {
                        // At state 2 the icon shows the chat's avatar, which Picasso loads from a
                        // local file path with the default user image as placeholder and on error.
                        // noFade stops the image animating in on each rebind.
                        val avatar = chatModel.avatar
                        if (avatar != null && avatar.isNotEmpty()) {
                            val request = Picasso.get().load(File(avatar))
                            request.noFade()
                            request.placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default)
                            request.into(chatHolder.binding.seenStatusIcon, null)
                        } else {
                            //default avatar
                            if (chatModel.isGroup) {
                                // Without an avatar, group chats hide the icon while other chats
                                // show it; both get the default image set.
                                chatHolder.binding.seenStatusIcon.visibility = View.GONE
                            }else{
                                chatHolder.binding.seenStatusIcon.visibility = View.VISIBLE
                            }

                            chatHolder.binding.seenStatusIcon.setImageResource(R.drawable.ic_user_default)
                        }
                    }
                } else {
                    // Any side other than 0 takes its prefix from getSenderName. States 0 and 1
                    // draw bold text with the unread dot; state 2 draws regular text with no icon.
                    title = getSenderName(activity, chatModel, this, gson)
                    //hide seen status
                    chatHolder.binding.seenStatusIcon.visibility = View.GONE
                    //bold text
                    if (state == 0 || state == 1) {
                        applyTypefaces(activity, chatHolder.binding.friendNameText, chatHolder.binding.shortMessageText, true, fontTypefaces)
                        //unseen status icon
                        chatHolder.binding.seenStatusIcon.visibility = View.VISIBLE
                        chatHolder.binding.seenStatusIcon.setImageResource(R.drawable.ic_circle_unread)
                    } else if (state == 2) {
                        applyTypefaces(activity, chatHolder.binding.friendNameText, chatHolder.binding.shortMessageText, false, fontTypefaces)
                        chatHolder.binding.seenStatusIcon.visibility = View.GONE
                    }
                }

                //set short message
                if (removed) {
                    // A removed message shows the removal string formatted with title, whatever
                    // its type, and hides the like layout.
                    chatHolder.binding.shortMessageText.text = String.format(activity.getString(R.string.user_removed_a_message), title)
                    chatHolder.binding.shortMessageText.visibility = View.VISIBLE
                    chatHolder.binding.likeLayout.visibility = View.GONE
                } else {
                    // Type 2 shows the like layout with only the "title: " prefix; types 1, 3, 4
                    // and 5 fill the short message from format strings. Any other type (a date
                    // divider) clears the short message, so a reused holder keeps no stale text.
                    when (type) {
                        //set text by message type
                        2 -> {
                            // fromText carries only the prefix, so a title of "You" gives "You: ",
                            // and the like layout supplies the rest.
                            chatHolder.binding.fromText.text = "$title: "
                            chatHolder.binding.shortMessageText.visibility = View.GONE
                            chatHolder.binding.likeLayout.visibility = View.VISIBLE
                        }
                        3 -> {
                            chatHolder.binding.shortMessageText.text = String.format(activity.getString(R.string.home_sent_a_photo), title)
                            chatHolder.binding.shortMessageText.visibility = View.VISIBLE
                            chatHolder.binding.likeLayout.visibility = View.GONE
                        }
                        1 -> {
                            // Type 1 is the only format that also takes the message content, as
                            // the second argument after title.
                            chatHolder.binding.shortMessageText.text = String.format(activity.getString(R.string.home_sent_a_text_message), title, content)
                            chatHolder.binding.shortMessageText.visibility = View.VISIBLE
                            chatHolder.binding.likeLayout.visibility = View.GONE
                        }
                        4 -> {
                            chatHolder.binding.shortMessageText.text = String.format(activity.getString(R.string.home_sent_a_voice_clip), title)
                            chatHolder.binding.shortMessageText.visibility = View.VISIBLE
                            chatHolder.binding.likeLayout.visibility = View.GONE
                        }
                        5 -> {
                            chatHolder.binding.shortMessageText.text = String.format(activity.getString(R.string.home_sent_a_sticker), title)
                            chatHolder.binding.shortMessageText.visibility = View.VISIBLE
                            chatHolder.binding.likeLayout.visibility = View.GONE
                        }
                        else -> {
                            chatHolder.binding.shortMessageText.text = ""
                            chatHolder.binding.shortMessageText.visibility = View.VISIBLE
                            chatHolder.binding.likeLayout.visibility = View.GONE
                        }
                    }
                }
            }

            //last time
            time = formatMessageTime(chatModel.lastMessage!!.time)

        } else {
            chatHolder.binding.shortMessageText.visibility = View.VISIBLE
            chatHolder.binding.likeLayout.visibility = View.GONE
            // friendlyStatus fills the preview, and seenStatusIcon is hidden because there is no
            // message state to show.
            chatHolder.binding.shortMessageText.text = chatModel.friendlyStatus
            chatHolder.binding.seenStatusIcon.visibility = View.GONE
            //last time
            time = formatMessageTime(chatModel.time)
        }

        //load avatar
        bindGroupAvatars(chatHolder.binding.groupLayout, chatHolder.binding.friendIcon, chatHolder.binding.member1Icon, chatHolder.binding.member2Icon, chatModel,
                gson)


        //load time
        chatHolder.binding.lastUpdateText.text = time

        //=======set padding for time
        val messageLayout = chatHolder.binding.latestMessageLayout
        val timeLayout = chatHolder.binding.lastUpdateText
        // Times longer than six characters get the wide width. For example, a 5-character time
        // uses home_time_width_small and a 7-character one uses home_time_width_big.
        val timeWidth = if (time.length > 6) {
            messageLayout.context.resources.getDimension(R.dimen.home_time_width_big).toInt()
        } else {
            messageLayout.context.resources.getDimension(R.dimen.home_time_width_small).toInt()
        }

        // The message layout reserves timeWidth of right padding so the preview text stops before
        // the time label.
        messageLayout.setPadding(0, 0, timeWidth, 0)
        messageLayout.requestLayout()

        val layoutParams = timeLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = timeWidth
        // The left margin is 20 minus timeWidth in pixels; for a width of 120 it is -100, pulling
        // the label left by that much from where its layout rules place it.
        layoutParams.setMargins(-timeWidth + 20, 0, 0, 0)
        timeLayout.layoutParams = layoutParams
        timeLayout.requestLayout()
        //======end set padding

        chatHolder.binding.root.setOnClickListener(ChatItemClickListener(chatHolder, position))
        // This listener and the click listener above are rebuilt on each bind so they hold this
        // bind's position. The long press also reports the view, and both reach chatClickListener
        // through ChatViewHolder.adapter.
        chatHolder.binding.root.setOnLongClickListener(ChatItemLongClickListener(chatHolder, position))
    }



    /**
     * It is an inner class, so each holder keeps the adapter that created it, and the click
     * listener classes read chatClickListener through that adapter.
     */
    inner class ChatViewHolder(var binding: ItemHomeChatBaseBinding) : RecyclerView.ViewHolder(binding.root){
        val adapter:ChatListAdapter = this@ChatListAdapter
    }

    /**
     * Looks up the story header views once. The story list gets a horizontal LinearLayoutManager
     * that recycles children on detach, so each later bind only swaps the adapter.
     */
    class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val emptyStoryLayout: LinearLayout = v.findViewById(R.id.myLayoutEmptyStory)
        val emptyStoryText: TextView = v.findViewById(R.id.myTextViewSms)
        val storyRecycler = v.findViewById<RecyclerView>(R.id.recycleView).apply {
            layoutManager = LinearLayoutManager(context).apply {
                recycleChildrenOnDetach = true
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
    }

    /**
     * Holds the NativeAdsLayout found by myNativeAdsLayout in the ad header.
     */
    class AdsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var adsLayout: NativeAdsLayout = v.findViewById(R.id.myNativeAdsLayout)

    }

    /**
     * Ties ad load results to one holder: a load shows its ad layout and a failure hides it.
     */
    class AdLoadCallback(private val adsHolder: AdsViewHolder):NativeAdsLayout.OnLoadedResponse{
        override fun onLoaded() {
            adsHolder.adsLayout.setVisibility(View.VISIBLE)
        }
        override fun onFailed() {
            adsHolder.adsLayout.visibility=View.GONE

        }
    }
}
