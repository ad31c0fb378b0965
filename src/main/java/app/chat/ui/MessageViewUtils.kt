/*
 * Helpers for a chat screen that format durations, names and message times, and bind avatars,
 * online dots, seen indicators, typefaces, bubble corners and bubble padding onto Android views.
 * Group members are stored as a JSON string in chatModel.listUser. getSenderName, hasOnlineMembers
 * and bindGroupAvatars decode it with Gson into a List<User>, while bindChatAvatar and
 * bindMessageSeenStatus receive an already decoded list. Member lookups treat memberId as a
 * 1-based index into that list. getMessageTextBorder derives a BubblePosition from a message's
 * neighbours, and applyBubbleRadius and applyBubblePadding consume that value, so it is computed
 * first.
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.data.model.type.BubblePosition
import com.joooonho.SelectableRoundedImageView
import com.makeramen.roundedimageview.RoundedImageView
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.data.model.User
import com.squareup.picasso.Picasso
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Formats a duration in seconds as "m:ss" (e.g. 0:05, 1:03).
 */
fun formatDuration(seconds: Int): String {
    // Integer division drops the remainder and minutes are not capped: 125 gives 2 minutes and 5
    // seconds, and 3600 gives "60:00".
    val minutes = seconds / 60
    val secs = seconds % 60
    // The %02d pattern zero-pads the seconds, so 5 seconds prints as "05" and the result reads
    // "2:05".
    return "%d:%02d".format(minutes, secs)
}

/**
 * Shortens a name to its first word, or to its first two words when they fit in 12 characters.
 */
fun shortenName(name: String): String {
    // A name without any space is returned trimmed and otherwise unchanged.
    if (name.contains(" ")) {
        // Splitting on a single space keeps empty pieces, so "Ann  Lee" (two spaces) yields three
        // entries and goes down the three-word path, returning "Ann " with its trailing space.
        val values = name.split(" ")
        if (values.size > 1) {
            // With exactly two words only the first is returned, so "Ann Lee" gives "Ann".
            return if (values.size == 2) {
                values[0].trim()
            } else {
                // With three or more words the first two are joined, and only the first is
                // trimmed. "Mary Jo Smith" keeps "Mary Jo" (7 characters), while "Christopher Lee
                // Smith" gives 15 characters and falls back to "Christopher".
                val names = values[0].trim() + " " + values[1]
                if (names.length > 12) {
                    values[0].trim()
                } else names
            }
        }
        return name.trim()
    }
    return name.trim()
}

/**
 * Formats a message timestamp: HH:mm for today, MMM dd for this year, MMM dd,yyyy otherwise.
 */
fun formatMessageTime(time: Long): String {
    // Both calendars use the default time zone and locale, so "today" and the printed month names
    // follow the device settings.
    val now = Calendar.getInstance()
    val at = Calendar.getInstance().apply { timeInMillis = time }
    // A same calendar day shows only hours and minutes. A different day in the same year shows
    // month and day. Any other year also adds the year.
    val sdf = if (at.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
        at.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
        at.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
        SimpleDateFormat("HH:mm")
    } else if (at.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
        SimpleDateFormat("MMM dd")
    } else {
        // The pattern has no space after the comma, so the year follows it directly.
        SimpleDateFormat("MMM dd,yyyy")
    }
    return sdf.format(at.time)
}

/**
 * Returns the short display name of a message's sender.
 */
fun getSenderName(context: Context, chatModel: ChatModel, messageModel: MessageModel, gson: com.google.gson.Gson): String {
    // Group chats resolve the sender through the message's memberId; one-to-one chats always use
    // the chat's own name.
    if (chatModel.isGroup) {
        val members = mutableListOf<User>()
        // A null or empty listUser leaves members empty, which leads to the your_friend fallback.
        if (chatModel.listUser != null && chatModel.listUser!!.isNotEmpty()) {
            val type = object : com.google.gson.reflect.TypeToken<List<User>>() {}.type
            members.addAll(gson.fromJson<List<User>>(chatModel.listUser, type))
        }
        val messageMemberId = messageModel.memberId
        // memberId is 1-based, so memberId 1 reads members[0]. An id of 0 or less uses the
        // fallback string. No upper bound is checked, so the id must not exceed the member count.
        return if (members.isNotEmpty() && messageMemberId >= 1) {
            // The chosen member's name must be non-null because of the !! operator.
            shortenName(members[messageMemberId - 1].name!!)
        } else {
            context.getString(R.string.your_friend)
        }
    } else {
        // In one-to-one chats chatModel.name must be non-null.
        return shortenName(chatModel.name!!)
    }
}

