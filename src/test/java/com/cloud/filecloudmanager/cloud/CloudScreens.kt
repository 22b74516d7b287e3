/*
 * Helpers that drive the cloud screens in Robolectric. They lay out a screen's list to read or tap
 * rows, open a row's more menu and pick an entry, answer the latest alert or name dialog, and
 * carry a file through the upload picker and back. Most end by draining the main looper so the
 * screen has reacted before the next step. downloaded and notice give the place and the
 * notification text a download should produce.
 */
package com.cloud.filecloudmanager.cloud

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.screens.InputNameDialog
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity
import com.dalvato.castto.tv.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

// Taps and looks on the cloud screens (they share activity_one_drive and its rows).

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The names the screen's list shows, in order. */
fun shown(screen: Activity): List<String> = rows(screen, R.id.recycler_view).map { it.findViewById<TextView>(R.id.text_name).text.toString() }

/** The rows of the list listId, laid out on a tall screen. */
private fun rows(screen: Activity, listId: Int): List<View> {
    val list = screen.findViewById<RecyclerView>(listId)
    // Exact 1000 by 4000 specs give the list a tall fixed size so a short listing is bound in
    // full; only children attached after layout are returned, so rows beyond that height would not
    // be found.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1000, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/**
 * first throws when no row's text equals name, so a missing row fails the test at once; listId and
 * textId let the picker's own list and title view be used.
 */
fun row(screen: Activity, name: String, listId: Int = R.id.recycler_view, textId: Int = R.id.text_name): View =
    rows(screen, listId).first { it.findViewById<TextView>(textId).text == name }

/** Taps the row's more button and picks id in the menu it opens. */
fun choose(screen: Activity, name: String, id: Int) {
    row(screen, name).findViewById<View>(R.id.button_more).performClick()
    // The popup the click opened is the latest one Robolectric recorded; its listener is called
    // directly with the menu item, as a user's pick would call it.
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
    idle()
}

/** OK on the question the screen shows (an AlertDialog). */
fun confirm() {
    idle()
    // Idles first so the dialog raised by the previous step exists before the latest one is read.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    idle()
}

/** Types text into the name dialog the screen shows and confirms it. */
fun typeName(text: String) {
    // last() picks the most recently shown name dialog.
    val dialog = ShadowDialog.getShownDialogs().filterIsInstance<InputNameDialog>().last()
    dialog.binding.edtInput.setText(text)
    dialog.binding.tvOk.performClick()
    idle()
}

/** A file on the phone, where the picker lists it (the storage root). */
fun phoneFile(name: String, bytes: ByteArray): File =
    File(Environment.getExternalStorageDirectory(), name).apply { writeBytes(bytes) }

/** The screen's upload button opens the phone's files; the file is picked and the choice returned. */
fun upload(screen: Activity, file: File) {
    screen.findViewById<View>(R.id.fab).performClick()
    // The fab starts the picker for a result; Robolectric only records the intent, so the picker
    // activity is built here from a copy of it.
    val asked = shadowOf(screen).nextStartedActivityForResult
    val picker = Robolectric.buildActivity(FileManagerActivity::class.java, Intent(asked.intent)).setup().get()
    idle()
    // The picker lists files in rcv_files with names in title_text, hence the explicit ids.
    row(picker, file.name, R.id.rcv_files, R.id.title_text).performClick()
    picker.findViewById<View>(R.id.tv_select_done).performClick()
    // The picker's result code and data are handed back to the screen under the intent it asked
    // with, as onActivityResult would receive them.
    shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    idle()
}

/** Where the screens save downloads: Downloads/<folder_save>/. */
fun downloaded(name: String) =
    File(Environment.getExternalStorageDirectory(), "Download/" + RuntimeEnvironment.getApplication().getString(R.string.folder_save) + "/" + name)

/** The text of the transfer notification for the file name. */
fun notice(name: String): String? {
    val app = RuntimeEnvironment.getApplication()
    // Matches on the android.title extra and takes the newest such notification, so successive
    // progress updates read as their latest text.
    return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .lastOrNull { it.extras.getString("android.title") == name }?.extras?.getCharSequence("android.text")?.toString()
}
