/*
 * Checks SplashViewModel.fetchBlackList against a black-list server started on the test's local
 * port, following the view model's state until its load state settles on SUCCESS or ERROR. A fetch
 * from the server is expected to store the names lower-cased, both as a JSON array in
 * ChatTitleStore and in App.blackList. With no server, a list already cached in the store still
 * counts as success, and an empty cache is an error.
 */
package app.splash

import androidx.test.core.app.ApplicationProvider
import app.data.holder.LoadState
import app.idleUntil
import app.resetSingletons
import app.startBlackListServer
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.obtefen.fakechat.ui.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlackListFetchTest {
    private lateinit var app: App

    @Before
    fun setUp() {
        System.setProperty("java.vm.name", "Dalvik")
        resetSingletons()
        app = ApplicationProvider.getApplicationContext()
    }

    private fun fetch(): LoadState {
        val viewModel = SplashViewModel(app)
        viewModel.fetchBlackList()
        // LOADING or any other state keeps the wait going, up to idleUntil's 10 s limit.
        idleUntil { viewModel.state.value!!.loadState.let { it == LoadState.SUCCESS || it == LoadState.ERROR } }
        return viewModel.state.value!!.loadState
    }

    @Test
    fun namesFromTheServerAreStoredLowerCased() {
        val server = startBlackListServer("Admin", "SUPPORT Team")
        try {
            assertEquals(LoadState.SUCCESS, fetch())
        } finally {
            // Stopped in finally so that later tests find the port closed, which is the
            // server-down case.
            server.stop()
        }
        assertEquals("[\"admin\",\"support team\"]", ChatTitleStore.getInstance(app).getBlackList())
        assertEquals(listOf("admin", "support team"), app.blackList)
    }

    @Test
    fun serverDownFallsBackToTheCachedList() {
        ChatTitleStore.getInstance(app).setBlackList("[\"cached\"]")
        // No server is started here, so SUCCESS can only come from the cached list.
        assertEquals(LoadState.SUCCESS, fetch())
        assertTrue(app.blackList.contains("cached"))
    }

    @Test
    fun serverDownWithNothingCachedIsAnError() {
        assertEquals(LoadState.ERROR, fetch())
    }
}
