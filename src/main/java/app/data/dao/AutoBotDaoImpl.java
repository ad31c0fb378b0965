package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.data.model.AutoBotModel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoBotDaoImpl implements AutoBotDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<AutoBotModel> __insertionAdapterOfAutoBotModel;

    public final EntityDeletionOrUpdateAdapter<AutoBotModel> __updateAdapterOfAutoBotModel;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByChatId;

    public AutoBotDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAutoBotModel = new EntityInsertionAdapter<AutoBotModel>(__db) {
            @Override
            public String createQuery() {
                // Binding an id of 0 becomes NULL through nullif, so SQLite assigns a fresh rowid;
                // any other id replaces the row that already holds it.
                return "INSERT OR REPLACE INTO `AutoBotModel` (`_id`,`chatId`,`type`,`time`,`memberId`,`content`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statement, AutoBotModel value) {
                // Parameter order must match the column list in createQuery: id, chatId, type,
                // time, memberId, content, extra.
                statement.mDelegate.bindLong(1, value.id);
                statement.mDelegate.bindLong(2, value.chatId);
                statement.mDelegate.bindLong(3, value.type);
                statement.mDelegate.bindLong(4, value.time);
                statement.mDelegate.bindLong(5, value.memberId);
                // Nullable strings are bound as SQL NULL, because bindString does not accept null.
                if (value.content == null) {
                    statement.mDelegate.bindNull(6);
                } else {
                    statement.mDelegate.bindString(6, value.content);
                }
                if (value.extra == null) {
                    statement.mDelegate.bindNull(7);
                } else {
                    statement.mDelegate.bindString(7, value.extra);
                }
            }
        };
        this.__updateAdapterOfAutoBotModel = new EntityDeletionOrUpdateAdapter<AutoBotModel>(__db) {
            @Override
            public String createQuery() {
                // The eighth placeholder is the WHERE key, so a row is matched by its current id
                // and the same id is written back into it.
                return "UPDATE OR REPLACE `AutoBotModel` SET `_id` = ?,`chatId` = ?,`type` = ?,`time` = ?,`memberId` = ?,`content` = ?,`extra` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statement, AutoBotModel value) {
                statement.mDelegate.bindLong(1, value.id);
                statement.mDelegate.bindLong(2, value.chatId);
                statement.mDelegate.bindLong(3, value.type);
                statement.mDelegate.bindLong(4, value.time);
                statement.mDelegate.bindLong(5, value.memberId);
                if (value.content == null) {
                    statement.mDelegate.bindNull(6);
                } else {
                    statement.mDelegate.bindString(6, value.content);
                }
                if (value.extra == null) {
                    statement.mDelegate.bindNull(7);
                } else {
                    statement.mDelegate.bindString(7, value.extra);
                }
                // The same id is bound twice, once as the new _id value and once in the WHERE
                // clause.
                statement.mDelegate.bindLong(8, value.id);
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is the row id; the statement is shared, so each use must
                // acquire it, bind, execute and release it.
                String _query = "Delete from AutoBotModel where _id = ? ";
                return _query;
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByChatId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every bot row belonging to one chat; a chatId with no rows deletes
                // nothing.
                String _query = "Delete from AutoBotModel where chatId = ?";
                return _query;
            }
        };
    }
}
