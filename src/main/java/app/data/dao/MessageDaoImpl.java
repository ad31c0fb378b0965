/*
 * Stores and reads rows of the MessageModel table for the MessageDao interface, on the Room
 * database passed to the constructor. The constructor prepares an INSERT OR REPLACE adapter and
 * two shared delete statements, one by row id and one by chat id. addMessage and both deletes run
 * in their own transaction. getMessages and getLastMessage map cursor rows to MessageModel, using
 * _id as the order in which messages were stored. The model's rowId field holds the _id column,
 * and removed is stored as 1 or 0.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtefen.fakechat.data.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

public final class MessageDaoImpl implements MessageDao {
    /**
     * Database used by every method for transactions and queries; the adapter and both delete
     * statements are bound to it as well.
     */
    public final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement that addMessage uses.
     */
    public final EntityInsertionAdapter<MessageModel> __insertionAdapterOfMessageModel;

    /**
     * Reusable compiled delete for a single message by _id.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Reusable compiled delete that removes every message of one chat.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByChatId;

    public MessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageModel = new EntityInsertionAdapter<MessageModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes a rowId of 0 as NULL, so a new message is stored without a
                // key of its own. On a key conflict, OR REPLACE removes the old row first. The
                // eleven columns must stay in step with the bind indexes below.
                return "INSERT OR REPLACE INTO `MessageModel` (`_id`,`chatId`,`type`,`time`,`memberId`,`side`,`content`,`extra`,`sex`,`state`,`removed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageModel value) {
                // The _id column is filled from the model's rowId field, not from a field named
                // id.
                statement.bindLong(1, value.rowId);
                statement.bindLong(2, value.chatId);
                statement.bindLong(3, value.type);
                statement.bindLong(4, value.time);
                statement.bindLong(5, value.memberId);
                statement.bindLong(6, value.side);
                // Null content or extra is bound as SQL NULL instead of being passed to
                // bindString.
                if (value.content == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.content);
                }
                if (value.extra == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.extra);
                }
                statement.bindLong(9, value.sex);
                statement.bindLong(10, value.state);
                final int _tmp;
                // removed true binds 1 and false binds 0.
                _tmp = value.removed ? 1 : 0;
                statement.bindLong(11, _tmp);
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "Delete from MessageModel where _id = ? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByChatId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "Delete from MessageModel where chatId = ?";
                return _query;
            }
        };
    }

    @Override
    public void deleteByChatId(final long chatId) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it is
        // returned for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChatId.acquire();
        _stmt.bindLong(1, chatId);
        __db.beginTransaction();
        try {
            // Deletes all messages with this chatId, possibly none, in one statement.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByChatId.release(_stmt);
        }
    }

    @Override
    public long addMessage(final MessageModel message) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the stored message; when rowId was 0, this is the key that
            // came back from the insert.
            long _result = __insertionAdapterOfMessageModel.insertAndReturnId(message);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MessageModel> getMessages(final long chatId) {
        // Ascending _id lists messages in the order their rows were keyed, so with ids 4, 9 and 7
        // the list is 4, 7, 9.
        final String _sql = "Select * from MessageModel where chatId = ? order by _id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, chatId);
        __db.assertNotSuspendingTransaction();
        // No cursor copy and no cancellation signal; the cursor is closed and the pooled query
        // released in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once per query. getColumnIndexOrThrow throws if a column is
            // missing.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
                final int _tmpSide = _cursor.getInt(_cursorIndexOfSide);
                final String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                final int _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                final int _tmpState = _cursor.getInt(_cursorIndexOfState);
                // Any nonzero stored value reads back as removed true.
                final boolean _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved) != 0;
                // The constructor takes every column except _id, which is copied into rowId on the
                // next line.
                final MessageModel _item = new MessageModel(_tmpChatId, _tmpType, _tmpTime, _tmpMemberId, _tmpSide, _tmpContent,
                        _tmpExtra, _tmpSex, _tmpState, _tmpRemoved);
                _item.rowId = _cursor.getLong(_cursorIndexOfRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MessageModel getLastMessage(final long chatId) {
        // Descending _id with limit 1 picks the message with the highest key, the same message
        // that would be last in getMessages.
        final String _sql = "Select * from MessageModel where chatId = ? order by _id DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, chatId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final MessageModel _result;
            if (_cursor.moveToFirst()) {
                final long _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
                final int _tmpSide = _cursor.getInt(_cursorIndexOfSide);
                final String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                final int _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                final int _tmpState = _cursor.getInt(_cursorIndexOfState);
                final boolean _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved) != 0;
                _result = new MessageModel(_tmpChatId, _tmpType, _tmpTime, _tmpMemberId, _tmpSide, _tmpContent,
                        _tmpExtra, _tmpSex, _tmpState, _tmpRemoved);
                _result.rowId = _cursor.getLong(_cursorIndexOfRowId);
            } else {
                // A chat with no messages gives null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteById(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // Deletes at most one message; an unknown id deletes nothing and the transaction still
        // commits.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }
}
