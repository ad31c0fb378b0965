/*
 * Robolectric tests for the auto-reply script editor, opened from the conversation's toolbar menu,
 * and for how the script answers messages sent in the conversation. Script entries are rows of
 * autoBotDao keyed by chat id, each with a position. Tests seed entries through entry(), open the
 * editor, act through taps, dialogs or raw touch gestures, and check the DAO with script() and the
 * adapter with list(). The chat field must be saved before entry(), script() or openEditor() is
 * used, because all of them read it. reopenEditor leaves and re-enters the editor, so a check
 * after it reads a fresh load rather than the list kept in memory.
 */
package com.obtefen.fakechat.ui.message.bot

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.model.AutoBotModel
import app.dialogs.SelectMemberDialog
import app.dialogs.StickerFragment
import app.resetSingletons
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.config.AppConfig
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.ui.MainActivity
import com.obtefen.fakechat.ui.dialog.VoiceDialog
import app.clickPopupItem
import com.obtefen.fakechat.ui.message.addchat.db
import com.obtefen.fakechat.ui.message.addchat.openConversation
import app.pickAndCrop
import com.obtefen.fakechat.ui.message.addchat.saveChat
import app.screen
import app.waitFor
import com.obtefen.fakechat.ui.message.chat.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AutoReplyTest {
    private lateinit var chat: ChatModel
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = resetSingletons()

    /**
     * Builds the entry for the current chat, sets its position after construction and inserts it.
     * Entries may be inserted out of position order, which
     * listsEntriesInOrderWithIconLabelAndMember does on purpose.
     */
    private fun entry(type: Int, content: String, position: Int, memberId: Int = -1) =
        AutoBotModel(chat.id, type, 1, memberId, content, "").also { it.position = position; db.autoBotDao().insert(it) }
    /**
     * Returns the stored entries for the chat; tests compare its order with the expected script
     * order.
     */
    private fun script() = db.autoBotDao().getAllByChatId(chat.id)
    /**
     * The cast throws if another screen is on top, so a call doubles as an assertion that the
     * editor is showing.
     */
    private fun editor() = screen(activity) as AddAutoBotMessageFragment
    /**
     * The first view with this id in the activity: the entry list while the editor shows, the
     * conversation list otherwise.
     */
    private fun list() = activity.findViewById<RecyclerView>(R.id.recycleView)
    private fun click(id: Int) { activity.findViewById<View>(id).performClick(); waitFor { true } }
    /** Types [text] and taps send: a message in the conversation, an entry in the editor. */
    private fun send(text: String) { activity.findViewById<EditText>(R.id.myEditTextType).setText(text); click(R.id.myButtonLikeOrSend) }
    /**
     * Waits for the holder because rows appear only after layout; list() is looked up again each
     * time, so this works after the editor has been reopened.
     */
    private fun row(i: Int): View { waitFor { list().findViewHolderForAdapterPosition(i) != null }; return list().findViewHolderForAdapterPosition(i)!!.itemView }

    /** Opens the conversation, then "automatic reply" from its toolbar menu. */
    private fun openEditor(c: ChatModel = chat): AddAutoBotMessageFragment {
        activity = openConversation(c)
        openAutoReply()
        return editor()
    }

    /**
     * Going back and re-entering drops the editor's in-memory list; what shows afterwards has come
     * from the DAO.
     */
    private fun reopenEditor() {
        click(R.id.myButtonBack)
        waitFor { screen(activity) is MessageFragment }
        openAutoReply()
    }

    private fun openAutoReply() {
        click(R.id.myButtonInfo)
        clickPopupItem(R.id.action_automatic_reply)
        // Waits for the editor's binding to expose a non-null editable, not just for the screen to
        // change, so the tests that follow can use its views.
        waitFor { screen(activity) is AddAutoBotMessageFragment && editor().binding?.editable != null }
    }

    /** A finger going down on [target] (inside row [row]) and moving by dx, dy in steps, then up. */
    private fun gesture(row: View, target: View, dx: Float, dy: Float) {
        // Coordinates are in the list's frame: the row's offset plus the target's offset inside
        // the row, aimed at the target's centre.
        val x = row.left + target.left + target.width / 2f
        val y = row.top + target.top + target.height / 2f
        // Every event shares one down time, so the list treats them as one gesture.
        val t = SystemClock.uptimeMillis()
        // This local send shadows the class's send(text) inside gesture; each event is followed by
        // a waitFor with an always-true condition, which is called only for what waitFor does
        // besides checking.
        fun send(action: Int, px: Float, py: Float) { list().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, px, py, 0)); waitFor { true } }
        send(MotionEvent.ACTION_DOWN, x, y)
        // Ten equal steps: for dy of 2.5 row heights each move adds a quarter row height, ending
        // at the full offset that ACTION_UP repeats.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10)
        send(MotionEvent.ACTION_UP, x + dx, y + dy)
        // Waits for item animations to end, so rows and DAO writes have settled before the test
        // reads them.
        waitFor { !list().isAnimating }
    }

    @Test
    fun listsEntriesInOrderWithIconLabelAndMember() {
        // A like at position 0 from member 2 and a text at position 1 from member 1, inserted in
        // reverse. Row 0 must be the like (title "Like", ic_like icon, "From Cleo") and row 1 the
        // text "Hi there" from Bob. The delete-all button shows because the script is not empty.
        chat = saveChat(group = true)
        entry(1, "Hi there", 1, memberId = 1)
        entry(2, "", 0, memberId = 2)
        openEditor()
        val like = row(0)
        assertEquals("Like", like.findViewById<TextView>(R.id.myTextViewTitle).text.toString())
        assertEquals(R.drawable.ic_like, shadowOf(like.findViewById<ImageView>(R.id.myImageViewIcon).drawable).createdFromResId)
        assertEquals("From Cleo", like.findViewById<TextView>(R.id.myTextViewFrom).text.toString())
        assertEquals("Hi there", row(1).findViewById<TextView>(R.id.myTextViewTitle).text.toString())
        assertEquals("From Bob", row(1).findViewById<TextView>(R.id.myTextViewFrom).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.myButtonDelete).visibility)
    }

    @Test
    fun emptyScriptShowsHintAndNoDeleteButton() {
        // With no entries, delete-all is GONE and the hint, the second child of the list's parent,
        // is VISIBLE.
        chat = saveChat(group = false)
        openEditor()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.myButtonDelete).visibility)
        assertEquals(View.VISIBLE, (list().parent as ViewGroup).getChildAt(1).visibility)
    }

    @Test
    fun addsTextLikeStickerVoiceAndPhoto() {
        // In a one-to-one chat no member picker appears, so each tap adds one entry directly.
        chat = saveChat(group = false)
        val editor = openEditor()
        send("Hello")
        waitFor { editor.messages.size == 1 } // listed once saved
        // The send button with an empty field adds a like, the type 2 entry in the stored order.
        click(R.id.myButtonLikeOrSend)
        waitFor { editor.messages.size == 2 }
        click(R.id.myButtonSticker)
        val sheet = editor.parentFragmentManager.findFragmentByTag("Select_Sticker") as StickerFragment
        val grid = sheet.dialog!!.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { editor.messages.size == 3 }
        click(R.id.myButtonVoice)
        val voice = editor.parentFragmentManager.findFragmentByTag("Add_Voice") as VoiceDialog
        // The voice dialog's seek bar is set to 25, shown as "0:25" and stored as content "25".
        voice.dialog!!.findViewById<SeekBar>(R.id.mySeekBarVoiceTime).progress = 25
        assertEquals("0:25", voice.dialog!!.findViewById<TextView>(R.id.myTextViewVoiceClipTime).text.toString())
        voice.dialog!!.findViewById<View>(R.id.myButtonAddOrUpdateDivide).performClick()
        waitFor { editor.messages.size == 4 }
        // Permissions are granted before the photo button, so the picker opens.
        shadowOf(activity.application).grantPermissions(*AppConfig.PERMISSIONS)
        click(R.id.myButtonPhoto)
        pickAndCrop(activity, 30, 60)
        waitFor { editor.messages.size == 5 }
        val saved = script()
        // Types follow the order of adding: text 1, like 2, sticker 5, voice 4, photo 3, at
        // positions 0 to 4.
        assertEquals(listOf(1, 2, 5, 4, 3), saved.map { it.type })
        assertEquals(listOf(0, 1, 2, 3, 4), saved.map { it.position })
        assertEquals("Hello", saved[0].content)
        assertTrue(saved[2].content!!.startsWith("sticker"))
        assertEquals("25", saved[3].content)
        // The photo entry keeps the crop size as "30:60", width first.
        assertEquals("30:60", saved[4].extra)
        assertEquals(5, list().adapter!!.itemCount)
    }

    @Test
    fun groupEntryGetsPickedMember() {
        chat = saveChat(group = true)
        val editor = openEditor()
        click(R.id.myButtonLikeOrSend)
        val picker = editor.parentFragmentManager.findFragmentByTag("frommember") as SelectMemberDialog
        val members = picker.dialog!!.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { members.findViewHolderForAdapterPosition(1) != null }
        members.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.myLayoutRoot).performClick()
        waitFor { script().size == 1 }
        assertEquals(2, script()[0].memberId)
    }

    @Test
    fun groupWithoutActiveMemberShowsNoContactDialog() {
        chat = saveChat(group = true)
        // The member list is emptied and the chat inserted again with its id; the test relies on
        // the stored row then having no members.
        chat.listUser = "[]"
        db.chatDao().insert(chat)
        openEditor()
        click(R.id.myButtonLikeOrSend)
        // This dialog is cast to the framework AlertDialog, not the appcompat one used by the
        // delete tests.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(activity.getString(R.string.no_user_title), shadowOf(dialog).title)
        // The no_user_title dialog replaces adding, so the script stays empty.
        assertTrue(script().isEmpty())
    }

    @Test
    fun dragReordersAndTheOrderSurvivesAReload() {
        chat = saveChat(group = false)
        for ((i, text) in listOf("A", "B", "C").withIndex()) entry(1, text, i)
        openEditor()
        val first = row(0)
        gesture(first, first.findViewById(R.id.myImageViewDrag), 0f, first.height * 2.5f)
        waitFor { script().map { it.content } == listOf("B", "C", "A") }
        reopenEditor()
        assertEquals("B", row(0).findViewById<TextView>(R.id.myTextViewTitle).text.toString())
        assertEquals("A", row(2).findViewById<TextView>(R.id.myTextViewTitle).text.toString())
    }

    @Test
    fun swipedEntryIsDeletedAndStaysDeleted() {
        chat = saveChat(group = false)
        for ((i, text) in listOf("A", "B", "C").withIndex()) entry(1, text, i)
        openEditor()
        val second = row(1)
        gesture(second, second.findViewById(R.id.myTextViewTitle), list().width * 0.9f, 0f)
        waitFor { editor().messages.size == 2 }
        waitFor { true }
        assertEquals(listOf("A", "C"), script().map { it.content })
        reopenEditor()
        assertEquals(2, list().adapter!!.itemCount)
        assertEquals(listOf("A", "C"), script().map { it.content })
    }

    @Test
    fun deleteAllAsksCancelKeepsAgreeDeletes() {
        chat = saveChat(group = false)
        entry(1, "A", 0); entry(2, "", 1)
        openEditor()
        click(R.id.myButtonDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { true }
        assertEquals(2, script().size)
        click(R.id.myButtonDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { script().isEmpty() && list().adapter!!.itemCount == 0 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.myButtonDelete).visibility)
    }

    @Test
    fun entryAddedToAPartlyUsedScriptGoesLast() {
        chat = saveChat(group = false)
        for ((i, text) in listOf("A", "B", "C").withIndex()) entry(1, text, i)
        activity = openConversation(chat)
        // Local overload: sends through the class's send(text), then waits until the newest
        // message in the conversation is the expected reply.
        fun send(text: String, reply: String) {
            send(text)
            waitFor { (screen(activity) as MessageFragment).messages.last().content == reply }
        }
        send("hello", "A")
        send("again", "B")
        openAutoReply()
        send("D")
        waitFor { editor().messages.size == 2 }
        reopenEditor()
        assertEquals("D", row(1).findViewById<TextView>(R.id.myTextViewTitle).text.toString())
        click(R.id.myButtonBack)
        waitFor { screen(activity) is MessageFragment }
        send("more", "C")
        send("last", "D")
    }

    @Test
    fun repliesArriveInTheConversationInScriptOrder() {
        chat = saveChat(group = false)
        entry(1, "first reply", 0); entry(1, "second reply", 1)
        activity = openConversation(chat)
        val conversation = screen(activity) as MessageFragment
        send("hello")
        // A type 7 message appears first; the draft is typed while the reply is still pending.
        waitFor { conversation.messages.any { it.type == 7 } }
        val input = activity.findViewById<EditText>(R.id.myEditTextType).apply { setText("draft") }
        waitFor { conversation.messages.last().content == "first reply" }
        assertEquals("draft", input.text.toString()) // the reply leaves what is being typed
        val (sent, reply) = conversation.messages.takeLast(2)
        assertEquals(listOf("hello", 0), listOf(sent.content, sent.side))
        // The reply comes from the friend's side (1) with state 2.
        assertEquals(listOf(1, 2), listOf(reply.side, reply.state))
        // The entry that answered is removed from the script, leaving only the second.
        assertEquals(listOf("second reply"), script().map { it.content })
        send("again")
        waitFor { conversation.messages.last().content == "second reply" }
        assertTrue(script().isEmpty())
        // Opened again, the replies keep their places after the messages they answer.
        openAutoReply(); click(R.id.myButtonBack)
        // At least five entries: the header plus the two sent messages and the two replies.
        waitFor { screen(activity) is MessageFragment && (screen(activity) as MessageFragment).messages.size >= 5 }
        assertEquals(listOf("hello", "first reply", "again", "second reply"),
            (screen(activity) as MessageFragment).messages.filter { it.type == 1 }.map { it.content })
        // No script left: sending asks "as me or as friend" again.
        send("more")
        // With the script empty the send button asks again, and picking send stores "more" as the
        // chat's last message.
        clickPopupItem(R.id.action_send)
        waitFor { db.messageDao().getMessages(chat.id).last().content == "more" }
    }
}