/**
 * Binds the chat's or a group member's avatar, online status and optional name.
 */
fun bindChatAvatar(chatModel: ChatModel, members: List<User>, avatarLayout: View, tvName: TextView?, memberId: Int) {
    // Both the friend icon and the online dot must exist inside avatarLayout, since findViewById
    // results are used without null checks.
    val imageViewFriendIcon = avatarLayout.findViewById<RoundedImageView>(R.id.myImageViewFriendIcon)
    val onlineStatusImageView = avatarLayout.findViewById<RoundedImageView>(R.id.myImageViewOnline)

    if (chatModel.isGroup) {
        // Uses the same 1-based memberId rule as getSenderName. With no members, or an id below 1,
        // the avatar views are left untouched.
        if (members.isNotEmpty() && memberId >= 1) {
            val idx = memberId - 1
            // The online dot appears only when the member is both online and active; otherwise it
            // is removed from layout with GONE.
            onlineStatusImageView.visibility = if (members[idx].online && members[idx].active) View.VISIBLE else View.GONE
            // tvName is optional, and a null view simply skips setting the name.
            tvName?.text = members[idx].name
            // The member avatar path must be non-null. An empty path shows the default icon
            // without starting a Picasso load.
            if (members[idx].avatar!!.isEmpty()) {
                imageViewFriendIcon.setImageResource(R.drawable.ic_user_default)
            } else {
                // The avatar string is read as a local file path. fit and centerCrop scale it to
                // the view bounds, with the default icon shown while loading and on failure.
                Picasso.get().load(File(members[idx].avatar)).apply {
                    fit()
                    centerCrop()
                    placeholder(R.drawable.ic_user_default)
                    error(R.drawable.ic_user_default)
                }.into(imageViewFriendIcon, null)
            }
        }
    } else {
        // One-to-one chats use the chat's isOnline flag, and tvName is left untouched in this
        // branch.
        onlineStatusImageView.visibility = if (chatModel.isOnline) View.VISIBLE else View.GONE
        if (chatModel.avatar!!.isEmpty()) {
            imageViewFriendIcon.setImageResource(R.drawable.ic_user_default)
        } else {
            Picasso.get().load(File(chatModel.avatar)).apply {
                fit()
                centerCrop()
                placeholder(R.drawable.ic_user_default)
                error(R.drawable.ic_user_default)
            }.into(imageViewFriendIcon, null)
        }
    }
}

/**
 * Renders the per-bubble seen/delivered indicator (single check vs avatar stack).
 */
