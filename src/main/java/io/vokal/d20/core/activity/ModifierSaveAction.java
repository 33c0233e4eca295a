/*
 * Copies the four modifier fields of CombatModifierActivity into its Player. It runs through
 * executeTransaction, so the Realm object may be changed. Each field is handled the same way: null
 * text gives 0, and otherwise parseIntOrDefault parses it with 0 as the fallback. Results go to
 * the matching setters in the order initiative, AC, speed, proficiency.
 */
package io.vokal.d20.core.activity;

import android.widget.EditText;

import io.realm.Realm;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.Player;

import kotlin.text.StringsKt;

final class ModifierSaveAction implements Realm.Transaction {

  final CombatModifierActivity activity;

  ModifierSaveAction(CombatModifierActivity activity) {
    this.activity = activity;
  }

  // Blank fields are stored as 0
  @Override
  public final void execute(Realm realm) {
    Player player = activity.getPlayer();
    CharSequence text = ((EditText) activity.findCachedView(ViewIds.initiative_mod)).getText();
    boolean blank;
    // isBlank treats whitespace-only text as blank, so "  " becomes 0 without parsing. " 5" is not
    // blank but fails parsing, so it also becomes 0.
    if (text != null && !StringsKt.isBlank(text)) {
      blank = false;
    } else {
      blank = true;
    }

    int value;
    if (!blank) {
      value = activity.parseIntOrDefault(((EditText) activity.findCachedView(ViewIds.initiative_mod)).getText().toString(), 0);
    } else {
      value = 0;
    }

    player.setInitiative_mod(value);
    // getPlayer returns the lazily loaded value, so each refetch here yields the same Player as
    // above.
    player = activity.getPlayer();
    text = ((EditText) activity.findCachedView(ViewIds.ac_mod)).getText();
    if (text != null && !StringsKt.isBlank(text)) {
      blank = false;
    } else {
      blank = true;
    }

    if (!blank) {
      value = activity.parseIntOrDefault(((EditText) activity.findCachedView(ViewIds.ac_mod)).getText().toString(), 0);
    } else {
      value = 0;
    }

    player.setAc_mod(value);
    player = activity.getPlayer();
    text = ((EditText) activity.findCachedView(ViewIds.speed_mod)).getText();
    if (text != null && !StringsKt.isBlank(text)) {
      blank = false;
    } else {
      blank = true;
    }

    if (!blank) {
      value = activity.parseIntOrDefault(((EditText) activity.findCachedView(ViewIds.speed_mod)).getText().toString(), 0);
    } else {
      value = 0;
    }

    player.setSpeed_mod(value);
    player = activity.getPlayer();
    text = ((EditText) activity.findCachedView(ViewIds.proficiency_mod)).getText();
    if (text != null && !StringsKt.isBlank(text)) {
      blank = false;
    } else {
      blank = true;
    }

    if (!blank) {
      value = activity.parseIntOrDefault(((EditText) activity.findCachedView(ViewIds.proficiency_mod)).getText().toString(), 0);
    } else {
      value = 0;
    }

    player.setProficiency_mod(value);
  }
}
