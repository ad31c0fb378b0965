package app.data.task

import android.app.Application
import app.data.dao.AutoBotDao
import com.obtefen.fakechat.data.db.room.FakeChatRoomDb_Impl

class AutoBotViewModel(application: Application) : BaseRepository(application) {

    /**
     * The cast is needed because the autoBotDao accessor is called on the generated database
     * class.
     */
    val autoBotDao: AutoBotDao = (db as FakeChatRoomDb_Impl).autoBotDao()

}