fun bindMessageSeenStatus(index: Int, messages: List<MessageModel>, chatModel: ChatModel, members: List<User>, memberView: LinearLayout, imageView: RoundedImageView, positionMyMessageSeen: Int) {
    // Only states 0, 1 and 2 are handled; any other state leaves both views exactly as they were.
    val messageModel = messages[index]
    when (messageModel.state) {
        // States 0 and 1 differ only in the icon: an empty circle for state 0 and a check circle
        // for state 1. Both hide the member avatar row.
        0 -> {
            memberView.visibility = View.GONE
            memberView.removeAllViews()
            // The icon shows only after the last seen position. With positionMyMessageSeen 5,
            // index 6 shows the icon while index 4 turns INVISIBLE, which hides it but keeps its
            // space.
            if (index > positionMyMessageSeen) {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.checkbox_blank_circle_outline)
            } else {
                imageView.visibility = View.INVISIBLE
            }
        }
        1 -> {
            memberView.visibility = View.GONE
            memberView.removeAllViews()
            if (index > positionMyMessageSeen) {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.check_circle)
            } else {
                imageView.visibility = View.INVISIBLE
            }
        }
        // For state 2, only the message exactly at positionMyMessageSeen shows who has seen it;
        // every other state-2 message hides both views.
        2 -> {
            if (index == positionMyMessageSeen) {
                // In a one-to-one chat the single status image shows the chat's avatar instead of
                // a check icon.
                if (!chatModel.isGroup) {
                    imageView.visibility = View.VISIBLE
                    memberView.visibility = View.GONE
                    memberView.removeAllViews()
                    if (chatModel.avatar != null && chatModel.avatar!!.isNotEmpty()) {
                        Picasso.get().load(File(chatModel.avatar)).apply {
                            placeholder(R.drawable.ic_user_default)
                            error(R.drawable.ic_user_default)
                            fit()
                            centerCrop()
                        }.into(imageView, null)
                    } else {
                        imageView.setImageResource(R.drawable.ic_user_default)
                    }
                } else {
                    // Old children are cleared first because the code below only adds views, so a
                    // repeated bind would otherwise stack avatars.
                    memberView.removeAllViews()
                    imageView.visibility = View.INVISIBLE
                    if (!members.isNullOrEmpty()) {
                        // Only active members appear in the seen row, in the order of the members
                        // list.
                        val activeMembers = ArrayList<User>()
                        for (i in 0 until members.size) {
                            if (members[i].active) {
                                activeMembers.add(members[i])
                            }
                        }

                        // When no member is active, the row is already empty but keeps whatever
                        // visibility it had before.
                        if (activeMembers != null && activeMembers.isNotEmpty()) {
                            memberView.visibility = View.VISIBLE
                            val resources = memberView.context.resources
                            // getDimension returns pixels as a float, and toInt truncates them for
                            // the layout parameters.
                            val widthProfile = resources.getDimension(R.dimen.home_mesage_status).toInt()
                            val marginCircleSeen = resources.getDimension(R.dimen.message_member_seen_margin).toInt()
                            val marginMoreSeen = resources.getDimension(R.dimen.message_more_member_seen_margin).toInt()

                            // Beyond ten active members, a "+N" label is added before the avatars,
                            // so 13 active members produce "+3" followed by ten avatars.
                            if (activeMembers.size > 10) {
                                val moreMember = activeMembers.size - 10
                                val tvMoreMember = TextView(memberView.context)
                                tvMoreMember.text = "+$moreMember"
                                tvMoreMember.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                                val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                                params.setMargins(marginCircleSeen, marginCircleSeen, marginCircleSeen, marginCircleSeen)
                                // The label gets horizontal padding only; its height comes from
                                // WRAP_CONTENT and the 12dp text size.
                                tvMoreMember.setPadding(marginMoreSeen, 0, marginMoreSeen, 0)
                                tvMoreMember.setBackgroundResource(R.drawable.bg_friend_message_rectangle_single)
                                memberView.addView(tvMoreMember, params)
                            }

                            // At most ten avatars are created, taken from the first ten active
                            // members.
                            val size = Math.min(activeMembers.size, 10)
                            for (i in 0 until size) {
                                // Each avatar is a new oval square of widthProfile pixels with
                                // equal margins on all four sides.
                                val memberImgSeen = RoundedImageView(memberView.context)
                                memberImgSeen.isOval = true
                                val params = LinearLayout.LayoutParams(widthProfile, widthProfile)
                                params.setMargins(marginCircleSeen, marginCircleSeen, marginCircleSeen, marginCircleSeen)
                                memberView.addView(memberImgSeen, params)
                                if (activeMembers[i].avatar != null && activeMembers[i].avatar!!.isNotEmpty()) {
                                    Picasso.get().load(File(activeMembers[i].avatar)).apply {
                                        placeholder(R.drawable.ic_user_default)
                                        error(R.drawable.ic_user_default)
                                        fit()
                                        centerCrop()
                                    }.into(memberImgSeen, null)
                                } else {
                                    memberImgSeen.setImageResource(R.drawable.ic_user_default)
                                }
                            }
                        }
                    } else {
                        // A null or empty members list hides the seen row entirely.
                        memberView.visibility = View.GONE
                        memberView.removeAllViews()
                    }
                }
            } else {
                imageView.visibility = View.INVISIBLE
                memberView.visibility = View.GONE
                memberView.removeAllViews()
            }
        }
    }
}

/**
 * Resolves a color from a theme attribute.
 */
