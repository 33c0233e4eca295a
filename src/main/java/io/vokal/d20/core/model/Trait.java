/*
 * Holds a trait as a Realm object bound to the XML element "trait". The name maps to an element.
 * Description and attack are each stored as one newline-joined string but exchanged with XML as
 * repeated "text" and "attack" entries through list getter/setter pairs. updateKey builds the key
 * from an index, a parent string and the current name.
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.TraitRealmProxyInterface;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "trait")
public class Trait extends RealmObject implements TraitRealmProxyInterface {

    /**
     * The key has no XML annotation and is filled by a constructor or updateKey.
     */
    private String key;
    @Element private String name;
    private String description;
    private String attack;

    public Trait(
            String key,
            String name,
            String description,
            String attack
    ) {
        this.key = key;
        this.name = name;
        this.description = description;
        this.attack = attack;
    }

    public Trait() {
        this("", "", "", "");
    }

    /**
     * Used for traits with no attack, which is stored as "".
     */
    public Trait(String key, String name, String description) {
        this(key, name, description, "");
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getAttack() {
        return realmGet$attack();
    }

    public void setAttack(String attack) {
        realmSet$attack(attack);
    }

    /**
     * Builds the key from the name already set, so the name must be in place first: index 2,
     * parent "Fighter", name "Second Wind" gives "2:Fighter:Second Wind".
     */
    public final void updateKey(int index, String parent) {
        setKey(index + ":" + parent + ":" + getName());
    }

    @Override public String realmGet$key() {
        return key;
    }

    @Override public void realmSet$key(String key) {
        this.key = key;
    }

    @Override public String realmGet$name() {
        return name;
    }

    @Override public void realmSet$name(String name) {
        this.name = name;
    }

    @Override public String realmGet$description() {
        return description;
    }

    @Override public void realmSet$description(String description) {
        this.description = description;
    }

    @Override public String realmGet$attack() {
        return attack;
    }

    @Override public void realmSet$attack(String attack) {
        this.attack = attack;
    }

    @ElementList(entry = "text", inline = true, empty = true)
    public final List<String> getDescriptionWithList() {
        // Splits on \n, \r\n or \r into a fresh mutable list, so editing the list does not change
        // the description. An empty description yields one empty string.
        return CollectionsKt.toMutableList(StringsKt.lines(getDescription()));
    }

    @ElementList(entry = "text", inline = true, empty = true)
    public final void setDescriptionWithList(List<String> data) {
        // Joins the entries with "\n" and no prefix or postfix; the limit of -1 means no
        // truncation, so "..." is never added. For example, ["a","b"] is stored as "a\nb".
        setDescription(CollectionsKt.joinToString(data, "\n", "", "", -1, "...", null));
    }

    /**
     * required = false accepts a trait with no attack entries.
     */
    @ElementList(entry = "attack", inline = true, empty = true, required = false)
    public final List<String> getAttacksWithList() {
        return CollectionsKt.toMutableList(StringsKt.lines(getAttack()));
    }

    @ElementList(entry = "attack", inline = true, empty = true, required = false)
    public final void setAttacksWithList(List<String> data) {
        // An empty list joins to "", matching the default attack.
        setAttack(CollectionsKt.joinToString(data, "\n", "", "", -1, "...", null));
    }
}
