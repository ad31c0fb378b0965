/*
 * Robolectric tests of screenshots: taking one in a conversation or on the main menu, sharing it,
 * and listing, viewing and deleting it in GarleryFragment. setUp puts MediaStoreHost in place of
 * the media store provider that Robolectric registers. Queries, inserts, reads and updates pass
 * through unchanged, so savedScreenshots sees what the app writes, while deletes by selection
 * become one delete per item. openGallery goes back to the main menu and waits, in order, for the
 * gallery tile, the fragment, its photo list and its rendered tiles before a test touches them.
 * tile and confirm then act on those tiles and on the delete dialog.
 */
package com.obtefen.fakechat.ui.galery

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ShareMessageDialog
import app.idleUntil
import app.screen
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.App
import com.obtefen.fakechat.ui.MainActivity
import com.obtefen.fakechat.ui.call.openChat
import com.obtefen.fakechat.ui.call.savedScreenshots
import com.obtefen.fakechat.ui.call.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import smarttools.bananaone.ui.helper.share.ShareHelper

/**
 * Host part: the system media store also deletes a selection from the collection (DeletePhotosTask's
 * `_id IN (...)`); Robolectric's fake deletes one item by its own Uri only, so such a delete is split
 * into item deletes here. Everything else goes to Robolectric's fake as it is.
 */
class MediaStoreHost(private val fake: ContentProvider) : ContentProvider() {
    override fun onCreate() = true
    /**
     * The calls from query to openFile go to the wrapped provider unchanged.
     */
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = fake.query(u, p, s, a, o)
    override fun insert(u: Uri, v: ContentValues?) = fake.insert(u, v)
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = fake.update(u, v, s, a)
    override fun getType(u: Uri) = fake.getType(u)
    override fun openFile(u: Uri, mode: String) = fake.openFile(u, mode)
    override fun delete(u: Uri, s: String?, a: Array<String>?): Int {
        // Without a selection the Uri alone names what to delete, so the call passes through
        // unchanged.
        if (s == null) return fake.delete(u, null, a)
        // The wrapped provider first resolves the selection to ids, then each item is deleted by
        // its own Uri and the counts are added up. For example, a selection matching ids 3 and 7
        // deletes .../3 and .../7 and returns 2; no match returns 0.
        val ids = fake.query(u, arrayOf("_id"), s, a, null)!!.use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } }
        return ids.sumOf { fake.delete(ContentUris.withAppendedId(u, it), null, null) }
    }
}

/** Issue 10, jobs 3-4: screenshots and the gallery, reached from the main menu's gallery tile. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private lateinit var app: App

    @Before
    fun setUp() {
        app = startApp()
        ShareHelper.instance = null // made on the application of an earlier test
        // Wraps whichever provider is currently registered for the images collection.
        val host = MediaStoreHost(ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        // attachInfo gives the host the media store's authority before it is registered.
        host.attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        // Replaces the registration, so the app's resolver calls for that authority reach the host
        // instead of the bare provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, host)
    }

    /** Back to the main menu, taps the gallery tile and waits for [photos] tiles (plus the ad header). */
    private fun openGallery(main: MainActivity, photos: Int): GarleryFragment {
        // Pops back to mainFragment but keeps it, which works whether or not a chat screen is on
        // the stack.
        findNavController(main, R.id.nav_host_fragment).popBackStack(R.id.mainFragment, false)
        var tile: RecyclerView.ViewHolder? = null
        // The gallery is the tile at adapter position 2 of the main menu's list; the wait lasts
        // until that holder is bound.
        idleUntil { tile = screen(main).view?.findViewById<RecyclerView>(R.id.recycleView)?.findViewHolderForAdapterPosition(2); tile != null }
        tile!!.itemView.findViewById<View>(R.id.myViewTop).performClick()
        idleUntil { screen(main) is GarleryFragment }
        val gallery = screen(main) as GarleryFragment
        // showEmptyState stays null until the fragment has bound a load result, so both conditions
        // together mean the load has finished.
        idleUntil { gallery.photos.size == photos && gallery.binding.showEmptyState != null }
        // Position 0 is the ad header, so the last photo sits at position photos; with zero photos
        // there is no tile to wait for.
        idleUntil { gallery.binding.recycleView.findViewHolderForAdapterPosition(photos) != null || photos == 0 }
        return gallery
    }

    /**
     * Adds one to skip the header: tile(gallery, 0) is the holder at adapter position 1.
     */
    private fun tile(gallery: GarleryFragment, i: Int): View = gallery.binding.recycleView.findViewHolderForAdapterPosition(i + 1)!!.itemView

    /** Confirms the delete dialog, returning its message. */
    private fun confirm(): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is read before the click, because the positive button dismisses the dialog.
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the delete work posted by the button start.
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    @Test
    fun aScreenshotInAConversationIsSavedSharedAndListed() {
        val main = openChat(app, "Anna")
        main.findViewById<View>(R.id.myButtonTakeScreenShot).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast())
        // The screenshot opens the share dialog as the most recently added fragment.
        val share = main.supportFragmentManager.fragments.last() as ShareMessageDialog
        share.dialog!!.findViewById<View>(R.id.myButtonShare).performClick()
        // The chooser is recorded on the application's shadow, where the next started activity is
        // read from.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared stream must be the content Uri of the one saved screenshot, built from its
        // media id.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, savedScreenshots(app)[0]),
            sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        val gallery = openGallery(main, 1)
        assertEquals(false, gallery.binding.showEmptyState)
        tile(gallery, 0).findViewById<View>(R.id.myImageViewPhoto).performClick()
        // Tapping a photo shows a dialog whose content view holds a single ImageView.
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing && viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ImageView)
    }

    /** Starts the app with two screenshots taken on the main menu. */
    private fun galleryOfTwo(): GarleryFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Calls the activity's capture method directly twice, so the gallery holds two
        // screenshots.
        repeat(2) { main.captureView(main.findViewById(R.id.nav_host_fragment), true) }
        return openGallery(main, 2)
    }

    @Test
    fun deletingOneOfTwoLeavesTheOther() {
        val gallery = galleryOfTwo()
        // gone is the photo on the first tile, which is the one deleted next.
        val (gone, kept) = gallery.photos
        tile(gallery, 0).findViewById<View>(R.id.myButtonDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog names the photo being deleted.
        assertEquals("Delete ${gone.name}?", confirm())
        // The delete runs in the background, so the list is polled until it shrinks.
        idleUntil { gallery.photos.size == 1 }
        assertEquals(kept.path, gallery.photos[0].path)
        // This check relies on each photo's dateTaken equalling its media id, which is what
        // savedScreenshots returns.
        assertEquals(listOf(kept.dateTaken), savedScreenshots(app))
    }

    @Test
    fun deleteAllEmptiesTheGalleryThenThereIsNothingToDelete() {
        val gallery = galleryOfTwo()
        gallery.binding.myButtonDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Deleting all asks with the photo count, here 2.
        assertEquals("Delete 2 photos?", confirm())
        idleUntil { gallery.photos.isEmpty() }
        assertEquals(true, gallery.binding.showEmptyState)
        assertTrue(savedScreenshots(app).isEmpty())
        // A second tap on the empty gallery must open no dialog tagged "DeletePhoto".
        gallery.binding.myButtonDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(gallery.parentFragmentManager.findFragmentByTag("DeletePhoto"))
    }
}
