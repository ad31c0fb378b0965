/*
 * Provides one factory for each way out of the conversation screen. Four of them return direction
 * classes that carry arguments. The video call action carries none, so `ActionOnlyNavDirections`
 * wraps its id directly.
 */
package com.obtefen.fakechat.ui.message.chat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.message.chat.listeners.ActionMessageFragmentToAddAutoBotMessageFragment
import app.message.chat.listeners.ActionMessageFragmentToEditMessageFragment
import app.message.chat.listeners.ActionMessageFragmentToFriendAndGroupInforFragment
import app.message.chat.listeners.ActionMessageFragmentToVocieCallActivity
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MessageModel

/**
 * The actions leaving the conversation screen (messageFragment in the navigation graph).
 */
class MessageFragmentDirections private constructor() {
    companion object {
        fun actionMessageFragmentToAddAutoBotMessageFragment(friendChat: ChatModel): NavDirections =
            ActionMessageFragmentToAddAutoBotMessageFragment(friendChat)

        fun actionMessageFragmentToEditMessageFragment(messageModel: MessageModel, chatModel: ChatModel): NavDirections =
            ActionMessageFragmentToEditMessageFragment(messageModel, chatModel)

        fun actionMessageFragmentToFriendAndGroupInforFragment(newGroup: Boolean = false, chatId: Int = -1): NavDirections =
            ActionMessageFragmentToFriendAndGroupInforFragment(newGroup, chatId)

        fun actionMessageFragmentToVocieCallActivity(chatModel: ChatModel): NavDirections =
            ActionMessageFragmentToVocieCallActivity(chatModel)

        /**
         * No arguments reach the video call screen, so anything it needs must come from somewhere
         * other than this action.
         */
        fun actionMessageFragmentToVideoCallActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_messageFragment_to_videoCallActivity)
    }
}
