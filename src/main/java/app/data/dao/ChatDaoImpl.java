/*
 * Stores and reads rows of the ChatModel table for the ChatDao interface, on the Room database
 * passed to the constructor. The constructor builds an INSERT OR REPLACE adapter and a shared
 * delete-by-id statement. insert and delete each run in their own transaction. Three reads map
 * cursor rows to ChatModel with the same column-by-column steps. getChats and getSingleChats list
 * chats newest first by time, and getChatById returns one chat or null. The four flag fields are
 * stored as integers 1 and 0 and are turned back into booleans when read.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtefen.fakechat.data.model.ChatModel;

import java.util.ArrayList;
import java.util.List;

public final class ChatDaoImpl implements ChatDao {
    /**
     * Database used by every method for transactions and queries; the insert adapter and shared
     * delete statement are bound to it as well.
     */
    public final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement that insert uses for one chat.
     */
    public final EntityInsertionAdapter<ChatModel> __insertionAdapterOfChatModel;

    /**
     * Reusable compiled delete keyed on _id; delete acquires it and releases it in a finally
     * block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public ChatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatModel = new EntityInsertionAdapter<ChatModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so a chat without an assigned id is
                // inserted without one. On a key conflict, OR REPLACE removes the old row and
                // writes this one in its place. The fourteen columns here must stay in the same
                // order as the bind indexes below.
                return "INSERT OR REPLACE INTO `ChatModel` (`_id`,`isGroup`,`isOnline`,`isMute`,`isBlock`,`activeStatus`,`name`,`listUser`,`theme`,`avatar`,`time`,`createdTime`,`friendlyStatus`,`live`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatModel value) {
                statement.bindLong(1, value.id);
                final int _tmp;
                // Booleans are stored as integers: true binds 1 and false binds 0. For example, a
                // group chat writes isGroup = 1, which getSingleChats then filters out.
                _tmp = value.isGroup ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isOnline ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isMute ? 1 : 0;
                statement.bindLong(4, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isBlock ? 1 : 0;
                statement.bindLong(5, _tmp_3);
                // Each nullable String column is bound with bindNull when the field is null,
                // instead of passing null to bindString.
                if (value.activeStatus == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.activeStatus);
                }
                if (value.name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.name);
                }
                if (value.listUser == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.listUser);
                }
                // theme, time and createdTime are primitives, so they are bound directly with no
                // null check.
                statement.bindLong(9, value.theme);
                if (value.avatar == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.avatar);
                }
                statement.bindLong(11, value.time);
                statement.bindLong(12, value.createdTime);
                if (value.friendlyStatus == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.friendlyStatus);
                }
                // live is the last placeholder, index 14; adding a column means updating both the
                // column list and these indexes.
                if (value.live == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.live);
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "Delete from ChatModel where _id = ? ";
                return _query;
            }
        };
    }

    @Override
    public List<ChatModel> getSingleChats() {
        // isGroup = 0 matches only chats stored with isGroup false. time DESC puts the largest
        // time first, so a chat with time 200 comes before one with time 100.
        final String _sql = "Select * from ChatModel where isGroup = 0 order by time DESC";
        // The query has no placeholders, so it is acquired with 0 bind arguments. It is returned
        // to the pool by release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs without copying the cursor and without a cancellation signal. The cursor is closed
        // in finally even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once per query. getColumnIndexOrThrow throws if a column is
            // missing, which stops the read before any row is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
            final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfListUser = CursorUtil.getColumnIndexOrThrow(_cursor, "listUser");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfFriendlyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyStatus");
            final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
            // Presized to the row count; when no chats match, an empty list is returned rather
            // than null.
            final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Any nonzero stored value reads back as true, so 1 and, for example, 2 both give
                // true, and only 0 gives false.
                final boolean _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup) != 0;
                final boolean _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline) != 0;
                final boolean _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute) != 0;
                final boolean _tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock) != 0;
                // getString returns null for a NULL column, so nullable fields round-trip the
                // nulls written by the insert adapter.
                final String _tmpActiveStatus = _cursor.getString(_cursorIndexOfActiveStatus);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpListUser = _cursor.getString(_cursorIndexOfListUser);
                final int _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                final String _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                final String _tmpFriendlyStatus = _cursor.getString(_cursorIndexOfFriendlyStatus);
                final String _tmpLive = _cursor.getString(_cursorIndexOfLive);
                // The constructor takes every column except _id, so the key is copied onto the
                // object on the next line.
                final ChatModel _item = new ChatModel(_tmpIsGroup, _tmpIsOnline, _tmpIsMute, _tmpIsBlock,
                        _tmpActiveStatus, _tmpName, _tmpListUser, _tmpTheme, _tmpAvatar, _tmpTime, _tmpCreatedTime,
                        _tmpFriendlyStatus, _tmpLive);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ChatModel getChatById(final long id) {
        // Matches by primary key, so at most one row is expected and only the first is read.
        final String _sql = "Select * from ChatModel where _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        // Same cursor handling as the list queries: no copy, no cancellation signal, and closed in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
            final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfListUser = CursorUtil.getColumnIndexOrThrow(_cursor, "listUser");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfFriendlyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyStatus");
            final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
            final ChatModel _result;
            // Only the first row is mapped; an empty cursor skips to the null branch.
            if (_cursor.moveToFirst()) {
                final boolean _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup) != 0;
                final boolean _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline) != 0;
                final boolean _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute) != 0;
                final boolean _tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock) != 0;
                final String _tmpActiveStatus = _cursor.getString(_cursorIndexOfActiveStatus);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpListUser = _cursor.getString(_cursorIndexOfListUser);
                final int _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                final String _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                final String _tmpFriendlyStatus = _cursor.getString(_cursorIndexOfFriendlyStatus);
                final String _tmpLive = _cursor.getString(_cursorIndexOfLive);
                _result = new ChatModel(_tmpIsGroup, _tmpIsOnline, _tmpIsMute, _tmpIsBlock, _tmpActiveStatus,
                        _tmpName, _tmpListUser, _tmpTheme, _tmpAvatar, _tmpTime, _tmpCreatedTime,
                        _tmpFriendlyStatus, _tmpLive);
                _result.id = _cursor.getLong(_cursorIndexOfId);
            } else {
                // An id that matches no chat returns null, so callers must check before using the
                // result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final ChatModel chat) {
        // The blocking check and transaction mirror the other write methods. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the stored chat, which is the new key when chat.id was 0.
            long _result = __insertionAdapterOfChatModel.insertAndReturnId(chat);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ChatModel> getChats() {
        // Same as getSingleChats without the isGroup filter, so group and single chats are listed
        // together, newest time first.
        final String _sql = "Select * from ChatModel order by time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
            final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
            final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
            final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfListUser = CursorUtil.getColumnIndexOrThrow(_cursor, "listUser");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfFriendlyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyStatus");
            final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
            // Empty when the table has no rows; the loop then never runs.
            final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final boolean _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup) != 0;
                final boolean _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline) != 0;
                final boolean _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute) != 0;
                final boolean _tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock) != 0;
                final String _tmpActiveStatus = _cursor.getString(_cursorIndexOfActiveStatus);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpListUser = _cursor.getString(_cursorIndexOfListUser);
                final int _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                final String _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                final String _tmpFriendlyStatus = _cursor.getString(_cursorIndexOfFriendlyStatus);
                final String _tmpLive = _cursor.getString(_cursorIndexOfLive);
                final ChatModel _item = new ChatModel(_tmpIsGroup, _tmpIsOnline, _tmpIsMute, _tmpIsBlock,
                        _tmpActiveStatus, _tmpName, _tmpListUser, _tmpTheme, _tmpAvatar, _tmpTime, _tmpCreatedTime,
                        _tmpFriendlyStatus, _tmpLive);
                // _id is not a constructor argument, so it is set after construction, the same as
                // in the other two reads.
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction starts. It is released
        // in finally so the next delete can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            // Removes at most the one row with this _id; an unknown id deletes nothing and still
            // commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }
}
