/*
 * Shows a bottom sheet with two fixed actions, adding a friend and adding a group, and reports
 * which one was tapped. onCreate builds the action list and the adapter before the base class's
 * onCreateView calls initView, which attaches that adapter to the list. A tap dismisses the sheet
 * and passes the row index to onItemDialogClickListener, which the caller must set before any tap,
 * because the lateinit field throws if it is still unset.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.model.ActionModel
import app.listener.IndexListener
import app.listener.ViewClickListener
import app.ui.adapter.ActionAdapter
import com.messager.fake.chat.free.R

class AddFriendDialog : BaseBottomSheetDialog() {
    var actionList: MutableList<ActionModel> = ArrayList()
    lateinit var actionAdapter: ActionAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var onItemDialogClickListener: IndexListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var title: String = getString(R.string.add_new_friend)
        // Order matters: index 0 is the friend action and index 1 is the group action, and these
        // are the positions the listener receives.
        actionList.add(ActionModel(title, R.drawable.account_plus))

        title = getString(R.string.add_new_group)
        actionList.add(ActionModel(title, R.drawable.account_multiple_plus))

        actionAdapter = ActionAdapter(mainActivity, actionList, object : ViewClickListener {
            override fun onItemClick(view: View?, pos: Int) {
                dismiss()
                onItemDialogClickListener.onIndexSelected(pos)
            }
        })
    }

    override fun initView() {
        parentView.findViewById<TextView>(R.id.myTextViewTitle).setText(R.string.add_new_friend_or_group)
        mLayoutManager = LinearLayoutManager(mainActivity)
        parentView.findViewById<RecyclerView>(R.id.recycleView).setLayoutManager(mLayoutManager)
        parentView.findViewById<RecyclerView>(R.id.recycleView).setAdapter(actionAdapter)
    }

}
