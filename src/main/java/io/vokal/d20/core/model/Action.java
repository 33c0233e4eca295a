/*
 * Realm-persisted action record that is also mapped from an "action" XML element. Repeated "text"
 * and "attack" entries reach the list setters, which join them with newlines into the single
 * description and attack strings. The public getters and setters pass through the
 * realmGet$/realmSet$ accessors, while the constructors write the fields directly. updateKey
 * derives the key from a position, a parent and the name.
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.ActionRealmProxyInterface;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "action")
public class Action extends RealmObject implements ActionRealmProxyInterface {
    @Element
    private String name;
    private String description;
    private String attack;
    private String key;

    @ElementList(empty = true, entry = "text", inline = true)
    public final List<String> getDescriptionWithList() {
        return CollectionsKt.mutableListOf(new String[0]);
    }

    @ElementList(empty = true, entry = "text", inline = true)
    public final void setDescriptionWithList(List<String> data) {
        // Joins with newlines and no limit (-1), so "..." is never added. For example, ["Hit.",
        // "Push."] becomes "Hit.\nPush.", and an empty list becomes "".
        this.setDescription(CollectionsKt.joinToString(data, "\n", "", "", -1, "...", null));
    }

    @ElementList(empty = true, inline = true, required = false, entry = "attack")
    public final List<String> getAttacksWithList() {
        return CollectionsKt.mutableListOf(new String[0]);
    }

    @ElementList(empty = true, inline = true, required = false, entry = "attack")
    public final void setAttacksWithList(List<String> data) {
        // Same joining as the description, stored in attack; the attack list is optional in XML.
        this.setAttack(CollectionsKt.joinToString(data, "\n", "", "", -1, "...", null));
    }

    public final void updateKey(int index, String parent) {
        // Index comes first here. For example, index 2, parent "Goblin" and name "Bite" give
        // "2:Goblin:Bite".
        this.setKey(index + ":" + parent + ":" + this.getName());
    }

    public String getName() {
        return this.realmGet$name();
    }

    public void setName(String name) {

        this.realmSet$name(name);
    }

    public String getDescription() {
        return this.realmGet$description();
    }

    public void setDescription(String description) {

        this.realmSet$description(description);
    }

    public String getAttack() {
        return this.realmGet$attack();
    }

    public void setAttack(String attack) {

        this.realmSet$attack(attack);
    }

    public String getKey() {
        return this.realmGet$key();
    }

    public void setKey(String key) {

        this.realmSet$key(key);
    }

    /**
     * Assigns the fields directly rather than through realmSet$.
     */
    public Action(String key, String name, String description, String attack) {

        super();
        this.key = key;
        this.name = name;
        this.description = description;
        this.attack = attack;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public String realmGet$description() {
        return this.description;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public String realmGet$attack() {
        return this.attack;
    }

    public void realmSet$attack(String attack) {
        this.attack = attack;
    }

    public String realmGet$key() {
        return this.key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public Action() {
        // Mask 15 sets all four bits, so key, name, description and attack all start as "".
        this(null, null, null, null, 15, null);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Action(String key, String name, String description, String attack, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) blanks key and description and keeps the given name
        // and attack.
        this((mask & 1) != 0 ? "" : key,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : description,
                (mask & 8) != 0 ? "" : attack);
    }
}
