/*
 * Holds one character class as read from compendium XML by Simple XML and stored in Realm,
 * together with a key taken from its name and keys derived from it for each level and, through
 * AutoLevel, for that level's features. Because each level's key is built from this class's key,
 * callers run updateKey before generateKeys. Every getter and setter goes through the realmGet$ or
 * realmSet$ method of the same field, which here reads or writes the field itself.
 */
package io.vokal.d20.core.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.PlayerClassRealmProxyInterface;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Realm-stored character class from the compendium "class" element. hitDice is the die size (8
 * for "d8"); levels is indexed by level number. owned and key are not mapped from XML.
 */
@Root(name = "class", strict = false)
public class PlayerClass extends RealmObject implements PlayerClassRealmProxyInterface {
    @Element
    private String name;
    @Element(name = "hd")
    private int hitDice;
    /**
     * hasSave searches this text, ignoring case, for a full ability name such as "Wisdom" to
     * decide saving-throw proficiency.
     */
    @Element(required = false)
    private String proficiency;
    @Element(required = false)
    private String spellAbility;
    /**
     * slotsForLevel reads these entries and takes the last one whose level lies between 1 and the
     * character's level in this class and that has slots.
     */
    @ElementList(inline = true, required = false, type = AutoLevel.class)
    private RealmList<AutoLevel> levels;
    private boolean owned;
    private String key;

    /**
     * Stores the arguments as given, nulls included; only the masked constructor swaps in
     * defaults.
     */
    public PlayerClass(String key, boolean owned, String name, int hitDice, String proficiency, String spellAbility, RealmList<AutoLevel> levels) {
        this.key = key;
        this.owned = owned;
        this.name = name;
        this.hitDice = hitDice;
        this.proficiency = proficiency;
        this.spellAbility = spellAbility;
        this.levels = levels;
    }

    public PlayerClass() {
        // The mask 127 sets all seven low bits, so every argument given here is dropped. The
        // result holds empty strings, false, 0 and a new empty RealmList instead of nulls.
        this(null, false, null, 0, null, null, null, 127, null);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public PlayerClass(String key, boolean owned, String name, int hitDice, String proficiency, String spellAbility, RealmList levels, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : key,
                (mask & 2) != 0 ? false : owned,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? 0 : hitDice,
                (mask & 16) != 0 ? "" : proficiency,
                (mask & 32) != 0 ? "" : spellAbility,
                (mask & 64) != 0 ? new RealmList() : levels);
    }

    public final void updateKey() {
        // String.valueOf turns a null name into the text "null", so the key is never null, and two
        // classes with the same name get the same key.
        this.setKey(String.valueOf(this.getName()));
    }

    /**
     * Keys each level by its index under this class's key, then the level keys its features. Call
     * updateKey first.
     */
    public final void generateKeys() {
        // withIndex counts from zero, so the first level gets index 0. A null levels list fails
        // here, and the no-argument constructor avoids that with an empty list.
        Iterator<IndexedValue<AutoLevel>> iterator = CollectionsKt.withIndex(this.getLevels()).iterator();

        while (iterator.hasNext()) {
            IndexedValue<AutoLevel> indexedValue = iterator.next();
            AutoLevel level = indexedValue.getValue();
            // The level's key has to be set before the next line, which passes it on as the parent
            // key of the level's features.
            level.updateKey(indexedValue.getIndex(), this.getKey());
            level.generateKeys(level.getKey());
        }
    }

    public String getKey() {
        return this.realmGet$key();
    }

    public void setKey(String key) {
        this.realmSet$key(key);
    }

    public boolean getOwned() {
        return this.realmGet$owned();
    }

    public void setOwned(boolean owned) {
        this.realmSet$owned(owned);
    }

    public String getName() {
        return this.realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public int getHitDice() {
        return this.realmGet$hitDice();
    }

    public void setHitDice(int hitDice) {
        this.realmSet$hitDice(hitDice);
    }

    public String getProficiency() {
        return this.realmGet$proficiency();
    }

    public void setProficiency(String proficiency) {
        this.realmSet$proficiency(proficiency);
    }

    public String getSpellAbility() {
        return this.realmGet$spellAbility();
    }

    public void setSpellAbility(String spellAbility) {
        this.realmSet$spellAbility(spellAbility);
    }

    public RealmList<AutoLevel> getLevels() {
        return this.realmGet$levels();
    }

    public void setLevels(RealmList<AutoLevel> levels) {
        this.realmSet$levels(levels);
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public boolean realmGet$owned() {
        return this.owned;
    }

    @Override
    public void realmSet$owned(boolean owned) {
        this.owned = owned;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public int realmGet$hitDice() {
        return this.hitDice;
    }

    @Override
    public void realmSet$hitDice(int hitDice) {
        this.hitDice = hitDice;
    }

    @Override
    public String realmGet$proficiency() {
        return this.proficiency;
    }

    @Override
    public void realmSet$proficiency(String proficiency) {
        this.proficiency = proficiency;
    }

    @Override
    public String realmGet$spellAbility() {
        return this.spellAbility;
    }

    @Override
    public void realmSet$spellAbility(String spellAbility) {
        this.spellAbility = spellAbility;
    }

    @Override
    public RealmList realmGet$levels() {
        return this.levels;
    }

    @Override
    public void realmSet$levels(RealmList levels) {
        this.levels = levels;
    }
}