fun resolveThemeColor(context: Context, attrId: Int): Int {
    // Resolves a single attribute against the context's current theme.
    val typedArray = context.theme.obtainStyledAttributes(intArrayOf(attrId))
    // If the attribute does not resolve to a color, the default 0 is returned, which Android reads
    // as fully transparent.
    val color = typedArray.getColor(0, 0)
    // The TypedArray is recycled only after the color has been read out, since it must not be used
    // after recycle.
    typedArray.recycle()
    return color
}

/**
 * Returns true if the chat's contact, or any active member of a group chat, is online.
 */
fun hasOnlineMembers(chatModel: ChatModel, gson: com.google.gson.Gson): Boolean {
    if (chatModel.isGroup) {
        val listUsers = mutableListOf<User>()
        // Missing or empty member JSON leaves the list empty, and the function then returns false.
        if (chatModel.listUser != null && chatModel.listUser!!.isNotEmpty()) {
            val type = object : com.google.gson.reflect.TypeToken<List<User>>() {}.type
            listUsers.addAll(gson.fromJson<List<User>>(chatModel.listUser, type))
        }
        if (listUsers.isNotEmpty()) {
            // Inactive members are dropped first, so an online but inactive member does not count.
            // If nobody is left, any returns false.
            listUsers.removeAll { !it.active }
            return listUsers.any { it.online }
        }
        return false
    } else {
        // One-to-one chats rely only on the chat's own isOnline flag.
        return chatModel.isOnline
    }
}

/**
 * Applies typefaces and text color to the title and message views.
 */
fun applyTypefaces(context: Context, titleTv: TextView, messageTv: TextView, unread: Boolean, typefaces: List<Typeface>) {
    // The typefaces list must hold at least three entries when unread is true and two otherwise.
    // When unread is true, the title and message each move up one typeface and the message uses the
    // primary text color.
    if (unread) {
        titleTv.typeface = typefaces[2]
        messageTv.typeface = typefaces[1]
        messageTv.setTextColor(resolveThemeColor(context, android.R.attr.textColorPrimary))
    } else {
        titleTv.typeface = typefaces[1]
        messageTv.typeface = typefaces[0]
        // Read messages use the theme's secondary text color, which is resolved again on each
        // call.
        messageTv.setTextColor(resolveThemeColor(context, android.R.attr.textColorSecondary))
    }
}

/**
 * Shows the chat's own avatar or, for a group without one, the avatars of up to two active members.
 */
