package io.vokal.d20.core.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.model.ClassFeature
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.RealmHolder

/**
 * Lists the features of the player's classes up to each class's level (or up to the AT_LEVEL extra
 * when given). Tapping one the player lacks adds it to the player's class features and closes.
 */
class SelectClassFeaturesActivity : BaseActivity(), RealmHolder {

    companion object {
        // BackgroundFragment starts SelectFeatActivity, which reads "name", with this extra too.
        const val PLAYER_KEY = "name"
        const val AT_LEVEL = "level"

        @JvmStatic fun getForPlayer() = PLAYER_KEY
        @JvmStatic fun getAtLevel() = AT_LEVEL
    }

    override val realm: Realm by lazy { Realm.getInstance(D20Config.getInstance(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_class_features)
        // If no player matches, the screen just closes.
        val player = realm.where(Player::class.java).equalTo("key", intent.getStringExtra(PLAYER_KEY)).findFirst() ?: return finish()
        // 0 or a missing extra means each class uses its own level. A positive value applies to
        // every class alike.
        val atLevel = intent.getIntExtra(AT_LEVEL, 0)
        val features = ArrayList<ClassFeature>()
        player.classes.forEach { multiClass ->
            val maxLevel = if (atLevel > 0) atLevel else multiClass.level
            // Level text that isn't a number counts as 0, so it is always kept. With maxLevel 2,
            // levels "1", " 2 " and "3" keep the first two.
            multiClass.cls?.levels?.filter { (it.level.trim().toIntOrNull() ?: 0) <= maxLevel }?.forEach { features.addAll(it.features) }
        }
        val list = findViewById<RecyclerView>(R.id.item_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = SelectClassFeaturesAdapter(this, features, player)
    }
}
