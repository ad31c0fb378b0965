/*
 * Exposes the database's AutoBotDao to the auto bot AsyncTasks.
 */
package app.data.task

import android.app.Application
import app.data.dao.AutoBotDao

class AutoBotViewModel(application: Application) : BaseRepository(application) {

    val autoBotDao: AutoBotDao = db.autoBotDao()

}