fun bindGroupAvatars(
    groupLayout: View,
    mainAvatar: ImageView,
    memberAvatar1: ImageView,
    memberAvatar2: ImageView,
    chatModel: ChatModel,
    gson: com.google.gson.Gson
) {
    // A non-empty chat avatar takes precedence, even for groups, and hides the member pair layout.
    if (chatModel.avatar != null && chatModel.avatar!!.isNotEmpty()) {
        groupLayout.visibility = View.GONE
        mainAvatar.visibility = View.VISIBLE
        Picasso.get().load(File(chatModel.avatar)).apply {
            fit()
            centerCrop()
            placeholder(R.drawable.ic_user_default)
            error(R.drawable.ic_user_default)
        }.into(mainAvatar, null)
    } else {
        // The default icon is set before any branching, so mainAvatar already shows it in every
        // later branch that makes it visible.
        mainAvatar.setImageResource(R.drawable.ic_user_default)
        // A non-group chat without an avatar keeps the default icon in mainAvatar.
        if (chatModel.isGroup) {
            val listUsers = mutableListOf<User>()
            if (chatModel.listUser != null && chatModel.listUser!!.isNotEmpty()) {
                val type = object : com.google.gson.reflect.TypeToken<List<User>>() {}.type
                listUsers.addAll(gson.fromJson<List<User>>(chatModel.listUser, type))
            }

            if (listUsers.isNotEmpty()) {
                val activeMembers = ArrayList<User>()
                for (i in 0 until listUsers.size) {
                    if (listUsers[i].active) {
                        activeMembers.add(listUsers[i])
                    }
                }

                // A group whose members are all inactive falls back to the single default avatar.
                if (activeMembers.isNullOrEmpty()) {
                    mainAvatar.visibility = View.VISIBLE
                    groupLayout.visibility = View.GONE
                } else {
                    mainAvatar.visibility = View.GONE
                    groupLayout.visibility = View.VISIBLE
                    // With exactly one active member, chatModel.avatar is already known to be null
                    // or empty here. memberAvatar1 therefore receives the default icon, and
                    // memberAvatar2 shows that one member.
                    if (activeMembers.size < 2) {
                        if (chatModel.avatar != null && chatModel.avatar!!.isNotEmpty()) {
                            Picasso.get().load(File(chatModel.avatar)).apply {
                                fit()
                                centerCrop()
                                placeholder(R.drawable.ic_user_default)
                                error(R.drawable.ic_user_default)
                            }.into(memberAvatar1, null)
                        } else {
                            memberAvatar1.setImageResource(R.drawable.ic_user_default)
                        }
                        // Active members' avatar paths must be non-null because of the !!
                        // operator.
                        if (activeMembers[0].avatar!!.isEmpty()) {
                            memberAvatar2.setImageResource(R.drawable.ic_user_default)
                        } else {
                            Picasso.get().load(File(activeMembers[0].avatar)).apply {
                                fit()
                                centerCrop()
                                placeholder(R.drawable.ic_user_default)
                                error(R.drawable.ic_user_default)
                            }.into(memberAvatar2, null)
                        }
                    } else {
                        // With two or more active members, the first two in list order fill the
                        // pair, and any others are not shown.
                        if (activeMembers[0].avatar!!.isEmpty()) {
                            memberAvatar1.setImageResource(R.drawable.ic_user_default)
                        } else {
                            Picasso.get().load(File(activeMembers[0].avatar)).apply {
                                fit()
                                centerCrop()
                                placeholder(R.drawable.ic_user_default)
                                error(R.drawable.ic_user_default)
                            }.into(memberAvatar1, null)
                        }
                        if (activeMembers[1].avatar!!.isEmpty()) {
                            memberAvatar2.setImageResource(R.drawable.ic_user_default)
                        } else {
                            Picasso.get().load(File(activeMembers[1].avatar)).apply {
                                fit()
                                centerCrop()
                                placeholder(R.drawable.ic_user_default)
                                error(R.drawable.ic_user_default)
                            }.into(memberAvatar2, null)
                        }
                    }
                }
            } else {
                // A group whose member JSON is missing or empty shows the single default avatar.
                mainAvatar.visibility = View.VISIBLE
                groupLayout.visibility = View.GONE
            }
        } else {
            groupLayout.visibility = View.GONE
            mainAvatar.visibility = View.VISIBLE
        }
    }
}

/**
 * Returns true for the message types drawn in a bubble (1 text, 3 photo, 4 voice, 7 typing), which
 * group with each other although they differ.
 */
fun isBubbleMessage(messageModel: MessageModel): Boolean {
    // Any other type returns false, so a message of such a type groups only with a neighbour of
    // exactly the same type.
    return messageModel.type == 1 ||
        messageModel.type == 4 ||
        messageModel.type == 3 ||
        messageModel.type == 7
}

/**
 * Determines the bubble position (TOP/BOTTOM/MIDDLE/SINGLE) for grouping adjacent messages.
 */
