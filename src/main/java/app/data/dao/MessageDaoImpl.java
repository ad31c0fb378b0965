package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.obtefen.fakechat.data.model.MessageModel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageDaoImpl implements MessageDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<MessageModel> __insertionAdapterOfMessageModel;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByChatId;

    public MessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageModel = new EntityInsertionAdapter<MessageModel>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, so SQLite assigns a new rowid. The value
                // comes from rowId, and the eleven placeholders follow this column order.
                return "INSERT OR REPLACE INTO `MessageModel` (`_id`,`chatId`,`type`,`time`,`memberId`,`side`,`content`,`extra`,`sex`,`state`,`removed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statement, MessageModel value) {
                statement.mDelegate.bindLong(1, value.rowId);
                statement.mDelegate.bindLong(2, value.chatId);
                statement.mDelegate.bindLong(3, value.type);
                statement.mDelegate.bindLong(4, value.time);
                statement.mDelegate.bindLong(5, value.memberId);
                statement.mDelegate.bindLong(6, value.side);
                if (value.content == null) {
                    statement.mDelegate.bindNull(7);
                } else {
                    statement.mDelegate.bindString(7, value.content);
                }
                if (value.extra == null) {
                    statement.mDelegate.bindNull(8);
                } else {
                    statement.mDelegate.bindString(8, value.extra);
                }
                statement.mDelegate.bindLong(9, value.sex);
                statement.mDelegate.bindLong(10, value.state);
                final int _tmp;
                // removed is stored as 1 or 0.
                _tmp = value.removed ? 1 : 0;
                statement.mDelegate.bindLong(11, _tmp);
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "Delete from MessageModel where _id = ? ";
                return _query;
            }
        };
        new AtomicBoolean(false);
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
        // This is a blocking call and must not run inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final FrameworkSQLiteStatement _stmt = __preparedStmtOfDeleteByChatId.acquire();
        // The chatId is bound before the transaction opens; the statement stays bound until it is
        // released.
        _stmt.mDelegate.bindLong(1, chatId);
        __db.beginTransaction();
        try {
            // Deletes every message in the chat; a chat with no messages deletes zero rows without
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The shared statement is released after the transaction ends, whether or not the
            // delete succeeded, so it can be reused.
            __preparedStmtOfDeleteByChatId.release(_stmt);
        }
    }
}
