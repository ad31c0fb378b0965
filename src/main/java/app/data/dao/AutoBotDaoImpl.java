/*
 * Stores and reads rows of the AutoBotModel table for the AutoBotDao interface, on the Room
 * database passed to the constructor. The constructor prepares four objects that the methods
 * reuse: an insert adapter, an update adapter and two shared delete statements. Each write runs
 * inside its own transaction, which commits only when the work finishes without throwing. The two
 * reads run a pooled query, map each cursor row to an AutoBotModel ordered by position and then
 * _id, and release the cursor and query in finally blocks.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.AutoBotModel;

import java.util.ArrayList;
import java.util.List;

public final class AutoBotDaoImpl implements AutoBotDao {
    /**
     * Database used by every method for transactions and queries; the adapters and shared
     * statements built in the constructor are bound to it as well.
     */
    public final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement used by insert and insertAll.
     */
    public final EntityInsertionAdapter<AutoBotModel> __insertionAdapterOfAutoBotModel;

    /**
     * Builds and binds the UPDATE OR REPLACE statement keyed on _id, used by update.
     */
    public final EntityDeletionOrUpdateAdapter<AutoBotModel> __updateAdapterOfAutoBotModel;

    /**
     * Reusable compiled statement that deletes one row by _id; each caller must acquire it and
     * then release it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Reusable compiled statement that deletes every row whose chatId matches the bound value.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByChatId;

    public AutoBotDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAutoBotModel = new EntityInsertionAdapter<AutoBotModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a model that was never given an id
                // is inserted without one instead of with the key 0. If the row conflicts with an
                // existing one, OR REPLACE removes the old row and inserts this one rather than
                // failing.
                return "INSERT OR REPLACE INTO `AutoBotModel` (`_id`,`chatId`,`type`,`time`,`memberId`,`content`,`extra`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AutoBotModel value) {
                // Parameter order must match the column list in createQuery: id, chatId, type,
                // time, memberId, content, extra, position.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.chatId);
                statement.bindLong(3, value.type);
                statement.bindLong(4, value.time);
                statement.bindLong(5, value.memberId);
                // A null String is written with bindNull rather than passed to bindString, so the
                // column stores SQL NULL.
                if (value.content == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.content);
                }
                if (value.extra == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.extra);
                }
                statement.bindLong(8, value.position);
            }
        };
        this.__updateAdapterOfAutoBotModel = new EntityDeletionOrUpdateAdapter<AutoBotModel>(__db) {
            @Override
            public String createQuery() {
                // The ninth placeholder is the WHERE key, so a row is matched by its current id
                // and the same id is written back into it.
                return "UPDATE OR REPLACE `AutoBotModel` SET `_id` = ?,`chatId` = ?,`type` = ?,`time` = ?,`memberId` = ?,`content` = ?,`extra` = ?,`position` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AutoBotModel value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.chatId);
                statement.bindLong(3, value.type);
                statement.bindLong(4, value.time);
                statement.bindLong(5, value.memberId);
                if (value.content == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.content);
                }
                if (value.extra == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.extra);
                }
                statement.bindLong(8, value.position);
                statement.bindLong(9, value.id);
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "Delete from AutoBotModel where _id = ? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByChatId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "Delete from AutoBotModel where chatId = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final AutoBotModel model) {
        // assertNotSuspendingTransaction throws if this blocking call is made inside a
        // coroutine-based transaction. The begin/try/finally shape means an exception skips
        // setTransactionSuccessful, so endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the inserted row, which is the new key when the model's id was
            // 0.
            long _result = __insertionAdapterOfAutoBotModel.insertAndReturnId(model);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<AutoBotModel> models) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every model is written in the single transaction opened above. If one insert throws,
            // none of the list is kept. An empty list commits without writing anything.
            __insertionAdapterOfAutoBotModel.insert(models);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final AutoBotModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matches on the model's current id. If no row has that id, nothing changes and no
            // error is raised.
            __updateAdapterOfAutoBotModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<AutoBotModel> getAllByChatId(final long chatId) {
        // Rows with equal position fall back to _id. For example, (position 0, _id 5), (0, 3) and
        // (1, 2) come back as _id 3, 5, 2.
        final String _sql = "Select * from AutoBotModel where chatId = ? order by position, _id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, chatId);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal; the cursor
        // must be closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if
            // the table lacks a column, which stops the read before any row is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            // The list is presized to the row count; an empty result gives an empty list, not
            // null.
            final List<AutoBotModel> _result = new ArrayList<AutoBotModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
                final String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                // The constructor takes only the six data fields, so id and position are set on
                // the object afterwards from their own columns.
                final AutoBotModel _item = new AutoBotModel(_tmpChatId, _tmpType, _tmpTime, _tmpMemberId, _tmpContent, _tmpExtra);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AutoBotModel getFirstAutoBot(final long chatId) {
        // Uses the same ordering as getAllByChatId, so this returns the element that would be
        // first in that list.
        final String _sql = "Select * from AutoBotModel where chatId = ? order by position, _id limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, chatId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final AutoBotModel _result;
            if (_cursor.moveToFirst()) {
                final long _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
                final String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                _result = new AutoBotModel(_tmpChatId, _tmpType, _tmpTime, _tmpMemberId, _tmpContent, _tmpExtra);
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.position = _cursor.getInt(_cursorIndexOfPosition);
            } else {
                // No row for the chat gives null, so callers must check before use.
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
        // The compiled statement is acquired before the transaction and released in finally, so it
        // can be reused whether or not the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            // A chat id or row id that matches nothing deletes zero rows and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void deleteByChatId(final long chatId) {
        __db.assertNotSuspendingTransaction();
        // Removes every row for this chat in one statement. The transaction makes the removal
        // all-or-nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChatId.acquire();
        _stmt.bindLong(1, chatId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByChatId.release(_stmt);
        }
    }
}
