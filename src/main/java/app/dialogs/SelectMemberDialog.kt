/*
 * Offers the active members of one chat as a bottom sheet and reports the user id of the one
 * tapped. newInstance puts the chat in the arguments under "Data". onCreate decodes the chat's
 * listUser JSON with Gson, keeps only the users marked active, and builds the adapter that
 * initView later attaches. A tap marks the row as selected, passes its userId rather than its
 * position to onItemDialogClickListener, and closes the sheet.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.bot.UserListAdapter
import app.listener.IndexListener
import app.listener.ViewClickListener
import com.google.gson.Gson
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.User

class SelectMemberDialog : BaseBottomSheetDialog() {
    private var selectedUsers: MutableList<User> = ArrayList()
    lateinit var selectMemberAdapter: UserListAdapter
    var chatModel: ChatModel? = null
    lateinit var mLayoutManager: LinearLayoutManager
    private val gson = Gson()
    lateinit var onItemDialogClickListener: IndexListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        chatModel = requireArguments().getParcelable<ChatModel>("Data")!!
        selectedUsers.clear()
        val listUser = chatModel!!.listUser
        // A null or empty listUser leaves selectedUsers empty, so the sheet shows no rows.
        if (listUser != null && !listUser.isEmpty()) {
            // Gson needs the full generic type from the token to build User objects instead of
            // untyped maps.
            val listType = UserListTypeToken().type
            val users: List<User> = gson.fromJson(listUser, listType)
            if (!users.isEmpty()) {
                for (i in 0 until users.size) {
                    if (users[i].active) {
                        selectedUsers.add(users[i])
                    }
                }
            }
        }

        selectMemberAdapter = UserListAdapter(-1, selectedUsers, object : ViewClickListener {
            override fun onItemClick(view: View?, pos: Int) {
                // Recording the tapped user's id and refreshing the list lets the adapter redraw
                // which row is selected before the sheet closes.
                selectMemberAdapter.selectedId = selectedUsers[pos].userId
                selectMemberAdapter.notifyDataSetChanged()
                onItemDialogClickListener.onIndexSelected(selectedUsers[pos].userId)
                dismiss()
            }
        }, R.layout.item_member)
    }

    override fun initView() {
        parentView.findViewById<TextView>(R.id.myTextViewTitle).setText(R.string.message_from_member)
        mLayoutManager = LinearLayoutManager(mainActivity)
        parentView.findViewById<RecyclerView>(R.id.recycleView).setLayoutManager(mLayoutManager)
        parentView.findViewById<RecyclerView>(R.id.recycleView).setAdapter(selectMemberAdapter)
    }

    companion object {
        @JvmStatic
        fun newInstance(chat: ChatModel): SelectMemberDialog {
            val dialog = SelectMemberDialog()
            val bundle = Bundle()
            bundle.putParcelable("Data", chat)
            dialog.arguments = bundle
            return dialog
        }
    }
}
