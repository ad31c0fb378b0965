/*
 * Binds a chat's message list into a RecyclerView, picking one of eight item layouts from each
 * MessageModel's type code. Messages with side 0 are drawn as the owner's bubbles, and any other
 * side is drawn as a friend's. onCreateViewHolder inflates a data-binding layout per type code,
 * and onBindViewHolder casts the holder back to the matching inner class, so the two when blocks
 * must keep the same codes. Each bubble asks getMessageTextBorder for its place in a run of
 * same-side messages, and that BubblePosition drives background, avatar and name visibility,
 * padding and photo corners. chatModel (theme index, group flag), users and lastReadIndex are read
 * at bind time by the avatar and seen-status helpers, and each row's clicks go to a per-type
 * listener built from the holder and position.
 */
package app.chat.bot

import android.content.Context
import android.graphics.PorterDuff
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.applyBubblePadding
import app.chat.ui.applyBubbleRadius
import app.chat.ui.bindChatAvatar
import app.chat.ui.bindGroupAvatars
import app.chat.ui.bindMessageSeenStatus
import app.chat.ui.formatDuration
import app.chat.ui.getSenderName
import app.chat.ui.getMessageTextBorder
import app.data.model.type.BubblePosition
import app.listener.ViewClickListener
import app.ui.binding.MessageTextBaseBinding
import app.ui.binding.MessageStickerBaseBinding
import app.ui.binding.MessagePhotoBaseBinding
import app.ui.binding.MessageHeaderBinding
import app.ui.binding.MessageLikeBaseBinding
import app.ui.binding.MessageTypingBinding
import app.ui.binding.MessageVoiceBinding
import app.ui.binding.MessageDateTimeBaseBinding
import com.google.gson.Gson
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.data.model.User
import com.squareup.picasso.Picasso
import com.obtefen.fakechat.data.store.ChatTitleStore
import java.io.File

/**
 * Keeps the caller's messages list reference, not a copy, so positions always index whatever that
 * list holds at bind time. chatModel is a var, but every bind reads it afresh, so a newly assigned
 * chat only shows on rows that are bound again.
 */
