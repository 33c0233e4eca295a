/*
 * Shows one race's details, looked up in Realm by the key string in the launching intent. The
 * Realm instance opens lazily on its first use in onCreate and is closed in onDestroy, so every
 * query has to run between those two calls. onCreate fills the fixed text fields and then inflates
 * one feature row per trait into the container. On tablets the toolbar is hidden instead of
 * becoming the action bar.
 */
package io.vokal.d20.core.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Race
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.util.ResourceText

class RaceDetailsActivity: AppCompatActivity(), RealmHolder {
    companion object {
        var tag = "RaceDetailsFragment"
        var extraKey = "key"
        // The name SelectRaceFragment starts this screen with.
        val EXTRA_KEY get() = extraKey
    }

    /**
     * Lazy, so no Realm is opened until onCreate first queries it, and the same instance is reused
     * until onDestroy closes it.
     */
    override val realm: Realm by lazy {
        Realm.getInstance(D20Config.getInstance(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.race_details)

        // Phones use the toolbar as the action bar with a font-styled title. Tablets hide the
        // toolbar entirely.
        if (!ConfigUtils.isTablet(this)) {
            setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
            supportActionBar?.title = ResourceText.fontSpannableFromResource(this, R.string.race_details)
        }
        else {
            (findViewById(R.id.toolbar) as Toolbar).visibility = View.GONE
        }

        // The literal "key" equals the default value of extraKey, and the same field name is used
        // for the query. findFirst returns the first race whose key matches.
        val key = intent.getStringExtra("key")
        val race = realm.where(Race::class.java).equalTo("key", key).findFirst()

        (findViewById(R.id.race_name) as TextView).text = ResourceText.fontSpannable(this, race.name)
        (findViewById(R.id.size) as TextView).text = race.size.toString()
        (findViewById(R.id.speed) as TextView).text = race.speed.toString()
        (findViewById(R.id.ability) as TextView).text = race.ability.toString()
        (findViewById(R.id.proficiency) as TextView).text = race.proficiency.toString()

        val inflater = LayoutInflater.from(this)
        race.traits.forEach {
            // Inflating with no parent and attachToRoot false means each row has to be added by
            // hand, which the addView call below does once per trait, in list order.
            val row = inflater.inflate(R.layout.feature_row, null, false)
            val title = row.findViewById(R.id.feature_title) as TextView
            val desc = row.findViewById(R.id.feature_description) as TextView
            // Logs every trait key under the tag value, once per row.
            Log.i(tag, it.key)
            title.text = it.name
            desc.text = it.description

            (findViewById(R.id.container) as LinearLayout).addView(row)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the instance that lazy opened in onCreate. After this point no race or trait
        // object may be read.
        realm.close()
    }
}
