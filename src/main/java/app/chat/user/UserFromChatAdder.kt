/*
 * When a chat is picked in the add-people dialog, this closes the dialog, makes a User from that
 * chat's avatar, name and online state, appends it to allUsers and saves.
 */
package app.chat.user

import app.dialogs.AddPeopleDialog
import app.listener.IndexListener
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.User

class UserFromChatAdder(
    private val fragment: BaseChatFragment,
    private val dialog: AddPeopleDialog,
    private val friendsFromChat: ArrayList<ChatModel>
) : IndexListener {

    override fun onIndexSelected(index: Int) {
        dialog.dismiss()
        // With three users, the new user gets id 4.
        val userId = fragment.allUsers.size + 1
        val friendModel = friendsFromChat[index]
        val user = User(userId, friendModel.avatar!!, friendModel.name!!, friendModel.isOnline, true)
        fragment.allUsers.add(fragment.allUsers.size, user)
        fragment.saveUsers()
    }
}
