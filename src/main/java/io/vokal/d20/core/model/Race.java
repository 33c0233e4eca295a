/*
 * Holds one race as read from compendium XML and stored in Realm, with its ability bonuses, skill
 * proficiencies, speed, traits and modifiers. Player.kt reads ability through racialBonus,
 * proficiency through checkImplicitProficiency and speed through speed. A key comes either from
 * the name alone or, for a character's own copy, from the character's key and the name, and
 * generateKeys then keys each trait and modifier beneath it.
 */
package io.vokal.d20.core.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RaceRealmProxyInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Realm-stored race from the compendium "race" element. ability reads like "Str 2, Cha 1" and
 * proficiency lists skill names joined by ", ". owned, key and modifiers are not mapped from XML.
 */
@Root(name = "race", strict = false)
public class Race extends RealmObject implements RaceRealmProxyInterface {
    @Element
    private String name;
    @Element(required = false)
    private String size;
    /**
     * speed(player) returns this value, and a character with no race gets 0.
     */
    @Element(required = false)
    private int speed;
    /**
     * racialBonus splits this on commas, trims each part and splits it on a space. A part counts
     * only if that gives two pieces and the first, lowercased, equals the ability key. So "Str 2,
     * Cha 1" gives 1 for "cha" and 0 for "wis", and an amount that is not a number counts as 0.
     */
    @Element(required = false)
    private String ability;
    /**
     * checkImplicitProficiency splits this on commas and compares each trimmed part to a skill
     * name, ignoring case, so "Perception, Stealth" covers "stealth".
     */
    @Element(required = false)
    private String proficiency;
    @ElementList(inline = true, required = false, type = Trait.class)
    private RealmList<Trait> traits;
    private RealmList<Modifier> modifiers;
    private boolean owned;
    private String key;

    public Race(String key, boolean owned, String name, String size, int speed, String ability, String proficiency, RealmList<Trait> traits, RealmList<Modifier> modifiers) {
        this.key = key;
        this.owned = owned;
        this.name = name;
        this.size = size;
        this.speed = speed;
        this.ability = ability;
        this.proficiency = proficiency;
        this.traits = traits;
        this.modifiers = modifiers;
    }

    public Race() {
        // The mask 511 sets all nine low bits, so the result holds empty strings, false, 0 and two
        // new empty RealmLists instead of nulls, which lets generateKeys run on it.
        this(null, false, null, null, 0, null, null, null, null, 511, null);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Race(String key, boolean owned, String name, String size, int speed, String ability, String proficiency, RealmList traits, RealmList modifiers, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : key,
                (mask & 2) != 0 ? false : owned,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? "" : size,
                (mask & 16) != 0 ? 0 : speed,
                (mask & 32) != 0 ? "" : ability,
                (mask & 64) != 0 ? "" : proficiency,
                (mask & 128) != 0 ? new RealmList() : traits,
                (mask & 256) != 0 ? new RealmList() : modifiers);
    }

    public final void updateKey() {
        // String.valueOf turns a null name into the key "null", and two races with the same name
        // get the same key.
        this.setKey(String.valueOf(this.getName()));
    }

    /**
     * Key format is playerKey:name, for an owned copy of the race.
     */
    public final void updateKey(Player parent) {
        // The char ':' is appended as text because the left side is already a String. A null
        // player key or name shows up as "null" inside the key.
        this.setKey(parent.getKey() + ':' + this.getName());
    }

    /**
     * Keys the traits and modifiers by their index under this race's key. Call updateKey first.
     */
    public final void generateKeys() {
        // Both lists are read again on each pass and must not be null. Each entry receives its own
        // index i, so entries of the same list get different positions in their keys.
        for (int i = 0; i < this.getTraits().size(); i++) {
            this.getTraits().get(i).updateKey(i, this.getKey());
        }
        for (int i = 0; i < this.getModifiers().size(); i++) {
            this.getModifiers().get(i).updateKey(i, this.getKey());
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

    public String getSize() {
        return this.realmGet$size();
    }

    public void setSize(String size) {
        this.realmSet$size(size);
    }

    public int getSpeed() {
        return this.realmGet$speed();
    }

    public void setSpeed(int speed) {
        this.realmSet$speed(speed);
    }

    public String getAbility() {
        return this.realmGet$ability();
    }

    public void setAbility(String ability) {
        this.realmSet$ability(ability);
    }

    public String getProficiency() {
        return this.realmGet$proficiency();
    }

    public void setProficiency(String proficiency) {
        this.realmSet$proficiency(proficiency);
    }

    public RealmList<Trait> getTraits() {
        return this.realmGet$traits();
    }

    public void setTraits(RealmList<Trait> traits) {
        this.realmSet$traits(traits);
    }

    public RealmList<Modifier> getModifiers() {
        return this.realmGet$modifiers();
    }

    public void setModifiers(RealmList<Modifier> modifiers) {
        this.realmSet$modifiers(modifiers);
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
    public String realmGet$size() {
        return this.size;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public int realmGet$speed() {
        return this.speed;
    }

    @Override
    public void realmSet$speed(int speed) {
        this.speed = speed;
    }

    @Override
    public String realmGet$ability() {
        return this.ability;
    }

    @Override
    public void realmSet$ability(String ability) {
        this.ability = ability;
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
    public RealmList realmGet$traits() {
        return this.traits;
    }

    @Override
    public void realmSet$traits(RealmList traits) {
        this.traits = traits;
    }

    @Override
    public RealmList realmGet$modifiers() {
        return this.modifiers;
    }

    @Override
    public void realmSet$modifiers(RealmList modifiers) {
        this.modifiers = modifiers;
    }
}
