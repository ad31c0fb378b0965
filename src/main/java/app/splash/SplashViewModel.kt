/*
 * Runs one blacklist request at a time for the splash screen and publishes its progress as
 * LiveData. fetchBlackList sets LOADING, builds an encrypted JSON payload and an MD5 time hash,
 * and enqueues the service call. The listener then sets SUCCESS or ERROR. The state starts at
 * IDLE, so a fetch can begin only when none is loading.
 */
package app.splash

import android.app.Application
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.obtefen.fakechat.config.AppConfig
import app.data.holder.ResourceState
import app.data.holder.LoadState
import app.data.task.BlackListViewModel
import app.data.task.FetchBlackListCallback
import app.listener.BlackListListener
import org.json.JSONObject
import remote.api.BlackListService
import security.crypto.Crypto
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date

class SplashViewModel(application: Application):
    AndroidViewModel(application)  {
    val repository: BlackListViewModel = BlackListViewModel(application)
    val state = MutableLiveData<ResourceState>()
    fun fetchBlackList() {
        // state is never null here because init sets IDLE; a repeat call while LOADING is ignored,
        // so retries cannot stack requests.
        if (state.value!!.loadState != LoadState.LOADING) {
            state.setValue(ResourceState(LoadState.LOADING))
            val listener: BlackListListener = object : BlackListListener {
                override fun onSuccess() {
                    state.setValue(ResourceState(LoadState.SUCCESS))
                }

                override fun onFailed() {
                    state.setValue(ResourceState(LoadState.ERROR))
                }
            }
            val service = BlackListService.getInstance().service!!
            val appId = AppConfig.appId
            // Encoded JSON payload; stays null if building or encoding fails
            var result: String? = null
            try {
                // A null application throws here and is caught below, which leaves result null.
                val context: Context = repository.application!!
                val time = Date().time / 1000
                var versionCode = 0
                try {
                    // If the package lookup fails, the code stays 0 and the payload is still
                    // built.
                    versionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                val json = JSONObject()
                json.put("time", time)
                json.put("pk", context.packageName)
                json.put("code", versionCode)
                json.put("type", "information_app")
                result = Crypto.encrypt(json.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // MD5 hex of the current Unix time in seconds; empty if MD5 is unavailable
            var hash = ""
            // For example, a time of 1700000000 seconds is hashed as the bytes of that decimal
            // string.
            val seconds = StringBuilder(hash).append(Date().time / 1000).toString()
            try {
                val digester = MessageDigest.getInstance("MD5")
                digester.update(seconds.toByteArray())
                val messageDigest = digester.digest()
                val hexString = StringBuilder()
                for (aMessageDigest in messageDigest) {
                    // Masking with 0xFF turns negative bytes into 0..255, and the loop pads
                    // one-digit values, so byte 0x0A becomes "0a" and the result has 32 hex
                    // characters.
                    var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                    while (h.length < 2) h = "0$h"
                    hexString.append(h)
                }
                hash = hexString.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // result may be null and hash empty if their steps failed; the request is still sent.
            val call = service.getBlackList(appId, result, hash)
            call!!.enqueue(FetchBlackListCallback(repository, listener))
        }
    }

    init {
        state.setValue(ResourceState(LoadState.IDLE))
    }
}
