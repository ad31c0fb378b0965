package app.friendinfo

import android.widget.Toast
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.User
import com.obtefen.fakechat.ui.owner.FriendAndGroupInforFragment
import app.dialogs.AddPeopleDialog
import app.listener.IndexListener
import toast.ToastHelper

class MemberSelectCallback(
    private val fragment: FriendAndGroupInforFragment,
    private val dialog: AddPeopleDialog,
    private val list: ArrayList<ChatModel>
): IndexListener {
    override fun onIndexSelected(index: Int) {
        dialog.dismiss()
        // editPosition of -1 means a new member is added; any other value edits that entry of
        // selectedMembers.
        if (fragment.editPosition != -1) {
            // Overwrite the edited member, then replace the entry with the same userId in allMembers (from index 1)
            val user = fragment.selectedMembers[fragment.editPosition]
            // The !! calls throw if the picked ChatModel has no avatar or name.
            user.avatar = list[index].avatar!!
            fragment.selectedMembers[fragment.editPosition].name = list[index].name!!
            fragment.selectedMembers[fragment.editPosition].online = list[index].isOnline
            fragment.selectedMembers[fragment.editPosition].active = true
            // Starts at 1, so allMembers[0] is never matched or replaced; members are matched by
            // userId, not by index.
            for (i in 1 until fragment.allMembers.size) {
                if (fragment.allMembers[i].userId ==
                    fragment.selectedMembers[fragment.editPosition].userId
                ) {
                    fragment.allMembers[i] = fragment.selectedMembers[fragment.editPosition]
                    break
                }
            }
        } else {
            // The new member's userId is the list size before adding, e.g. 3 existing members give
            // userId 3.
            val member = User(
                fragment.allMembers.size,
                list[index].avatar!!,
                list[index].name!!,
                list[index].isOnline,
                true
            )
            fragment.allMembers.add(member)
            ToastHelper.success(
                fragment.requireContext(),
                fragment.getString(R.string.msg_add_new_member), Toast.LENGTH_SHORT
            ).show()
        }
        // Runs on both paths so the selected list reflects the edit or addition.
        fragment.updateSelectedMembers()
    }
}
