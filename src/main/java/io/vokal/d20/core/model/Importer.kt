/*
 * Declares a stream importer and gives it default methods that launch the system file picker and
 * recognise the picker's result.
 */
package io.vokal.d20.core.model

import android.app.Activity
import android.content.Intent
import java.io.InputStream
import rx.Observable

/** Reads a compendium or characters file; the default methods pick the file with the system picker. */
interface Importer {
    fun importData(stream: InputStream, options: ImportOptions = ImportOptions()): Observable<Boolean>

    fun launchFileSelector(activity: Activity) {
        // Accepts any MIME type but only openable files, so the result's Uri can be read as a
        // stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        activity.startActivityForResult(Intent.createChooser(intent, null), IMPORT_REQUEST_CODE)
    }

    /**
     * True only for this request code, RESULT_OK and a non-null Uri; a cancelled pick returns
     * false.
     */
    fun shouldHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
            requestCode == IMPORT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data?.data != null

    companion object {
        /**
         * Shared by launchFileSelector and shouldHandle so that the two agree on the request.
         */
        const val IMPORT_REQUEST_CODE = 0x1F0
    }
}
