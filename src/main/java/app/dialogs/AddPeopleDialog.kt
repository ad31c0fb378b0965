/*
 * Lists the chats passed in the arguments as a bottom sheet and reports the position of the tapped
 * row. onCreate reads the "Data" list and the "IsChatting" flag, and a missing list throws. It
 * then builds the adapter, which initView later attaches while choosing the title from the flag.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.IndexListener
import app.listener.ViewClickListener
import app.ui.adapter.ChatListAdapter
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel

class AddPeopleDialog : BaseBottomSheetDialog() {
    lateinit var friendListAdapter: ChatListAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    var isChatting = false
    lateinit var onItemDialogClickListener: IndexListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The position given to onIndexSelected is an index into this list, so callers must map it
        // back through the same list they passed in.
        val dataSource: ArrayList<ChatModel> = requireArguments().getParcelableArrayList("Data")!!
        isChatting = requireArguments().getBoolean("IsChatting")
        friendListAdapter = ChatListAdapter(mainActivity, dataSource, object : ViewClickListener {
            override fun onItemClick(view: View?, pos: Int) {
                // The sheet is dismissed first, so the listener runs after the sheet has been
                // asked to close.
                dismiss()
                onItemDialogClickListener.onIndexSelected(pos)
            }
        })
    }

    override fun initView() {
        if (isChatting) {
            parentView.findViewById<TextView>(R.id.myTextViewTitle).setText(R.string.message_from_member)
        } else {
            parentView.findViewById<TextView>(R.id.myTextViewTitle).setText(R.string.add_people)
        }
        mLayoutManager = LinearLayoutManager(mainActivity)
        parentView.findViewById<RecyclerView>(R.id.recycleView).setLayoutManager(mLayoutManager)
        parentView.findViewById<RecyclerView>(R.id.recycleView).setAdapter(friendListAdapter)
    }
}
