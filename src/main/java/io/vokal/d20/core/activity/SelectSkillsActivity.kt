/*
 * Opens the saved player named by the key extra and hosts SelectSkillsFragment, reporting
 * RESULT_OK on back.
 */
package io.vokal.d20.core.activity

import android.os.Bundle
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.fragment.SelectSkillsFragment
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.RealmHolder

/**
 * Edits a saved player's skills in a SelectSkillsFragment, for the player whose key is the
 * extraPlayerKey extra. Back reports RESULT_OK so SkillsFragment reloads.
 */
class SelectSkillsActivity : BaseActivity(), PlayerHolder, RealmHolder {

    object SelectSkillsExtras {
        /**
         * The same "name" string that SelectClassFeaturesActivity uses for its player key.
         */
        const val extraPlayerKey = "name"
    }

    override val realm: Realm by lazy { Realm.getInstance(D20Config.getInstance(this)) }
    override lateinit var player: Player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_skills)
        // With no matching player, the screen finishes and returns before the fragment is added,
        // so player is never left unset while the fragment exists.
        player = realm.where(Player::class.java).equalTo("key", intent.getStringExtra(SelectSkillsExtras.extraPlayerKey)).findFirst() ?: return finish()
        supportFragmentManager.beginTransaction().replace(R.id.container, SelectSkillsFragment()).commit()
    }

    override fun onBackPressed() {
        // Set before super, which finishes the activity, so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