fun getMessageTextBorder(index: Int, messages: List<MessageModel>, side: Int): BubblePosition {
    // Callers pass index 1 or later. Index 1 counts as the first message with nothing above it,
    // while index 0 would reach messages[index - 1] in the general branch. Neighbours are compared
    // against the side argument, not messageModel.side.
    val messageModel = messages[index]

    // Joining a neighbour requires the same side and the same memberId, plus either an equal type
    // or both types being bubble types.
    if (index == 1) {
        // The size > 2 check must come before messages[index + 1] is read, because with two messages
        // index 1 is also the last one.
        return if (messages.size > 2 && messages[index + 1].side == side && messages[index + 1].memberId == messageModel.memberId) {
            if (messageModel.type == messages[index + 1].type) {
                BubblePosition.Top
            } else {
                if (isBubbleMessage(messageModel) && isBubbleMessage(messages[index + 1])) {
                    BubblePosition.Top
                } else {
                    BubblePosition.Single
                }
            }
        } else {
            BubblePosition.Single
        }
    } else if (index == messages.size - 1) {
        return if (messages.size > 2 && messages[index - 1].side == side && messageModel.memberId == messages[index - 1].memberId) {
            if (messageModel.type == messages[index - 1].type) {
                BubblePosition.Bottom
            } else {
                if (isBubbleMessage(messageModel) && isBubbleMessage(messages[index - 1])) {
                    BubblePosition.Bottom
                } else {
                    BubblePosition.Single
                }
            }
        } else {
            BubblePosition.Single
        }
    } else {
        // With both neighbours on the same side, the member and type checks decide which
        // neighbours this message joins.
        if (messages[index - 1].side == side && messages[index + 1].side == side) {
            // If the memberId differs from both neighbours, nothing can join, whatever the types.
            if (messages[index - 1].memberId != messageModel.memberId && messageModel.memberId != messages[index + 1].memberId) {
                return BubblePosition.Single
            } else {
                // All three share a type. Middle means the member matches both neighbours, and
                // Bottom means it matches only the previous one. Top remains, because the member
                // must match the next one after the check above. For example, memberIds 2, 2, 3
                // give Bottom.
                if (messageModel.type == messages[index + 1].type && messageModel.type == messages[index - 1].type) {
                    return if (messages[index - 1].memberId == messageModel.memberId && messageModel.memberId == messages[index + 1].memberId) {
                        BubblePosition.Middle
                    } else if (messages[index - 1].memberId == messageModel.memberId && messageModel.memberId != messages[index + 1].memberId) {
                        BubblePosition.Bottom
                    } else {
                        BubblePosition.Top
                    }
                } else if (isBubbleMessage(messageModel) && isBubbleMessage(messages[index + 1]) && isBubbleMessage(messages[index - 1])) {
                    return if (messages[index - 1].memberId == messageModel.memberId && messageModel.memberId == messages[index + 1].memberId) {
                        BubblePosition.Middle
                    } else if (messages[index - 1].memberId == messageModel.memberId && messageModel.memberId != messages[index + 1].memberId) {
                        BubblePosition.Bottom
                    } else {
                        BubblePosition.Top
                    }
                } else if (messageModel.type != messages[index + 1].type && messages[index].type == messages[index - 1].type) {
                    return if (messages[index].memberId == messages[index - 1].memberId) {
                        BubblePosition.Bottom
                    } else {
                        BubblePosition.Single
                    }
                } else if (messageModel.type == messages[index + 1].type && messages[index].type != messages[index - 1].type) {
                    return if (messages[index].memberId == messages[index + 1].memberId) {
                        BubblePosition.Top
                    } else {
                        BubblePosition.Single
                    }
                } else if (isBubbleMessage(messageModel) && isBubbleMessage(messages[index + 1])) {
                    return if (messages[index].memberId == messages[index + 1].memberId) {
                        BubblePosition.Top
                    } else {
                        BubblePosition.Single
                    }
                } else if (isBubbleMessage(messageModel) && isBubbleMessage(messages[index - 1])) {
                    return if (messages[index].memberId == messages[index - 1].memberId) {
                        BubblePosition.Bottom
                    } else {
                        BubblePosition.Single
                    }
                } else {
                    return BubblePosition.Single
                }
            }
        } else if (messages[index - 1].side == side && messages[index + 1].side != side) {
            return if (messageModel.type == messages[index - 1].type) {
                if (messageModel.memberId == messages[index - 1].memberId) {
                    BubblePosition.Bottom
                } else {
                    BubblePosition.Single
                }
            } else {
                if (isBubbleMessage(messageModel) && isBubbleMessage(messages[index - 1])) {
                    if (messageModel.memberId == messages[index - 1].memberId) {
                        BubblePosition.Bottom
                    } else {
                        BubblePosition.Single
                    }
                } else {
                    BubblePosition.Single
                }
            }
        } else if (messages[index - 1].side != side && messages[index + 1].side == side) {
            return if (messageModel.type == messages[index + 1].type) {
                if (messageModel.memberId == messages[index + 1].memberId) {
                    BubblePosition.Top
                } else {
                    BubblePosition.Single
                }
            } else {
                if (isBubbleMessage(messageModel) && isBubbleMessage(messages[index + 1])) {
                    if (messageModel.memberId == messages[index + 1].memberId) {
                        BubblePosition.Top
                    } else {
                        BubblePosition.Single
                    }
                } else {
                    BubblePosition.Single
                }
            }
        } else {
            // Neither neighbour is on the same side, so the message stands alone.
            return BubblePosition.Single
        }
    }
}

