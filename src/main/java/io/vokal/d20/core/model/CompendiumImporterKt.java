/*
 * Writes a parsed Compendium into a Realm. Keys are generated first; then spells, items, races,
 * backgrounds, classes and monsters are copied in one transaction, and feats follow in a second
 * transaction. Each copy uses copyToRealmOrUpdate, so an entry whose primary key is already stored
 * overwrites the stored one.
 */
package io.vokal.d20.core.model;

import io.realm.Realm;

import java.util.Iterator;

public final class CompendiumImporterKt {
  public static final void importCompendium(Realm realmInstance, Compendium compendium) {
    compendium.generateKeys();
    // executeTransaction commits when execute returns, and cancels and rethrows if it throws, so a
    // failure here leaves none of these six kinds written.
    realmInstance.executeTransaction(new Realm.Transaction() {
      @Override
      public final void execute(Realm realm) {
        Iterator<Spell> spellIterator = compendium.getSpells().iterator();
        while (spellIterator.hasNext()) {
          realmInstance.copyToRealmOrUpdate(spellIterator.next());
        }
        Iterator<Item> itemIterator = compendium.getItems().iterator();
        while (itemIterator.hasNext()) {
          realmInstance.copyToRealmOrUpdate(itemIterator.next());
        }
        Iterator<Race> raceIterator = compendium.getRaces().iterator();
        while (raceIterator.hasNext()) {
          // For races and backgrounds, updateKey runs a second time here, just before the copy.
          Race race = raceIterator.next();
          race.updateKey();
          realmInstance.copyToRealmOrUpdate(race);
        }
        Iterator<Background> backgroundIterator = compendium.getBackgrounds().iterator();
        while (backgroundIterator.hasNext()) {
          Background background = backgroundIterator.next();
          background.updateKey();
          realmInstance.copyToRealmOrUpdate(background);
        }
        Iterator<PlayerClass> classIterator = compendium.getClasses().iterator();
        while (classIterator.hasNext()) {
          realmInstance.copyToRealmOrUpdate(classIterator.next());
        }
        Iterator<Monster> monsterIterator = compendium.getMonsters().iterator();
        while (monsterIterator.hasNext()) {
          realmInstance.copyToRealmOrUpdate(monsterIterator.next());
        }
      }
    });
    // Feats are written only after the first transaction has committed; if that transaction
    // throws, this line is never reached.
    importFeats(realmInstance, compendium);
  }

  /**
   * Does not call generateKeys, so each feat is stored with whatever key it already carries when
   * this is called on its own.
   */
  public static final void importFeats(Realm realmInstance, final Compendium compendium) {
    realmInstance.executeTransaction(new Realm.Transaction() {
      @Override
      public final void execute(Realm realm) {
        Iterator<Feat> featIterator = compendium.getFeats().iterator();
        while (featIterator.hasNext()) {
          Feat feat = featIterator.next();
          realmInstance.copyToRealmOrUpdate(feat);
        }
      }
    });
  }
}
