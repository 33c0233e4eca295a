/*
 * Realm-persisted background record mapped from a "background" XML element. It holds a name, an
 * optional proficiency and an inline list of Trait. The owned flag and the key are set only in
 * code. updateKey makes the key either the bare name or the player's key followed by the name.
 * generateKeys then passes the current key to every trait, so it must run after updateKey or the
 * traits take the old key, "" by default.
 */
package io.vokal.d20.core.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.BackgroundRealmProxyInterface;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "background")
public class Background extends RealmObject implements BackgroundRealmProxyInterface {
    @Element
    private String name;
    @Element(required = false)
    private String proficiency;
    @ElementList(inline = true, type = Trait.class, required = false)
    private RealmList<Trait> traits;
    /**
     * Not XML-mapped; defaults to false.
     */
    private boolean owned;
    /**
     * Not XML-mapped; built by one of the two updateKey overloads.
     */
    private String key;

    public final void generateKeys() {
        Iterator<IndexedValue<Trait>> iterator = CollectionsKt.withIndex(this.getTraits()).iterator();

        while(iterator.hasNext()) {
            IndexedValue<Trait> indexedValue = iterator.next();
            int index = indexedValue.getIndex();
            Trait trait = indexedValue.getValue();
            // Each trait gets its zero-based index and this background's current key.
            trait.updateKey(index, this.getKey());
        }

    }

    public String getName() {
        return this.realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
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

    public boolean getOwned() {
        return this.realmGet$owned();
    }

    public void setOwned(boolean owned) {
        this.realmSet$owned(owned);
    }

    public String getKey() {
        return this.realmGet$key();
    }

    public void setKey(String key) {
        this.realmSet$key(key);
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public String realmGet$proficiency() {
        return this.proficiency;
    }

    public void realmSet$proficiency(String proficiency) {
        this.proficiency = proficiency;
    }

    public RealmList realmGet$traits() {
        return this.traits;
    }

    public void realmSet$traits(RealmList traits) {
        this.traits = traits;
    }

    public boolean realmGet$owned() {
        return this.owned;
    }

    public void realmSet$owned(boolean owned) {
        this.owned = owned;
    }

    public String realmGet$key() {
        return this.key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    /**
     * Assigns the fields directly rather than through realmSet$.
     */
    public Background(String key, boolean owned, String name, String proficiency, RealmList<Trait> traits) {
        super();
        this.key = key;
        this.owned = owned;
        this.name = name;
        this.proficiency = proficiency;
        this.traits = traits;
    }

    public Background() {
        // Mask 31 sets all five bits: key "", owned false, name "", proficiency "" and a new empty
        // trait list.
        this(null, false, null, null, null, 31, null);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Background(String key, boolean owned, String name, String proficiency, RealmList traits, int mask, DefaultConstructorMarker marker) {
        // For example, mask 16 keeps every given value except traits, which become a new empty
        // RealmList.
        this((mask & 1) != 0 ? "" : key,
                (mask & 2) != 0 ? false : owned,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? "" : proficiency,
                (mask & 16) != 0 ? new RealmList() : traits);
    }

    public final void updateKey() {
        // String.valueOf turns a null name into the text "null" rather than throwing.
        this.setKey(String.valueOf(this.getName()));
    }

    public final void updateKey(Player parent) {
        // For example, player key "p1" and name "Acolyte" give "p1:Acolyte".
        this.setKey(parent.getKey() + ':' + this.getName());
    }
}