/**
 * Applies rounded corner radii to message bubbles based on border position.
 */
@SuppressLint("UnsafeExperimentalUsageError")
fun applyBubbleRadius(imageView: SelectableRoundedImageView, messageModel: MessageModel, messageTextBorder: BubblePosition) {
    // Radii are in dp: 20 for free corners and 4 for corners that touch a neighbouring bubble.
    val radiusSmall = 4f
    val radiusBig = 20f
    var topLeft = 0f
    var topRight = 0f
    var bottomLeft = 0f
    var bottomRight = 0f
    // For a side other than 0, the reduced corners are on the left edge; for side 0, they are on
    // the right edge.
    if (messageModel.side != 0) {
        when (messageTextBorder) {
            BubblePosition.Single -> {
                topLeft = radiusBig
                bottomLeft = radiusBig
                topRight = radiusBig
                bottomRight = radiusBig
            }
            // Top shrinks only the lower joined corner, Bottom only the upper one, and Middle
            // both, so stacked bubbles meet with tight corners.
            BubblePosition.Top -> {
                topLeft = radiusBig
                bottomLeft = radiusSmall
                topRight = radiusBig
                bottomRight = radiusBig
            }
            BubblePosition.Bottom -> {
                topLeft = radiusSmall
                bottomLeft = radiusBig
                topRight = radiusBig
                bottomRight = radiusBig
            }
            BubblePosition.Middle -> {
                topLeft = radiusSmall
                bottomLeft = radiusSmall
                topRight = radiusBig
                bottomRight = radiusBig
            }
        }
    } else {
        when (messageTextBorder) {
            BubblePosition.Single -> {
                topLeft = radiusBig
                bottomLeft = radiusBig
                topRight = radiusBig
                bottomRight = radiusBig
            }
            BubblePosition.Top -> {
                topLeft = radiusBig
                bottomLeft = radiusBig
                topRight = radiusBig
                bottomRight = radiusSmall
            }
            BubblePosition.Bottom -> {
                topLeft = radiusBig
                bottomLeft = radiusBig
                topRight = radiusSmall
                bottomRight = radiusBig
            }
            BubblePosition.Middle -> {
                topLeft = radiusBig
                bottomLeft = radiusBig
                topRight = radiusSmall
                bottomRight = radiusSmall
            }
        }
    }

    // Convert values to pixels
    val scale = imageView.resources.displayMetrics.density
    // Each radius is multiplied by the density and divided by it again in the setCornerRadiiDP
    // call, so the values passed on equal the dp constants. With density 3, for example, 20
    // becomes 60 and then 20 again.
    topLeft *= scale
    bottomLeft *= scale
    topRight *= scale
    bottomRight *= scale

    // Apply radii to all corners
    imageView.setCornerRadiiDP(topLeft / scale, topRight / scale, bottomLeft / scale, bottomRight / scale)
}

/**
 * Applies padding to a bubble view based on its border position.
 */
fun applyBubblePadding(view: View, messageTextBorder: BubblePosition) {
    // Padding is given in dp and converted with the system display density, truncating to whole
    // pixels. With density 2.75, 4dp becomes 11px and 1dp becomes 2px.
    val paddingEdge = 4f
    val paddingSmall = 1f
    // Left and right padding stay at the edge value. Top and Middle shrink the bottom, and Bottom
    // and Middle shrink the top, matching the joined sides used for the radii.
    when (messageTextBorder) {
        BubblePosition.Single -> {
            view.setPadding(
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt()
            )
        }
        BubblePosition.Top -> {
            view.setPadding(
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingSmall * Resources.getSystem().displayMetrics.density).toInt()
            )
        }
        BubblePosition.Bottom -> {
            view.setPadding(
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingSmall * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt()
            )
        }
        BubblePosition.Middle -> {
            view.setPadding(
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingSmall * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingEdge * Resources.getSystem().displayMetrics.density).toInt(),
                (paddingSmall * Resources.getSystem().displayMetrics.density).toInt()
            )
        }
    }
}
