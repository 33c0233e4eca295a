/*
 * Shows one background from Realm, with its name as a heading and an inflated feature_row for each
 * trait that lists the trait's name and description. The background is found by the "key" intent
 * extra. Phones show a titled toolbar, while tablets hide it. The Realm instance opened lazily in
 * onCreate is closed in onDestroy.
 */
package io.vokal.d20.core.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.model.Background
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.util.ResourceText
import kotlinx.android.synthetic.main.background_details.*

class BackgroundDetailsActivity : AppCompatActivity(), RealmHolder {

    // Opened on first use in onCreate and closed in onDestroy.
    override val realm: Realm by lazy {
        Realm.getInstance(D20Config.getInstance(this))
    }

    companion object {
        /**
         * paramKey holds "key", the same extra name onCreate reads.
         */
        @JvmStatic @get:JvmName("getBackground")
        var paramKey = "key"
            private set
        // The name SelectBackgroundFragment starts this screen with.
        val backgroundName get() = paramKey
        private val TAG = "BackgroundDetailsFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.background_details)

        // On tablets the toolbar is hidden and no action bar is set.
        if (!ConfigUtils.isTablet(this)) {
            setSupportActionBar(toolbar)
            supportActionBar?.setTitle(ResourceText.fontSpannableFromResource(this, R.string.background_details))
        } else {
            toolbar.setVisibility(View.GONE)
        }

        val backgroundKey = intent.getStringExtra("key")

        val background = realm.where(Background::class.java)
                .equalTo("key", backgroundKey)
                .findFirst()

        background_name.text = ResourceText.fontSpannable(this, background.name)

        val inflater = LayoutInflater.from(this)

        for (trait in background.traits) {
            // Inflated with no parent, so the row gets its layout params only when traits.addView
            // attaches it.
            val view = inflater.inflate(R.layout.feature_row, null, false)
            val name = view.findViewById(R.id.feature_title) as TextView
            val description = view.findViewById(R.id.feature_description) as TextView

            name.text = trait.name
            description.text = trait.description

            traits.addView(view)
        }
    }

    // Releases the Realm instance opened in onCreate.
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }
}
