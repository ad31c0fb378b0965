/*
 * Runs the app's Room data layer through its own AsyncTask subclasses, the way the screens do, on
 * a fresh application for each test. The private run helper does the work: a test passes a lambda
 * that builds a task around one of the callback adapters (done, id, chats, messages, bots, bot).
 * run starts the task on the thread pool, drives the main looper until the callback fires, and
 * returns the value it delivered. The tests cover chats and messages with the home list, the
 * auto-reply script's order and consumption, and opening a version-7 database file.
 */
package app.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import androidx.test.core.app.ApplicationProvider
import app.data.callback.AutoBotCallback
import app.data.callback.AutoBotListCallback
import app.data.callback.ChatListCallback
import app.data.callback.LongCallback
import app.data.callback.MessageListCallback
import app.data.callback.VoidCallback
import app.data.model.AutoBotModel
import app.data.model.type.MessageType
import app.data.task.*
import app.idleUntil
import app.resetSingletons
import com.obtefen.fakechat.data.db.room.FakeChatRoomDb
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MessageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room layer through the app's own tasks and repositories, as the screens run them. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Set only after resetSingletons, so the repositories and view models built from it open the
     * database for this test's application, not an earlier test's.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Must come before the context is fetched and before any repository is built, or the
        // database singleton from the previous test would be reused.
        resetSingletons()
        app = ApplicationProvider.getApplicationContext()
    }

    /** Starts a task on the pool, as the app does, and waits for its callback on the main thread. */
    private fun <T> run(task: ((T) -> Unit) -> AsyncTask<Void, Void, *>): T {
        // Kept as Any? so a callback that delivers null (LoadFirstAutoBotTask on an empty script)
        // can still be returned. The separate fired flag tells "answered with null" apart from
        // "not answered yet".
        var result: Any? = null
        var fired = false
        // The task's background work runs on the pool, and its callback comes back through the
        // main looper, which only advances while idleUntil pumps it.
        task { result = it; fired = true }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        // Fails with "timed out waiting" after idleUntil's default 10 s if the task never calls
        // back.
        idleUntil { fired }
        // The cast is unchecked because T is erased, so the caller's type argument has to match
        // what the chosen callback adapter delivers.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Each adapter wraps a plain lambda in the callback interface a task expects. done passes Unit
     * so that a VoidCallback fits the same (T) -> Unit shape that run hands out.
     */
    private fun done(cb: (Unit) -> Unit) = object : VoidCallback { override fun onComplete() = cb(Unit) }
    private fun id(cb: (Long) -> Unit) = object : LongCallback { override fun onResult(value: Long) = cb(value) }
    private fun chats(cb: (List<ChatModel>) -> Unit) = object : ChatListCallback { override fun onResult(value: List<ChatModel>) = cb(value) }
    private fun messages(cb: (List<MessageModel>) -> Unit) = object : MessageListCallback { override fun onResult(value: List<MessageModel>) = cb(value) }
    private fun bots(cb: (List<AutoBotModel>) -> Unit) = object : AutoBotListCallback { override fun onResult(value: List<AutoBotModel>) = cb(value) }
    private fun bot(cb: (AutoBotModel?) -> Unit) = object : AutoBotCallback { override fun onResult(value: AutoBotModel?) = cb(value) }

    /**
     * time is passed twice, in the slots that line up with the time and createdTime columns of the
     * version-7 ChatModel table built below.
     */
    private fun chat(name: String, group: Boolean, time: Long) =
        ChatModel(group, true, false, false, "Active now", name, null, 0, null, time, time, null, null)

    @Test
    fun chatsMessagesHomeListAndDelete() {
        val chatRepository = ChatRepository(app)
        val messageRepository = MessageRepository(app)
        // Messages are inserted and queried through the view model, while the home list and the
        // delete go through MessageRepository, so both paths see the same rows.
        val chatViewModel = ChatViewModel(app)
        run<Unit> { InsertChatTask(chatRepository, chat("Anna", false, 100), done(it)) }
        run<Unit> { InsertChatTask(chatRepository, chat("Team", true, 200), done(it)) }
        // Anna is saved with time 100 and Team with 200, so the expected ["Team", "Anna"] means
        // the home list is newest first.
        val home = run<List<ChatModel>> { LoadChatsWithMessagesTask(messageRepository, chats(it)) }
        assertEquals(listOf("Team", "Anna"), home.map { it.name })
        // Destructuring depends on that order: group is Team and friend is Anna.
        val (group, friend) = home
        assertTrue(group.id > 0 && friend.id > 0 && group.id != friend.id)
        // Only Anna is expected here, so this task leaves the group chat out.
        assertEquals(listOf("Anna"), run<List<ChatModel>> { LoadChatsTask(chatRepository, chats(it)) }.map { it.name })

        // The type is stored as the enum ordinal. The first four messages go to Anna and the last
        // to the group, and only the Photo carries an extra value. The Like has no content and is
        // marked removed.
        val sent = listOf(
            MessageModel(friend.id, MessageType.Normal.ordinal, 1, -1, 0, "Hi"),
            MessageModel(friend.id, MessageType.Photo.ordinal, 2, -1, 1, "/photo.png", "1.5"),
            MessageModel(friend.id, MessageType.Sticker.ordinal, 3, -1, 0, "sticker_1"),
            MessageModel(friend.id, MessageType.Like.ordinal, 4, -1, 1, removed = true),
            MessageModel(group.id, MessageType.Normal.ordinal, 5, 3, 1, "Hello all"),
        )
        // Each insert reports the new row id, which must be positive.
        for (message in sent) assertTrue(run<Long> { InsertMessageTask(chatViewModel, message, id(it)) } > 0)

        // Home: each chat with its last message.
        val withLast = run<List<ChatModel>> { LoadChatsWithMessagesTask(messageRepository, chats(it)) }
        // Anna's last message is the Like, whose content is null, so a removed message still
        // counts as the chat's last one.
        assertEquals(listOf("Hello all", null), withLast.map { it.lastMessage?.content })
        assertEquals(MessageType.Like.ordinal, withLast[1].lastMessage!!.type)
        assertTrue(withLast[1].lastMessage!!.removed)

        // The chat screen: the messages in the order they were sent, every field kept.
        val listed = run<List<MessageModel>> { QueryMessagesTask(chatViewModel, friend.id.toInt(), messages(it)) }
        // take(4) is exactly Anna's messages, so the query is expected to filter by chat id and
        // keep the insert order.
        assertEquals(sent.take(4), listed)
        assertEquals("1.5", listed[1].extra)

        // Deletes Anna together with her messages. The next two checks show her rows gone while
        // the group's single message survives.
        run<Unit> { DeleteChatWithMessagesTask(messageRepository, friend, done(it)) }
        assertEquals(listOf("Team"), run<List<ChatModel>> { LoadChatsWithMessagesTask(messageRepository, chats(it)) }.map { it.name })
        // The query takes an Int chat id while ChatModel ids are Long, hence toInt().
        assertTrue(run<List<MessageModel>> { QueryMessagesTask(chatViewModel, friend.id.toInt(), messages(it)) }.isEmpty())
        assertEquals(1, run<List<MessageModel>> { QueryMessagesTask(chatViewModel, group.id.toInt(), messages(it)) }.size)
    }

    @Test
    fun autoReplyScriptInPositionOrder() {
        val autoBots = AutoBotViewModel(app)
        // No chat row with this id is inserted, so script entries are saved and loaded by chat id
        // alone.
        val chatId = 7
        // The inserts run in the order 2, 0, 1, so only a sort by position can yield first,
        // second, third.
        for ((content, position) in listOf("third" to 2, "first" to 0, "second" to 1)) {
            val entry = AutoBotModel(chatId.toLong(), MessageType.Normal.ordinal, 0, -1, content).apply { this.position = position }
            assertTrue(run<Long> { InsertAutoBotTask(autoBots, entry, id(it)) } > 0)
        }
        assertEquals(listOf("first", "second", "third"),
            run<List<AutoBotModel>> { LoadAutoBotsTask(autoBots, chatId, bots(it)) }.map { it.content })

        // The editor's drag: new positions saved as a list; the order follows them.
        val dragged = run<List<AutoBotModel>> { LoadAutoBotsTask(autoBots, chatId, bots(it)) }.reversed()
        // The reversed list is renumbered 0..2, giving third=0, second=1 and first=2.
        dragged.forEachIndexed { i, entry -> entry.position = i }
        // The next check expects exactly three entries, so saving the loaded entries must
        // overwrite their rows rather than add copies.
        run<Long> { InsertAutoBotListTask(autoBots, dragged, id(it)) }
        assertEquals(listOf("third", "second", "first"),
            run<List<AutoBotModel>> { LoadAutoBotsTask(autoBots, chatId, bots(it)) }.map { it.content })

        // Chatting: each reply takes the first entry and consumes it.
        val replies = mutableListOf<String?>()
        // The loop ends only when no entry is left. Each pass deletes the entry it just read, so
        // it runs three times, and it would never end if the delete failed.
        while (true) {
            val first = run<AutoBotModel?> { LoadFirstAutoBotTask(autoBots, chatId, bot(it)) } ?: break
            replies += first.content
            run<Unit> { DeleteAutoBotModelTask(autoBots, first, done(it)) }
        }
        assertEquals(listOf("third", "second", "first"), replies)

        // "Delete all" clears the chat's script.
        run<Long> { InsertAutoBotTask(autoBots, AutoBotModel(chatId.toLong(), content = "again"), id(it)) }
        // Unlike the Int used by the loads, the delete-all task takes the chat id as a Long.
        run<Unit> { DeleteAutoBotTask(autoBots, chatId.toLong(), done(it)) }
        assertNull(run<AutoBotModel?> { LoadFirstAutoBotTask(autoBots, chatId, bot(it)) })
    }

    @Test
    fun aDatabaseOfVersion7IsMigratedKeepingItsChatsAndTakesAutoReplies() {
        // version 7's tables: the messages with their removed flag, the chats, the members; no auto-replies yet
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(FakeChatRoomDb.FAKE_CHAT_DB_NAME).apply { parentFile!!.mkdirs() }, null).apply {
            // The three tables of version 7 are created by hand, with no table for auto-replies.
            execSQL("CREATE TABLE MessageModel (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, chatId INTEGER NOT NULL, type INTEGER NOT NULL, time INTEGER NOT NULL, memberId INTEGER NOT NULL, side INTEGER NOT NULL, content TEXT, extra TEXT, sex INTEGER NOT NULL, state INTEGER NOT NULL, removed INTEGER NOT NULL)")
            execSQL("CREATE TABLE MemberModel (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId INTEGER NOT NULL, name TEXT, avatar TEXT)")
            execSQL("CREATE TABLE ChatModel (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, isGroup INTEGER NOT NULL, isOnline INTEGER NOT NULL, isMute INTEGER NOT NULL, isBlock INTEGER NOT NULL, activeStatus TEXT, name TEXT, listUser TEXT, theme INTEGER NOT NULL, avatar TEXT, time INTEGER NOT NULL, createdTime INTEGER NOT NULL, friendlyStatus TEXT, live TEXT)")
            // Chat id 3 is set explicitly so the auto-reply saved after the migration can point at
            // it.
            execSQL("INSERT INTO ChatModel VALUES (3, 0, 1, 0, 0, 'Active now', 'Anna', '', 0, '', 100, 100, '', '')")
            // Setting the file's user version makes Room, on its first open, migrate from 7 to its
            // current version instead of creating the tables.
            version = 7
            // The file is closed so that Room opens it afresh.
            close()
        }
        // This first Room access performs the migration, and Anna surviving it shows the chat rows
        // are kept.
        assertEquals(listOf("Anna"), run<List<ChatModel>> { LoadChatsTask(ChatRepository(app), chats(it)) }.map { it.name })
        val autoBots = AutoBotViewModel(app)
        // Succeeds only if the migration created the auto-reply table.
        run<Long> { InsertAutoBotTask(autoBots, AutoBotModel(3, content = "hi"), id(it)) }
        assertEquals(listOf("hi"), run<List<AutoBotModel>> { LoadAutoBotsTask(autoBots, 3, bots(it)) }.map { it.content })
    }
}
