/*
 * Imports a stream into Realm, choosing the JSON or XML path from the stream's first
 * non-whitespace character. importData returns a cold Observable, so nothing is read until
 * something subscribes. The work then runs on the io scheduler and emits a single Boolean, and the
 * stream is closed when the Observable terminates. JSON creates Player objects in one transaction.
 * XML is read into a Compendium with Persister and handed to importCompendium.
 */
package io.vokal.d20.core.model

import android.content.Context
import android.util.Log
import io.realm.Realm
import io.vokal.d20.core.util.InputStreamExtensionsKt
import java.io.BufferedInputStream
import java.io.InputStream
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import rx.Observable
import rx.schedulers.Schedulers

class RealmImporter(context: Context) : Importer {
    private val config = D20Config.getInstance(context)

    override fun importData(stream: InputStream, options: ImportOptions): Observable<Boolean> {

        // An existing BufferedInputStream is reused rather than wrapped again, so the character
        // checks and the parser all read the same stream s.
        val s = if(stream is BufferedInputStream) {
            stream
        } else {
            BufferedInputStream(stream)
        }

        val observable = Observable.just(s)
                .subscribeOn(Schedulers.io())
                .doOnNext { println(InputStreamExtensionsKt.peekNonWhitespace(it).toString()) }
                .map {
                    // The first character tells JSON from XML (0xEF starts a UTF-8 BOM)
                    return@map when(InputStreamExtensionsKt.peekNonWhitespace(it)) {
                        '[','{' -> parseJson(s)
                        '<','ï' -> parseXML(s)
                        else -> {
                            // Any other leading character emits false rather than an error.
                            Log.i("IMPORTER", "parsing error")
                            false
                        }
                    }
                }
                .doOnTerminate{ s.close() }

        return observable
    }

    /**
     * This returns only true. An exception thrown by Realm propagates and reaches the subscriber
     * as onError.
     */
    internal fun parseJson(stream: InputStream) : Boolean {
        Realm.getInstance(config).use { realm ->
            realm.executeTransaction({ realm ->
                realm.createAllFromJson(Player::class.java, stream)
            })
        }
        return true
    }

    internal fun parseXML(stream: InputStream) : Boolean {
        // Unlike parseJson, any failure while reading or importing is caught here and turned into
        // false.
        try {
            val serializer = Persister(AnnotationStrategy())
            var compendium = serializer.read(Compendium::class.java, stream)

            // use closes the Realm instance once the import returns or throws.
            Realm.getInstance(config).use {
                CompendiumImporterKt.importCompendium(it, compendium)
            }

            return true
        } catch (e: Exception) {
            Log.i("IMPORTER", "Error here")
            e.printStackTrace()
        }

        return false
    }
}
