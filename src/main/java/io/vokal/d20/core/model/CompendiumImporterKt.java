package io.vokal.d20.core.model;

import io.realm.Realm;

import java.util.Iterator;

public final class CompendiumImporterKt {
  /**
   * Keys are generated before the transaction opens, so every object written below already carries
   * its key.
   */
  public static final void importCompendium(Realm realmInstance, Compendium compendium) {
    compendium.generateKeys();
    realmInstance.executeTransaction(new Realm.Transaction() {
      @Override
      public final void execute(Realm realm) {
        Iterator it = compendium.getSpells().iterator();
        while (it.hasNext()) {
          realmInstance.copyToRealmOrUpdate((Spell) it.next());
        }
        it = compendium.getItems().iterator();
        while (it.hasNext()) {
          realmInstance.copyToRealmOrUpdate((Item) it.next());
        }
        // Races and backgrounds get updateKey again inside the transaction, after generateKeys ran
        // earlier.
        it = compendium.getRaces().iterator();
        while (it.hasNext()) {
          Race race = (Race) it.next();
          race.updateKey();
          realmInstance.copyToRealmOrUpdate(race);
        }
        it = compendium.getBackgrounds().iterator();
        while (it.hasNext()) {
          Background background = (Background) it.next();
          background.updateKey();
          realmInstance.copyToRealmOrUpdate(background);
        }
        it = compendium.getClasses().iterator();
        while (it.hasNext()) {
          realmInstance.copyToRealmOrUpdate((PlayerClass) it.next());
        }
        it = compendium.getMonsters().iterator();
        while (it.hasNext()) {
          realmInstance.copyToRealmOrUpdate((Monster) it.next());
        }
      }
    });
    // Feats are written in a second, separate transaction, so a failure there leaves the first
    // transaction's writes in place.
    importFeats(realmInstance, compendium);
  }

  public static final void importFeats(Realm realmInstance, final Compendium compendium) {
    realmInstance.executeTransaction(new Realm.Transaction() {
      @Override
      public final void execute(Realm realm) {
        // A null feats list throws here, inside the transaction.
        Iterator it = compendium.getFeats().iterator();
        while (it.hasNext()) {
          Feat feat = (Feat) it.next();
          realmInstance.copyToRealmOrUpdate(feat);
        }
      }
    });
  }
}
