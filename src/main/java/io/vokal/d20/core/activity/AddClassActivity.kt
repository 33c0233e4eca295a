/*
 * Lets the user pick a class to add to a player, either a stored player or one being created in
 * the in-memory realm, as the createChar extra decides. onCreate loads the player by the key in
 * the name extra from that realm and sets up the title for phone or tablet. It then lists every
 * stored PlayerClass through ClassSelectionAdapter. Picking a class adds it at level 1 with its
 * hit die and closes with RESULT_OK; picking a class name opens its details instead.
 */
package io.vokal.d20.core.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.adapter.ClassSelectionAdapter
import io.vokal.d20.core.adapter.ClassSelectionListener
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.HitDice
import io.vokal.d20.core.model.MultiClass
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.util.ResourceText
import kotlinx.android.synthetic.main.add_character_activity.*
import kotlin.properties.Delegates

class AddClassActivity : AppCompatActivity(), ClassSelectionListener, RealmHolder {

  companion object Companion {
    var TAG: kotlin.String = "AddClassActivity"
    var REQUEST_CODE: kotlin.Int = 101
    var EXTRA_NAME: kotlin.String = "name"
    var CREATE_CHAR_KEY: kotlin.String = "createChar"
    // The names EnterDetailsFragment starts this screen with.
    val EXTRA_KEY get() = EXTRA_NAME
    val EXTRA_NEW_CHARACTER get() = CREATE_CHAR_KEY
  }

  // Attributes
  // -------------------------------------------------------------------------------------------------------------------
  override val realm: Realm by lazy { Realm.getInstance(D20Config.getInstance(this)) }
  val memoryRealm: Realm by lazy { D20Config.getMemoryRealm(this) }
  var player: Player by Delegates.notNull()


  // Interface Implementation
  // -------------------------------------------------------------------------------------------------------------------
  override fun onClassSelected(pc: PlayerClass?) {
    // Ignore a class the player already has
    player.classes.firstOrNull { it.cls?.name == pc?.name }?.let {
      return
    }
    (if (intent.getBooleanExtra(Companion.CREATE_CHAR_KEY, false)) memoryRealm else realm).executeTransaction(
        Realm.Transaction {
          player.classes.add(MultiClass(pc, 1))
          // The hit die string is built from the class's die size, so a class with hitDice 8 adds
          // "d8" with a count of 1.
          player.hitDice.add(HitDice("d${pc?.hitDice}", 1))
        })
    setResult(RESULT_OK)
    finish()
  }

  override fun onClassNameSelected(className: kotlin.String?) {
    startActivity(
        Intent(this, ClassDetailsActivity::class.java).apply {
          putExtra(ClassDetailsActivity.EXTRA_KEY, className)
        })
  }


  // Superclass Overrides
  // -------------------------------------------------------------------------------------------------------------------
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.add_character_activity)
    Log.i(Companion.TAG, intent.getStringExtra(Companion.EXTRA_NAME))
    // The createChar flag picks the in-memory realm for a character still being built; findFirst
    // returns the first Player whose key equals the name extra.
    player = (if (intent.getBooleanExtra(Companion.CREATE_CHAR_KEY, false)) memoryRealm else realm).where(Player::class.java)
        .equalTo("key", intent.getStringExtra(Companion.EXTRA_NAME)).findFirst()
    // Phones show the title in the toolbar and hide the in-layout heading; tablets do the reverse.
    if (!ConfigUtils.isTablet(this)) {
      setSupportActionBar(toolbar)
      supportActionBar?.setTitle(ResourceText.fontSpannableFromResource(this, R.string.select_class))
      select_title.setVisibility(View.GONE)
      underline.setVisibility(View.GONE)
    } else {
      select_title.setText(ResourceText.fontSpannableFromResource(this, R.string.select_class))
      select_title.setVisibility(View.VISIBLE)
      underline.setVisibility(View.VISIBLE)
      toolbar.setVisibility(View.GONE)
    }
    // The class catalogue is always read from the persistent realm, whatever the createChar flag
    // says.
    val classResults = realm.where(PlayerClass::class.java).findAll()
    classResults.sort("name")
    val classList = ArrayList<PlayerClass>()
    for (pc in classResults) {
      classList.add(pc)
    }
    item_list.setHasFixedSize(true)
    item_list.setLayoutManager(LinearLayoutManager(this@AddClassActivity, LinearLayoutManager.VERTICAL, false))
    item_list.setAdapter(ClassSelectionAdapter(classList, player, this@AddClassActivity))
    (item_list.adapter as ClassSelectionAdapter).listener = this
  }

  // Closes the persistent realm only: memoryRealm is D20Config's shared instance, which the
  // character wizard that started this screen still uses.
  override fun onDestroy() {
    super.onDestroy()
    // onCreate's class query opens realm, so this close balances that getInstance.
    realm.close()
  }

}