class MessageListAdapter(
    private val context: Context,
    var chatModel: ChatModel,
    private val messages: MutableList<MessageModel>,
    val listener: ViewClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callback: ViewClickListener? = null
    var itemClickListener: View.OnClickListener? = null
    /**
     * Member list handed to bindChatAvatar and bindMessageSeenStatus on every bubble bind. The
     * adapter never fills it itself, so those helpers see only what the caller added before the
     * rows were bound.
     */
    val users = mutableListOf<User>()
    /**
     * Position of the last read message; -1 when none. The value is passed to bindMessageSeenStatus
     * on every owner bubble.
     */
    var lastReadIndex = -1
    /**
     * One Gson kept for the adapter and passed to getSenderName when a removed friend text needs
     * its sender's name. The header bind creates its own Gson for bindGroupAvatars instead.
     */
    private val gson = Gson()
    /**
     * Theme colors are read once from the themes integer array resource. Every tint indexes this
     * array with chatModel.theme, so theme must lie in 0 until size, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private var themeColors = context.resources.getIntArray(R.array.themes).toTypedArray()
    /**
     * Both fonts are loaded once and reused on every text bind. The text branch always sets one of
     * the two, because a recycled holder would otherwise keep the italic face of a removed message
     * it showed earlier.
     */
    private val regularTypeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
    private val italicTypeface = ResourcesCompat.getFont(context, R.font.roboto_italic)

    /**
     * There is one row per model. The header, date dividers and the typing indicator count as rows
     * too, because each is its own entry in messages with its own type code.
     */
    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The model's type code is used directly as the view type: 0 header, 1 text, 2 like, 3 photo,
     * 4 voice, 5 sticker, 6 date-time divider, 7 typing. These are the same codes that
     * onCreateViewHolder and onBindViewHolder switch on.
     */
    override fun getItemViewType(position: Int): Int {
        return messages[position].type
    }

    /**
     * Fills a recycled holder for one position. Each branch resets every view property it varies,
     * such as both side layouts' visibility, backgrounds, typeface, text size and color. The
     * holder may last have shown a different message of the same type, and any property left unset
     * would carry over from it. Every cast relies on onCreateViewHolder having built the class
     * that matches the same type code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A type code with no branch here binds nothing. onCreateViewHolder gives such a code a
        // date-time holder, so that row stays as it was inflated.
        when (messages[position].type) {
            // Item Header
            0 -> {
                (holder as HeaderMessageHolder).binding.let {
                    // The header reads chatModel at bind time, so a chat assigned later only shows
                    // once this row is bound again.
                    val chat = chatModel
                    it.setIsGroup(chat.isGroup)
                    it.myTextViewChatName.text = chat.name

                    val context = it.root.context
                    // Groups show who created the group in the info line and the friendly status
                    // below it. One-to-one chats instead show the friendly status as info and the
                    // live value as the description.
                    when (chat.isGroup) {
                        true -> {
                            val message = context.getString(R.string.created_group)
                            // A null or empty live falls back to the literal You. For example,
                            // live = null formats created_group with "You", and live = "Ann"
                            // formats it with "Ann".
                            val owner = if (chat.live.isNullOrEmpty()) {
                                "You"
                            } else {
                                chat.live
                            }
                            // String.format inserts owner into the text of the created_group
                            // string resource.
                            it.myTextViewInfo.text = String.format(message, owner)
                            it.myTextViewDescription.text = chat.friendlyStatus
                        }
                        false -> {
                            // In a one-to-one chat, live may be null. A TextView given null text
                            // shows nothing.
                            it.myTextViewInfo.text = chat.friendlyStatus
                            it.myTextViewDescription.text = chat.live
                        }
                    }

                    // Click action and theme text color
                    it.myTextViewEdit.run {
                        // The edit label and the profile area (set below) use the same
                        // ClickDispatcher class. They are told apart only by the codes 0 and 1
                        // passed along with the holder.
                        setOnClickListener(ClickDispatcher(0, holder))
                        // The edit label takes the same themeColors entry that tints the owner's
                        // text and voice bubbles and colors the like icons, so the header color
                        // follows the chat theme.
                        setTextColor(themeColors[chat.theme])
                    }

                    // The group layout, the friend icon and both member avatars go to
                    // bindGroupAvatars together with the chat. This branch sets none of their
                    // visibility itself, so choosing between group and single avatars is left to
                    // that helper.
                    bindGroupAvatars(
                        it.myLayoutGroup,
                        it.myImageViewFriendIcon,
                        it.myImageViewMember1,
                        it.myImageViewMember2,
                        chat,
                        Gson()
                    )
                    it.myLayoutProfile.setOnClickListener(ClickDispatcher(1, holder))
                }
            }
            // Item Text
            1 -> {
                (holder as TextMessageHolder).binding.let { binding ->
                    messages[position].let { model ->
                        val borderPos: BubblePosition
                        // Side 0 marks the owner's messages, shown on the owner layout. Any other
                        // value is shown as a friend message. Both layouts are toggled on every
                        // bind, because a recycled holder may have shown the other side last.
                        if (model.side == 0) {
                            binding.myLayoutFriend.visibility = View.GONE
                            binding.myLayoutOwner.visibility = View.VISIBLE

                            // Change border icon
                            borderPos = getMessageTextBorder(position, messages, 0)
                            // The background drawable follows the bubble's place in a run of
                            // same-side messages: Top, Middle or Bottom inside a run, and the else
                            // branch for any other position. Each case has a removed variant, so a
                            // removed message keeps its run shape but uses the removed drawable.
                            when (borderPos) {
                                BubblePosition.Top -> {
                                    binding.myTextViewMessageOwner.setBackgroundResource(
                                        if (model.removed) {
                                            R.drawable.bg_owner_removed_message_rectangle_multiple_top
                                        } else {
                                            R.drawable.bg_owner_message_rectangle_multiple_top
                                        }
                                    )
                                }
                                BubblePosition.Middle -> {
                                    binding.myTextViewMessageOwner.setBackgroundResource(
                                        if (model.removed) {
                                            R.drawable.bg_owner_removed_message_rectangle_multiple_midle
                                        } else {
                                            R.drawable.bg_owner_message_rectangle_multiple_midle
                                        }
                                    )
                                }
                                BubblePosition.Bottom -> {
                                    binding.myTextViewMessageOwner.setBackgroundResource(
                                        if (model.removed) {
                                            R.drawable.bg_owner_removed_message_rectangle_multiple_bottom
                                        } else {
                                            R.drawable.bg_owner_message_rectangle_multiple_bottom
                                        }
                                    )
                                }
                                else -> {
                                    // The else branch also catches every BubblePosition value
                                    // besides Top, Middle and Bottom, and draws it with the
                                    // single-bubble background.
                                    binding.myTextViewMessageOwner.setBackgroundResource(
                                        if (model.removed) {
                                            R.drawable.bg_owner_removed_message_rectangle_single
                                        } else {
                                            R.drawable.bg_owner_message_rectangle_single
                                        }
                                    )
                                }
                            }

                            // Change theme color
                            if (!model.removed) {
                                // Only live messages are tinted, so removed bubbles keep their
                                // drawable's own colors. setTint acts on the background set just
                                // above, so it must run after setBackgroundResource, or it would
                                // tint the old drawable.
                                DrawableCompat.setTint(
                                    binding.myTextViewMessageOwner.background,
                                    themeColors[chatModel.theme]
                                )
                            }

                            // Set message status
                            bindMessageSeenStatus(
                                position,
                                messages,
                                chatModel,
                                users,
                                binding.myLayoutMemberSeen,
                                binding.myImageViewMessageStatus,
                                lastReadIndex
                            )

                            // Check removed owner message
                            if (model.removed) {
                                // A removed owner message shows the removed notice with You as the
                                // name, in italic, at the smaller removed size and in the removed
                                // color. The else branch restores regular text, size and white, so
                                // a recycled holder drops these styles.
                                val message =
                                    context.getString(R.string.user_removed_a_message)
                                binding.myTextViewMessageOwner.text = String.format(
                                    message,
                                    "You"
                                )
                                // The italic face is set here and replaced by the regular face in
                                // the else branch, so every bind leaves the view with a defined
                                // typeface.
                                binding.myTextViewMessageOwner.typeface = italicTypeface
                                // getDimension returns pixels, so the unit is COMPLEX_UNIT_PX. The
                                // one-argument setTextSize treats its value as sp, which would
                                // scale the already converted size a second time.
                                binding.myTextViewMessageOwner.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    context.resources.getDimension(R.dimen.message_removed_text_size)
                                )
                                binding.myTextViewMessageOwner.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_removed_message
                                    )
                                )
                            } else {
                                // The live message shows model.content as is. A null content gives
                                // an empty bubble.
                                binding.myTextViewMessageOwner.text = model.content
                                binding.myTextViewMessageOwner.typeface = regularTypeface
                                binding.myTextViewMessageOwner.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    context.resources.getDimension(R.dimen.message_text_size)
                                )
                                // Owner text is always white, drawn on the theme-tinted bubble,
                                // and does not follow the dark-mode setting that the friend branch
                                // reads.
                                binding.myTextViewMessageOwner.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.md_white_1000
                                    )
                                )
                            }
                        } else {
                            // The friend branch mirrors the owner branch but also drives the
                            // avatar and the sender name, which only friend bubbles carry.
                            binding.myLayoutOwner.visibility = View.GONE
                            binding.myLayoutFriend.visibility = View.VISIBLE

                            // Change border icon
                            borderPos = getMessageTextBorder(position, messages, 1)
                            // The avatar is INVISIBLE on Top and Middle, so it keeps its space and
                            // the bubbles stay in one column, and it is VISIBLE on Bottom and
                            // single bubbles. The sender name shows only in groups, and only on
                            // Top or single bubbles. For example, a run of three friend messages
                            // in a group shows the name on the first, nothing on the second and
                            // the avatar on the third.
                            when (borderPos) {
                                BubblePosition.Top -> {
                                    binding.myTextViewMessageFriend.setBackgroundResource(
                                        if (model.removed) {
                                            R.drawable.bg_friend_removed_message_rectangle_multiple_top
                                        } else {
                                            R.drawable.bg_friend_message_rectangle_multiple_top
                                        }
                                    )

                                    // View status
                                    binding.myLayoutAvatar.visibility = View.INVISIBLE
                                    // The name is shown only for group chats. In a one-to-one chat
                                    // it is GONE, so it takes no space above the first bubble of a
                                    // run.
                                    binding.myTextViewFriendName.visibility =
                                        if (chatModel.isGroup) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }
                                }
                                BubblePosition.Middle -> {
                                    binding.myTextViewMessageFriend.setBackgroundResource(
                                        if (model.removed) {
                                            R.drawable.bg_friend_removed_message_rectangle_multiple_midle
                                        } else {
                                            R.drawable.bg_friend_message_rectangle_multiple_midle
                                        }
                                    )

                                    // View status
                                    binding.myLayoutAvatar.visibility = View.INVISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                                BubblePosition.Bottom -> {
                                    binding.myTextViewMessageFriend.setBackgroundResource(
                                        if (model.removed) {
                                            R.drawable.bg_friend_removed_message_rectangle_multiple_bottom
                                        } else {
                                            R.drawable.bg_friend_message_rectangle_multiple_bottom
                                        }
                                    )

                                    // View status
                                    binding.myLayoutAvatar.visibility = View.VISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                                else -> {
                                    binding.myTextViewMessageFriend.setBackgroundResource(
                                        if (model.removed) {
                                            R.drawable.bg_friend_removed_message_rectangle_single
                                        } else {
                                            R.drawable.bg_friend_message_rectangle_single
                                        }
                                    )

                                    // View status
                                    binding.myLayoutAvatar.visibility = View.VISIBLE
                                    // A single bubble is both the start and the end of its run, so
                                    // it shows both the avatar and, in groups, the name.
                                    binding.myTextViewFriendName.visibility =
                                        if (chatModel.isGroup) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }
                                }
                            }

                            // Update user info
                            bindChatAvatar(
                                chatModel,
                                users,
                                binding.myLayoutAvatar,
                                binding.myTextViewFriendName,
                                model.memberId
                            )

                            // Check removed friend message
                            if (model.removed) {
                                val message =
                                    context.getString(R.string.user_removed_a_message)
                                binding.myTextViewMessageFriend.text = message
                                // The sender's name comes from getSenderName, using chatModel, the
                                // model and the shared gson. The owner branch always says You
                                // instead.
                                binding.myTextViewMessageFriend.text = String.format(
                                    message,
                                    getSenderName(context, chatModel, model, gson)
                                )
                                // As in the owner branch, the removed and live cases each set
                                // typeface, size and color, so recycling never leaks one style
                                // into the other.
                                binding.myTextViewMessageFriend.typeface = italicTypeface
                                binding.myTextViewMessageFriend.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    context.resources.getDimension(R.dimen.message_removed_text_size)
                                )
                                binding.myTextViewMessageFriend.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_removed_message
                                    )
                                )
                            } else {
                                binding.myTextViewMessageFriend.text = model.content
                                binding.myTextViewMessageFriend.typeface = regularTypeface
                                binding.myTextViewMessageFriend.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    context.resources.getDimension(R.dimen.message_text_size)
                                )
                                // The friend text color follows the dark-mode flag in
                                // ChatTitleStore, read on every bind: white when dark, black
                                // otherwise. A mode switch therefore shows only on rows bound
                                // after it.
                                binding.myTextViewMessageFriend.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        if (ChatTitleStore.getInstance(context).isDarkMode()) {
                                            R.color.md_white_1000
                                        } else {
                                            R.color.md_black_1000
                                        }
                                    )
                                )
                            }
                        }

                        // Add bubble background
                        applyBubblePadding(binding.myLayoutRoot, borderPos)

                        // Action clicked item
                        binding.myLayoutRoot.setOnClickListener(
                            TextMessageClickListener(
                                holder,
                                position
                            )
                        )
                    }
                }
            }
            // Item Like
            2 -> {
                (holder as LikeMessageHolder).binding.let { binding ->
                    messages[position].let { model ->
                        val borderPos: BubblePosition
                        // Like rows draw no bubble background. borderPos is still computed on both
                        // sides because applyBubblePadding needs it. The owner side only tints its
                        // like icon, and SRC_IN replaces the icon's colors with the theme color
                        // while keeping its alpha shape.
                        if (model.side == 0) {
                            binding.myLayoutFriend.visibility = View.GONE
                            binding.myLayoutOwner.visibility = View.VISIBLE

                            // Change border icon
                            borderPos = getMessageTextBorder(position, messages, 0)

                            // Set message status
                            bindMessageSeenStatus(
                                position,
                                messages,
                                chatModel,
                                users,
                                binding.myLayoutMemberSeen,
                                binding.myImageViewMessageStatus,
                                lastReadIndex
                            )

                            // Change theme color
                            binding.myImageViewOwnerLike.setColorFilter(
                                themeColors[chatModel.theme],
                                PorterDuff.Mode.SRC_IN
                            )
                        } else {
                            // The friend side tints its own like icon the same way, with SRC_IN
                            // and the theme color.
                            binding.myLayoutOwner.visibility = View.GONE
                            binding.myLayoutFriend.visibility = View.VISIBLE

                            // Change border icon
                            borderPos = getMessageTextBorder(position, messages, 1)
                            // For friend likes the name is GONE at every position. Only the avatar
                            // changes: INVISIBLE on Top and Middle, VISIBLE on Bottom or single.
                            when (borderPos) {
                                BubblePosition.Top -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.INVISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                                BubblePosition.Middle -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.INVISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                                BubblePosition.Bottom -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.VISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                                else -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.VISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                            }

                            // Update user info
                            bindChatAvatar(
                                chatModel,
                                users,
                                binding.myLayoutAvatar,
                                binding.myTextViewFriendName,
                                model.memberId
                            )

                            // Change theme color
                            binding.myImageViewFriendLike.setColorFilter(
                                themeColors[chatModel.theme],
                                PorterDuff.Mode.SRC_IN
                            )
                        }

                        // Add bubble background
                        applyBubblePadding(binding.myLayoutRoot, borderPos)

                        // Action clicked item
                        binding.myLayoutRoot.setOnClickListener(LikeMessageClickListener(holder, position))
                    }
                }
            }
            // Item Photo
            3 -> {
                (holder as PhotoMessageHolder).binding.let { binding ->
                    messages[position].let { model ->
                        val borderPos: BubblePosition
                        // Photo rows load model.content as a local file path, and size the image
                        // view from the ratio string stored in extra.
                        if (model.side == 0) {
                            binding.myLayoutFriend.visibility = View.GONE

                            // Update layout
                            binding.myLayoutOwner.visibility = View.VISIBLE

                            // Change border icon
                            borderPos = getMessageTextBorder(position, messages, 0)

                            // Set message status
                            bindMessageSeenStatus(
                                position,
                                messages,
                                chatModel,
                                users,
                                binding.myLayoutMemberSeen,
                                binding.myImageViewMessageStatus,
                                lastReadIndex
                            )

                            // Update UI
                            val request = Picasso.get().load(File(model.content))
                            // fit() makes Picasso wait until the target ImageView has been
                            // measured and then decode the image to that size, instead of loading
                            // it at full size.
                            request.fit()
                            // No callback is passed, so load success or failure is not reported
                            // here.
                            request.into(binding.myImageViewOwnerPhoto, null)

                            // Fix photo content
                            applyBubbleRadius(binding.myImageViewOwnerPhoto, model, borderPos)
                            // extra holds a width:height ratio string in the form
                            // ConstraintLayout's dimensionRatio takes. An empty extra falls back
                            // to the photo_ratio_format_default resource. extra must not be null,
                            // because the !! throws on null.
                            val ratio = if (model.extra!!.isNotEmpty()) {
                                model.extra
                            } else {
                                context.getString(R.string.photo_ratio_format_default)
                            }
                            binding.myImageViewOwnerPhoto.let {
                                // The params are copied out, changed and then assigned back.
                                // Assigning layoutParams requests a new layout, while editing them
                                // in place would leave the old ratio on screen until some other
                                // layout pass.
                                val params = it.layoutParams as ConstraintLayout.LayoutParams
                                params.dimensionRatio = ratio
                                it.layoutParams = params
                            }
                        } else {
                            // The friend photo repeats the owner steps and then decides on the
                            // edit icon from the ratio.
                            binding.myLayoutOwner.visibility = View.GONE
                            binding.myLayoutFriend.visibility = View.VISIBLE

                            // Change border icon
                            borderPos = getMessageTextBorder(position, messages, 1)
                            when (borderPos) {
                                BubblePosition.Top -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.INVISIBLE
                                    // Avatar and name rules match friend text bubbles. The name
                                    // shows only in groups, on Top and single bubbles.
                                    binding.myTextViewFriendName.visibility =
                                        if (chatModel.isGroup) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }
                                }
                                BubblePosition.Middle -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.INVISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                                BubblePosition.Bottom -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.VISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                                else -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.VISIBLE
                                    binding.myTextViewFriendName.visibility =
                                        if (chatModel.isGroup) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }
                                }
                            }

                            // Update user info
                            bindChatAvatar(
                                chatModel,
                                users,
                                binding.myLayoutAvatar,
                                binding.myTextViewFriendName,
                                model.memberId
                            )

                            // Update UI
                            val request = Picasso.get().load(File(model.content))
                            request.fit()
                            request.into(binding.myImageViewFriendPhoto, null)

                            // Fix photo content
                            applyBubbleRadius(binding.myImageViewFriendPhoto, model, borderPos)
                            // The same fallback applies here: a non-null extra is required, and an
                            // empty one uses the default ratio resource.
                            val ratio = if (model.extra!!.isNotEmpty()) {
                                model.extra
                            } else {
                                context.getString(R.string.photo_ratio_format_default)
                            }
                            binding.myImageViewFriendPhoto.let {
                                val params = it.layoutParams as ConstraintLayout.LayoutParams
                                params.dimensionRatio = ratio
                                it.layoutParams = params
                            }

                            // Show edit icon if the photo is tall enough
                            val imageSize = ratio!!.split(":")
                            // Estimates the displayed height as the photo width dimension times H
                            // divided by W, in integer arithmetic with the multiplication done
                            // first. For example, width 600 px with 3:4 gives 600*4/3 = 800, and
                            // 16:9 gives 5400/16 = 337. The ratio must contain a colon with
                            // integers on both sides, or the index or toInt throws.
                            val photoHeight =
                                context.resources.getDimensionPixelSize(R.dimen.message_item_photo_width) * imageSize[1].toInt() / imageSize[0].toInt()
                            // The edit icon shows only when the estimated height exceeds 2.5
                            // friend-icon sizes. For example, a 40 px icon gives a 100 px
                            // threshold: 800 shows the icon and 90 hides it. Owner photos never
                            // touch this icon.
                            if (photoHeight > context.resources.getDimensionPixelOffset(
                                    R.dimen.message_friend_icon_size
                                ) * 2.5f
                            ) {
                                binding.myImageViewEdit.visibility = View.VISIBLE
                            } else {
                                binding.myImageViewEdit.visibility = View.GONE
                            }
                        }

                        // Add bubble background
                        applyBubblePadding(binding.myLayoutRoot, borderPos)

                        // Action clicked item
                        binding.myLayoutRoot.setOnClickListener(
                            PhotoMessageClickListener(
                                holder,
                                position
                            )
                        )
                    }
                }
            }
            // Item Voice
            4 -> {
                (holder as VoiceMessageHolder).let {
                    // Voice content is the duration in seconds as a number string. The !! and
                    // toFloat throw on null or non-numeric content.
                    messages[position].let { model ->
                        val seconds = model.content!!.toFloat()
                        // Maps the duration linearly from minBias to maxBias over 60 seconds. 0 s
                        // gives 0.6, 30 s gives 0.25*0.5+0.6 = 0.725, and 60 s gives 0.85. The
                        // formula has no upper cap, so 90 s gives 0.975.
                        val bias = (holder.maxBias - holder.minBias) * (seconds / 60) + holder.minBias
                        holder.binding.let { binding ->
                            val pos: BubblePosition
                            // The same bias places the guideline at mirrored fractions on the two
                            // sides. The owner uses 1 - bias and the friend uses bias, so 30 s
                            // puts the owner guideline at 0.275 and the friend guideline at 0.725.
                            if (model.side == 0) {
                                // Update status layout
                                binding.myLayoutFriend.visibility = View.GONE
                                binding.myLayoutOwner.visibility = View.VISIBLE

                                pos = getMessageTextBorder(position, messages, 0)
                                // Voice backgrounds have no removed variants. The owner background
                                // is always tinted after it is set, which must happen in that
                                // order for the tint to reach the new drawable.
                                when (pos) {
                                    BubblePosition.Top -> {
                                        binding.myLayoutOwnerMessage.setBackgroundResource(
                                            R.drawable.bg_owner_message_rectangle_multiple_top
                                        )
                                    }
                                    BubblePosition.Middle -> {
                                        binding.myLayoutOwnerMessage.setBackgroundResource(
                                            R.drawable.bg_owner_message_rectangle_multiple_midle
                                        )
                                    }
                                    BubblePosition.Bottom -> {
                                        binding.myLayoutOwnerMessage.setBackgroundResource(
                                            R.drawable.bg_owner_message_rectangle_multiple_bottom
                                        )
                                    }
                                    else -> {
                                        // Single
                                        binding.myLayoutOwnerMessage.setBackgroundResource(
                                            R.drawable.bg_owner_message_rectangle_single
                                        )
                                    }
                                }

                                // Set theme color
                                DrawableCompat.setTint(
                                    binding.myLayoutOwnerMessage.background,
                                    themeColors[chatModel.theme]
                                )

                                // Set message status
                                bindMessageSeenStatus(
                                    position,
                                    messages,
                                    chatModel,
                                    users,
                                    binding.myLayoutMemberSeen,
                                    binding.myImageViewMessageStatus,
                                    lastReadIndex
                                )

                                // Update duration
                                binding.myGuideline.setGuidelinePercent(1 - bias)
                                // formatDuration receives whole seconds. toInt truncates, so 12.9
                                // is shown as 12.
                                binding.myTextViewOwnerDuration.text = formatDuration(seconds.toInt())
                            } else {
                                // Update status layout
                                binding.myLayoutOwner.visibility = View.GONE
                                binding.myLayoutFriend.visibility = View.VISIBLE

                                // Friend voice bubbles follow the same avatar and name rules as
                                // friend text bubbles, and their background is never tinted.
                                pos = getMessageTextBorder(position, messages, 1)
                                when (pos) {
                                    BubblePosition.Top -> {
                                        binding.myLayoutFriendMessage.setBackgroundResource(
                                            R.drawable.bg_friend_message_rectangle_multiple_top
                                        )

                                        // Update user info
                                        binding.myLayoutAvatar.visibility = View.INVISIBLE
                                        binding.myTextViewFriendName.visibility =
                                            if (chatModel.isGroup) {
                                                View.VISIBLE
                                            } else {
                                                View.GONE
                                            }
                                    }
                                    BubblePosition.Middle -> {
                                        binding.myLayoutFriendMessage.setBackgroundResource(
                                            R.drawable.bg_friend_message_rectangle_multiple_midle
                                        )

                                        // Update user info
                                        binding.myLayoutAvatar.visibility = View.INVISIBLE
                                        binding.myTextViewFriendName.visibility = View.GONE
                                    }
                                    BubblePosition.Bottom -> {
                                        binding.myLayoutFriendMessage.setBackgroundResource(
                                            R.drawable.bg_friend_message_rectangle_multiple_bottom
                                        )

                                        // Update user info
                                        binding.myLayoutAvatar.visibility = View.VISIBLE
                                        binding.myTextViewFriendName.visibility = View.GONE
                                    }
                                    else -> {
                                        binding.myLayoutFriendMessage.setBackgroundResource(
                                            R.drawable.bg_friend_message_rectangle_single
                                        )

                                        // Update user info
                                        binding.myLayoutAvatar.visibility = View.VISIBLE
                                        binding.myTextViewFriendName.visibility =
                                            if (chatModel.isGroup) {
                                                View.VISIBLE
                                            } else {
                                                View.GONE
                                            }
                                    }
                                }

                                // Update user info
                                bindChatAvatar(
                                    chatModel,
                                    users,
                                    binding.myLayoutAvatar,
                                    binding.myTextViewFriendName,
                                    model.memberId
                                )

                                // Update duration
                                binding.myTextViewFriendDuration.text = formatDuration(seconds.toInt())
                                // The friend guideline uses bias directly, unlike the owner
                                // branch, which sets 1 - bias.
                                binding.myGuideline.setGuidelinePercent(bias)
                            }

                            // Set background
                            applyBubblePadding(binding.myLayoutRoot, pos)

                            // Action clicked item
                            binding.myLayoutRoot.setOnClickListener(VoiceMessageClickListener(holder, position))
                        }
                    }
                }
            }
            // Item Sticker
            5 -> {
                (holder as StickerMessageHolder).binding.let { binding ->
                    messages[position].let { model ->
                        val assetsUrl = "file:///android_asset/"
                        val stickerUrl = assetsUrl + model.content // Sticker Url
                        val borderPos: BubblePosition
                        // Sticker rows get no bubble background or tint. borderPos affects only
                        // padding and, for friends, the avatar. The friend name is GONE at every
                        // position.
                        if (model.side == 0) {
                            binding.myLayoutFriend.visibility = View.GONE
                            binding.myLayoutOwner.visibility = View.VISIBLE

                            // Change border icon
                            borderPos = getMessageTextBorder(position, messages, 0)
                            // Set message status
                            bindMessageSeenStatus(
                                position,
                                messages,
                                chatModel,
                                users,
                                binding.myLayoutMemberSeen,
                                binding.myImageViewMessageStatus,
                                lastReadIndex
                            )

                            // Update UI
                            val request = Picasso.get().load(stickerUrl)
                            request.fit()
                            // Picasso accepts centerInside only together with a resize or fit.
                            // Combined with fit, it scales the sticker to lie wholly inside the
                            // view while keeping its aspect ratio.
                            request.centerInside()
                            request.into(binding.myImageViewOwnerSticker, null)
                        } else {
                            binding.myLayoutOwner.visibility = View.GONE
                            binding.myLayoutFriend.visibility = View.VISIBLE

                            // Change border icon
                            borderPos = getMessageTextBorder(position, messages, 1)
                            when (borderPos) {
                                BubblePosition.Top -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.INVISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                                BubblePosition.Middle -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.INVISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                                BubblePosition.Bottom -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.VISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                                else -> {
                                    // Update user info
                                    binding.myLayoutAvatar.visibility = View.VISIBLE
                                    binding.myTextViewFriendName.visibility = View.GONE
                                }
                            }

                            // Update user info
                            bindChatAvatar(
                                chatModel,
                                users,
                                binding.myLayoutAvatar,
                                binding.myTextViewFriendName,
                                model.memberId
                            )

                            // Update UI
                            val request = Picasso.get().load(stickerUrl)
                            // The friend sticker is loaded with the same fit and centerInside
                            // steps into the friend image view.
                            request.fit()
                            request.centerInside()
                            request.into(binding.myImageViewFriendSticker, null)
                        }

                        // Add bubble background
                        applyBubblePadding(binding.myLayoutRoot, borderPos)

                        // Action clicked item
                        binding.myLayoutRoot.setOnClickListener(StickerMessageClickListener(holder, position))
                    }
                }
            }
            // Date Time Divide
            6 -> {
                (holder as DateTimeMessageHolder).let {
                    // Date dividers have no side and no bubble. They use the item view's own
                    // context for the string resource.
                    messages[position].let { model ->
                        if (model.content.isNullOrEmpty()) {
                            // With null or empty content, only extra is shown, unformatted.
                            it.binding.textView.text = model.extra
                        } else {
                            val message = it.itemView.context.getString(R.string.date_at_time)
                            // Otherwise date_at_time is formatted with content first and extra
                            // second. Swapping the arguments would swap the two parts in the shown
                            // text.
                            it.binding.textView.text = String.format(
                                message,
                                model.content,
                                model.extra
                            )
                        }

                        // Add action clicked
                        it.binding.textView.setOnClickListener(
                            DateTimeMessageClickListener(
                                holder,
                                position
                            )
                        )
                    }
                }
            }
            // Item Typing
            7 -> {
                (holder as TypingMessageHolder).let { typingHolder ->
                    messages[position].let { model ->
                        // Show typing status
                        typingHolder.binding.myLayoutFriend.visibility = View.VISIBLE

                        // Add background icon
                        val borderPos = getMessageTextBorder(position, messages, 1)
                        // Typing rows are always drawn as friend bubbles: side is never checked,
                        // and getMessageTextBorder is called with 1. The layout has no name view,
                        // so bindChatAvatar receives null for it, and the avatar follows the same
                        // INVISIBLE on Top and Middle rule as other friend bubbles.
                        when (borderPos) {
                            BubblePosition.Top -> {
                                typingHolder.binding.myLayoutTyping.setBackgroundResource(
                                    if (model.removed) {
                                        R.drawable.bg_friend_removed_message_rectangle_multiple_top
                                    } else {
                                        R.drawable.bg_friend_message_rectangle_multiple_top
                                    }
                                )

                                // Update user info
                                typingHolder.binding.myLayoutAvatar.visibility = View.INVISIBLE
                            }
                            BubblePosition.Middle -> {
                                typingHolder.binding.myLayoutTyping.setBackgroundResource(
                                    if (model.removed) {
                                        R.drawable.bg_friend_removed_message_rectangle_multiple_midle
                                    } else {
                                        R.drawable.bg_friend_message_rectangle_multiple_midle
                                    }
                                )

                                // Update user info
                                typingHolder.binding.myLayoutAvatar.visibility = View.INVISIBLE
                            }
                            BubblePosition.Bottom -> {
                                typingHolder.binding.myLayoutTyping.setBackgroundResource(
                                    if (model.removed) {
                                        R.drawable.bg_friend_removed_message_rectangle_multiple_bottom
                                    } else {
                                        R.drawable.bg_friend_message_rectangle_multiple_bottom
                                    }
                                )

                                // Update user info
                                typingHolder.binding.myLayoutAvatar.visibility =
                                    View.VISIBLE
                            }
                            else -> {
                                typingHolder.binding.myLayoutTyping.setBackgroundResource(
                                    if (model.removed) {
                                        R.drawable.bg_friend_removed_message_rectangle_single
                                    } else {
                                        R.drawable.bg_friend_message_rectangle_single
                                    }
                                )

                                // Update user info
                                typingHolder.binding.myLayoutAvatar.visibility =
                                    View.VISIBLE
                            }
                        }

                        // Update user info
                        bindChatAvatar(
                            chatModel,
                            users,
                            typingHolder.binding.myLayoutAvatar,
                            null,
                            model.memberId
                        )

                        // Add bubble background
                        applyBubblePadding(typingHolder.binding.myLayoutRoot, borderPos)

                        // Action clicked item
                        typingHolder.binding.myLayoutRoot.setOnClickListener(
                            TypingMessageClickListener(
                                holder,
                                position
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Inflates the data-binding layout for the view type and wraps it in the matching holder.
     * attachToRoot is false, so RecyclerView attaches the view itself. The codes here must match
     * the casts in onBindViewHolder, or the bind throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // item layout inflate
        when (viewType) {
            0 -> {
                return HeaderMessageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), R.layout.item_message_header, parent, false
                    )
                )
            }
            // Each code from 1 to 7 pairs one layout with one holder class, and the binding class
            // the holder expects must be the one generated for that layout.
            1 -> {
                return TextMessageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context)
                        , R.layout.item_message_text, parent, false
                    )
                )
            }
            2 -> {
                return LikeMessageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context)
                        , R.layout.item_message_like, parent, false
                    )
                )
            }
            3 -> {
                return PhotoMessageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context)
                        , R.layout.item_message_photo, parent, false
                    )
                )
            }
            4 -> {
                return VoiceMessageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context)
                        , R.layout.item_message_voice, parent, false
                    )
                )
            }
            5 -> {
                return StickerMessageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context)
                        , R.layout.item_message_sticker, parent, false
                    )
                )
            }
            6 -> {
                return DateTimeMessageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context)
                        , R.layout.item_message_date_time_devide, parent, false
                    )
                )
            }
            7 -> {
                return TypingMessageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context)
                        , R.layout.item_message_typing, parent, false
                    )
                )
            }
            else -> {
                // Any unknown view type falls back to the date-time divider layout, so creation
                // never fails. onBindViewHolder has no branch for such codes, so the row stays as
                // inflated.
                return DateTimeMessageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context)
                        , R.layout.item_message_date_time_devide, parent, false
                    )
                )
            }
        }
    }

    // Item Header View Holder
    inner class HeaderMessageHolder(val binding: MessageHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the enclosing MessageListAdapter. Every holder class has the same getter, so
         * code that receives a holder, such as the click listeners built in onBindViewHolder, can
         * reach the adapter through it.
         */
        val adapter get() = this@MessageListAdapter
    }

    // Date Time Divide Item Holder
    inner class DateTimeMessageHolder(val binding: MessageDateTimeBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@MessageListAdapter
    }

    // Text Message Item Holder
    inner class TextMessageHolder(val binding: MessageTextBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@MessageListAdapter
    }

    // Like Message Item Holder
    inner class LikeMessageHolder(val binding: MessageLikeBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@MessageListAdapter
    }

    // Photo Message Item Holder
    inner class PhotoMessageHolder(val binding: MessagePhotoBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@MessageListAdapter
    }

    // Voice Message Item Holder
    inner class VoiceMessageHolder(val binding: MessageVoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@MessageListAdapter
        /**
         * Lower and upper guideline fractions for a voice bubble. The bias formula in
         * onBindViewHolder interpolates between them over 0 to 60 seconds, so changing either
         * value moves the guideline for every voice message.
         */
        val minBias = 0.6f
        val maxBias = 0.85f
    }

    // Sticker Message Item Holder
    inner class StickerMessageHolder(val binding: MessageStickerBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@MessageListAdapter
    }

    // Typing Message Item Holder
    inner class TypingMessageHolder(val binding: MessageTypingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@MessageListAdapter
    }
}
