/*
 * Restores the black list saved in preferences and parses it on the AsyncTask thread pool.
 */
package app.data.task

import android.app.Application
import android.os.AsyncTask
import app.listener.BlackListListener
import com.google.gson.Gson

class BlackListViewModel(application: Application) : BaseRepository(application) {

    private val gson = Gson()

    /**
     * If the stored text is empty, the listener gets onFailed at once, on the caller's thread, and
     * no task starts. Otherwise ParseBlackListTask reports back later on the main thread.
     */
    fun loadStoredBlackList(onFetchBlackListListener: BlackListListener) {
        if (prefs.getBlackList().isNotEmpty())
        {
            val blackList = prefs.getBlackList()
            ParseBlackListTask(this,blackList,onFetchBlackListListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else
            onFetchBlackListListener.onFailed()
    }
}
