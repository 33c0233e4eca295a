package io.vokal.d20.core.model

import com.google.gson.GsonBuilder
import io.vokal.d20.core.util.AnnotatedFieldExclusionStrategy
import io.vokal.d20.core.util.RealmExclusionStrategy
import java.io.File
import rx.Observable

/** Writes characters as a JSON array into a file of the given folder, the format the importer reads back. */
class PlayerListExporter(private val directory: File) : Exporter<List<Player>> {
    /**
     * Fields matched by either exclusion strategy are left out of the JSON.
     */
    private val gson = GsonBuilder()
            .setExclusionStrategies(AnnotatedFieldExclusionStrategy.INSTANCE, RealmExclusionStrategy.INSTANCE)
            .create()

    /**
     * Nothing is written until subscription. writeText replaces any file of that name, in UTF-8,
     * and a write error reaches onError.
     */
    override fun export(name: String, value: List<Player>): Observable<File> = Observable.fromCallable {
        val file = File(directory, name)
        file.writeText(gson.toJson(value))
        file
    }
}
