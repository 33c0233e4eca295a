/*
 * Holds one monster reaction read from a compendium "reaction" element and stored in Realm. Simple
 * XML fills name from its element, and it fills description and attack through the list-typed
 * setters, which join repeated "text" and "attack" entries into one newline-separated string. The
 * key is set afterwards with updateKey.
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.ReactionRealmProxyInterface;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Unlike Race and PlayerClass, this root keeps Simple XML's default strict mode, so the reaction
 * element should carry no elements that no member maps.
 */
@Root(name = "reaction")
public class Reaction extends RealmObject implements ReactionRealmProxyInterface {
    private String key;

    @Element
    private String name;

    /**
     * Not annotated itself; setDescriptionWithList fills it from the "text" entries.
     */
    private String description;

    /**
     * Not annotated itself; setAttacksWithList fills it from the optional "attack" entries.
     */
    private String attack;

    public Reaction(String key, String name, String description, String attack) {
        this.key = key;
        this.name = name;
        this.description = description;
        this.attack = attack;
    }

    public Reaction() {
        // All four fields default to empty strings, not nulls.
        this("", "", "", "");
    }

    // Each bit set in mask replaces the matching argument with an empty string.
    public Reaction(String key, String name, String description, String attack, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? "" : attack);
    }

    public String getAttack() {
        return realmGet$attack();
    }

    /**
     * As the getter half of the attack list pair, it returns a new empty list on each call instead
     * of the stored text.
     */
    @ElementList(entry = "attack", inline = true, required = false, empty = true)
    public final List<String> getAttacksWithList() {
        return CollectionsKt.mutableListOf(new String[0]);
    }

    public String getDescription() {
        return realmGet$description();
    }

    @ElementList(entry = "text", inline = true, empty = true)
    public final List<String> getDescriptionWithList() {
        return CollectionsKt.mutableListOf(new String[0]);
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$attack() {
        return attack;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$attack(String value) {
        attack = value;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public void realmSet$key(String value) {
        key = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    public void setAttack(String attack) {
        realmSet$attack(attack);
    }

    @ElementList(entry = "attack", inline = true, required = false, empty = true)
    public final void setAttacksWithList(List<String> data) {
        // With a limit of -1, joinToString never truncates, so "..." never appears. For example,
        // ["Melee: +4", "Hit: 5"] becomes "Melee: +4\nHit: 5".
        setAttack(CollectionsKt.joinToString(data, "\n", "", "", -1, "...", null));
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    @ElementList(entry = "text", inline = true, empty = true)
    public final void setDescriptionWithList(List<String> data) {
        // Uses the same join as the attacks, so every "text" paragraph is kept on its own line;
        // ["Parry.", "Add 2 to AC."] gives "Parry.\nAdd 2 to AC.".
        setDescription(CollectionsKt.joinToString(data, "\n", "", "", -1, "...", null));
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * The key joins position, parent and name with colons, for example 2, "dragon" and "Parry" give
     * "2:dragon:Parry". So the name must be set first, and it stays unique only while position
     * differs within the parent.
     */
    public final void updateKey(int position, String parent) {
        setKey(position + ":" + parent + ":" + getName());
    }
}
