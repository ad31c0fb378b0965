package com.obtefen.fakechat.data.db.room

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.dao.AutoBotDao
import app.data.dao.ChatDao
import app.data.dao.MessageDao
import app.data.model.AutoBotModel
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MemberModel
import com.obtefen.fakechat.data.model.MessageModel

/**
 * Version 10 is the schema Room validates against. Only steps 2→7 are generated here; the
 * builder adds the manual steps 6→8, 7→8, 8→9 and 9→10.
 */
@Database(
    entities = [MessageModel::class, MemberModel::class, ChatModel::class, AutoBotModel::class],
    version = 10, autoMigrations = [
        AutoMigration(
            2, 3
        ), AutoMigration(3, 4), AutoMigration(4, 5), AutoMigration(5, 6),
        AutoMigration(6, 7),
    ]
)
abstract class FakeChatRoomDb : RoomDatabase() {
    abstract fun messageDao(): MessageDao
    abstract fun chatDao(): ChatDao
    abstract fun autoBotDao(): AutoBotDao

    companion object {
        const val FAKE_CHAT_DB_NAME = "fake_chat.db"

        @Volatile
        private var INSTANCE: FakeChatRoomDb? = null

        fun getInstance(context: Context): FakeChatRoomDb =
            INSTANCE ?: synchronized(this) { //lock lai
                INSTANCE ?: buildDb(context).also { INSTANCE = it }
            }

        private fun buildDb(context: Context): FakeChatRoomDb =
            Room.databaseBuilder(context, FakeChatRoomDb::class.java, FAKE_CHAT_DB_NAME)
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_6_8, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10)
                .build()

        /**
         * Creates AutoBotModel by hand, as version 9 had it; MIGRATION_9_10 then adds position.
         * The column set and NOT NULL flags must match the entity, or Room's schema check fails on
         * open.
         */
        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """CREATE TABLE AutoBotModel (
    chatId INTEGER NOT NULL,
    type INTEGER NOT NULL,
    time INTEGER NOT NULL,
    memberId INTEGER NOT NULL,
    content TEXT,
    extra TEXT,
   _id INTEGER PRIMARY KEY NOT NULL
)"""
                )
            }
        }

        /**
         * Adds the script position (the editor's drag order); existing entries keep their
         * insertion order, as the queries order by position, then _id.
         */
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AutoBotModel ADD COLUMN position INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * 8 differs from 6 only by the removed column (MIGRATION_6_8), which the 6→7
         * auto-migration added, so 7→8 changes no table.
         */
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        /**
         * Spans 6→8 in one step; only the removed column is added. DEFAULT 0 fills existing rows
         * with false.
         */
        val MIGRATION_6_8: Migration = object : Migration(6,8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE MessageModel ADD COLUMN removed INTEGER NOT NULL DEFAULT 0")
            }
        }
    }


}
