/*
 * Builds and opens the SQLite database behind `FakeChatRoomDb`. `createOpenHelper` wraps a
 * `RoomOpenHelper` delegate in the platform open helper, so the framework calls `createAllTables`
 * for a new file and `onOpen` every time the file opens. `createInvalidationTracker` lists the
 * same four entity tables, which lets Room notify observers after writes to them. `clearAllTables`
 * empties all four in one transaction. Each DAO getter builds its implementation on first use and
 * keeps it for the life of this database object.
 */
package com.obtefen.fakechat.data.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AutoBotDao;
import app.data.dao.AutoBotDaoImpl;
import app.data.dao.ChatDao;
import app.data.dao.ChatDaoImpl;
import app.data.dao.MessageDao;
import app.data.dao.MessageDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's generated implementation of FakeChatRoomDb, written out (no annotation processor). Room
 * finds it by name from Room.databaseBuilder(...).build(). Version 10; no schema files exist, so it
 * has no auto-migrations, and the schema check accepts the tables as they are.
 */
public final class FakeChatRoomDb_Impl extends FakeChatRoomDb {
    /**
     * `volatile` makes sure a thread doing the unlocked first read in `messageDao` sees a fully
     * built DAO that another thread stored.
     */
    private volatile MessageDao _messageDao;

    private volatile ChatDao _chatDao;

    private volatile AutoBotDao _autoBotDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // 10 is the schema version. A file at any other version goes through Room's migration
        // path, which has no migrations registered here, so the builder's fallback setting decides
        // whether tables are dropped or opening throws.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Kotlin `Int`, `Long` and `Boolean` fields map to `INTEGER NOT NULL` columns, and
                // nullable strings map to `TEXT`.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MessageModel` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `side` INTEGER NOT NULL, `content` TEXT, `extra` TEXT, `sex` INTEGER NOT NULL, `state` INTEGER NOT NULL, `removed` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MemberModel` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChatModel` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isGroup` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `isMute` INTEGER NOT NULL, `isBlock` INTEGER NOT NULL, `activeStatus` TEXT, `name` TEXT, `listUser` TEXT, `theme` INTEGER NOT NULL, `avatar` TEXT, `time` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `friendlyStatus` TEXT, `live` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AutoBotModel` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `content` TEXT, `extra` TEXT, `position` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps the identity hash in row 42 of `room_master_table`. It must equal the
                // hash arguments given to `RoomOpenHelper` below, or the identity check fails when
                // the database opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66678c7665a4f4128d5831662cd9729f')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Runs only during a destructive migration, and Room calls `createAllTables`
                // straight afterward.
                db.execSQL("DROP TABLE IF EXISTS `MessageModel`");
                db.execSQL("DROP TABLE IF EXISTS `MemberModel`");
                db.execSQL("DROP TABLE IF EXISTS `ChatModel`");
                db.execSQL("DROP TABLE IF EXISTS `AutoBotModel`");
                // `mCallbacks` holds the callbacks added on the builder and is null when none were
                // added.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Runs only for a newly created file, after `createAllTables`, so a
                        // callback can seed the new tables here.
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Stored before the tracker setup and before the callbacks run, so the database
                // counts as open for any work they do.
                mDatabase = db;
                // Installs the tracking table and triggers the `InvalidationTracker` needs for the
                // tables named in `createInvalidationTracker`.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before a migration; `createAllTables` creates
                // none, so this finds none.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "66678c7665a4f4128d5831662cd9729f", "66678c7665a4f4128d5831662cd9729f");
        // A null `config.name` gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MessageModel", "MemberModel", "ChatModel", "AutoBotModel");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through the superclass's transaction methods lets the `InvalidationTracker`
            // see the end of the transaction, so observers of the four tables refresh after the
            // deletes.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MessageModel`");
            _db.execSQL("DELETE FROM `MemberModel`");
            _db.execSQL("DELETE FROM `ChatModel`");
            _db.execSQL("DELETE FROM `AutoBotModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint copies the WAL pages back into the main file so `VACUUM` can shrink
            // it. `VACUUM` is skipped while an outer transaction is still open, because SQLite
            // refuses to run it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * This method and the two after it return empty collections: there are no type converters, no
     * auto-migration specs and no auto-migrations.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<Class<?>, List<Class<?>>>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public MessageDao messageDao() {
        // Double-checked creation: the unlocked read covers the usual case, and the second check
        // inside `synchronized` stops two threads from each building a DAO.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized (this) {
                if (_messageDao == null) {
                    _messageDao = new MessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }

    @Override
    public ChatDao chatDao() {
        // Same double-checked creation as `messageDao`.
        if (_chatDao != null) {
            return _chatDao;
        } else {
            synchronized (this) {
                if (_chatDao == null) {
                    _chatDao = new ChatDaoImpl(this);
                }
                return _chatDao;
            }
        }
    }

    @Override
    public AutoBotDao autoBotDao() {
        // Same double-checked creation as `messageDao`.
        if (_autoBotDao != null) {
            return _autoBotDao;
        } else {
            synchronized (this) {
                if (_autoBotDao == null) {
                    _autoBotDao = new AutoBotDaoImpl(this);
                }
                return _autoBotDao;
            }
        }
    }
}
