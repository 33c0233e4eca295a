/*
 * Holds the contents of a compendium XML document as seven typed lists, which Simple XML fills
 * through the no-argument constructor and the field annotations. After parsing, generateKeys must
 * run before the entries are stored, because it sets keys on backgrounds, classes, races, feats
 * and monsters; spells and items are left as parsed. The getters return the live lists, so a
 * caller that changes a returned list changes the compendium itself.
 */
package io.vokal.d20.core.model;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false makes parsing skip any element or attribute that matches no field here.
 */
@Root(name = "compendium", strict = false)
public class Compendium {

  /**
   * Inline lists put each entry directly under the root element, with no wrapper. required = false
   * lets a document leave out a kind entirely, and the list the default constructor created then
   * stays empty.
   */
  @ElementList(inline = true, required = false) private ArrayList<Spell> spells;
  @ElementList(inline = true, required = false) private ArrayList<Item> items;
  @ElementList(inline = true, required = false) private ArrayList<PlayerClass> classes;
  @ElementList(inline = true, required = false) private ArrayList<Race> races;
  @ElementList(inline = true, required = false) private ArrayList<Feat> feats;
  @ElementList(inline = true, required = false) private ArrayList<Background> backgrounds;
  @ElementList(inline = true, required = false) private ArrayList<Monster> monsters;

  public Compendium() {
    // Mask 127 sets all seven bits (1+2+4+8+16+32+64), so every list starts as a new empty
    // ArrayList rather than null; generateKeys and the importer iterate every list and rely on
    // this.
    this(null, null, null, null, null, null, null, 127, null);
  }

  /**
   * Stores the given list references as they are, with no copy and no null check. A null list
   * makes generateKeys or the importer throw NullPointerException when it iterates that list.
   */
  public Compendium(ArrayList<Spell> spells, ArrayList<Item> items, ArrayList<PlayerClass> classes, ArrayList<Race> races,
                    ArrayList<Feat> feats, ArrayList<Background> backgrounds, ArrayList<Monster> monsters) {
    super();
    this.spells = spells;
    this.items = items;
    this.classes = classes;
    this.races = races;
    this.feats = feats;
    this.backgrounds = backgrounds;
    this.monsters = monsters;
  }

  // Each set bit in mask replaces the matching argument with an empty list.
  public Compendium(ArrayList spells, ArrayList items, ArrayList classes, ArrayList races, ArrayList feats, ArrayList backgrounds, ArrayList monsters, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? new ArrayList() : spells, (mask & 2) != 0 ? new ArrayList() : items, (mask & 4) != 0 ? new ArrayList() : classes, (mask & 8) != 0 ? new ArrayList() : races, (mask & 16) != 0 ? new ArrayList() : feats, (mask & 32) != 0 ? new ArrayList() : backgrounds, (mask & 64) != 0 ? new ArrayList() : monsters);
  }

  /**
   * Within each background, class and race, updateKey runs before that entry's own generateKeys.
   * Feats and monsters only get generateKeys, and spells and items are not touched here.
   */
  public final void generateKeys() {
    Iterator<Background> backgroundIterator = getBackgrounds().iterator();
    while (backgroundIterator.hasNext()) {
      Background background = backgroundIterator.next();
      background.updateKey();
      background.generateKeys();
    }
    Iterator<PlayerClass> classIterator = getClasses().iterator();
    while (classIterator.hasNext()) {
      PlayerClass playerClass = classIterator.next();
      playerClass.updateKey();
      playerClass.generateKeys();
    }
    Iterator<Race> raceIterator = getRaces().iterator();
    while (raceIterator.hasNext()) {
      Race race = raceIterator.next();
      race.updateKey();
      race.generateKeys();
    }
    Iterator<Feat> featIterator = getFeats().iterator();
    while (featIterator.hasNext()) {
      featIterator.next().generateKeys();
    }
    Iterator<Monster> monsterIterator = getMonsters().iterator();
    while (monsterIterator.hasNext()) {
      monsterIterator.next().generateKeys();
    }
  }

  public ArrayList<Background> getBackgrounds() {
    return this.backgrounds;
  }

  public ArrayList<PlayerClass> getClasses() {
    return this.classes;
  }

  public ArrayList<Feat> getFeats() {
    return this.feats;
  }

  public ArrayList<Item> getItems() {
    return this.items;
  }

  public ArrayList<Monster> getMonsters() {
    return this.monsters;
  }

  public ArrayList<Race> getRaces() {
    return this.races;
  }

  public ArrayList<Spell> getSpells() {
    return this.spells;
  }

  public void setBackgrounds(ArrayList<Background> backgrounds) {
    this.backgrounds = backgrounds;
  }

  public void setClasses(ArrayList<PlayerClass> classes) {
    this.classes = classes;
  }

  public void setFeats(ArrayList<Feat> feats) {
    this.feats = feats;
  }

  public void setItems(ArrayList<Item> items) {
    this.items = items;
  }

  public void setMonsters(ArrayList<Monster> monsters) {
    this.monsters = monsters;
  }

  public void setRaces(ArrayList<Race> races) {
    this.races = races;
  }

  public void setSpells(ArrayList<Spell> spells) {
    this.spells = spells;
  }
}
