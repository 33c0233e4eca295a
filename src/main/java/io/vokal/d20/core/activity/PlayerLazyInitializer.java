/*
 * Loads the Player for CombatModifierActivity's lazy property. invoke queries the activity's Realm
 * for the first Player whose key equals the intent extra named by getExtraKey, and returns null
 * when none matches.
 */
package io.vokal.d20.core.activity;

import io.vokal.d20.core.model.Player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlayerLazyInitializer extends Lambda implements Function0 {
  final CombatModifierActivity activity;

  PlayerLazyInitializer(CombatModifierActivity activity) {
    super(0);
    this.activity = activity;
  }

  public final Player loadPlayer() {
    return this.activity.getRealm().where(Player.class).equalTo("key", this.activity.getIntent().getStringExtra(CombatModifierActivity.Companion.getExtraKey())).findFirst();
  }

  @Override
  public Object invoke() {
    return this.loadPlayer();
  }
}
