/*
 * Holds a Realm-stored modifier that Simple XML reads from a <modifier> element: the optional
 * category attribute, and the element's text as the name. Getters and setters pass through the
 * realmGet$/realmSet$ accessors, and the public setters reject null. The key is not read from XML;
 * updateKey builds it from a parent and a position, and value() derives a number from the name.
 */
package io.vokal.d20.core.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.realm.RealmObject;
import io.realm.ModifierRealmProxyInterface;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "modifier")
public class Modifier extends RealmObject implements ModifierRealmProxyInterface {
    /**
     * Has no XML annotation, so parsing leaves it at the no-arg constructor's empty string until
     * updateKey or setKey assigns it.
     */
    private String key;

    @Attribute(name = "category", required = false) private String category;

    @Text private String name;

    public Modifier() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments are replaced by "" in the
        // constructor below; the nulls passed here are never stored.
        this(null, null, null, 7, null);
    }

    public Modifier(String key, String category, String name) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(name, "name");
        this.key = key;
        this.category = category;
        this.name = name;
    }

    public /* synthetic */ Modifier(String key, String category, String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? "" : category, (mask & 4) != 0 ? "" : name);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        realmSet$key(key);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        Intrinsics.checkNotNullParameter(category, "<set-?>");
        realmSet$category(category);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        realmSet$name(name);
    }

    /**
     * Reads the bonus from the last space-separated word of the name, taking the text after the
     * first '+'. For "Strength +2" this returns 2, and for "+a" it returns 0, as it does when the
     * last word has no '+' (get(1) is then out of range). An empty name yields a one-element list,
     * so words.size() - 1 is 0.
     */
    public final int value() {
        // A trailing space makes the last word empty: "Strength +2 " splits into "Strength", "+2"
        // and "", so get(1) below is out of range and the result is 0.
        List<String> words = StringsKt.split(getName(), new String[]{" "}, false, 0);
        String lastWord = words.get(words.size() - 1);
        try {
            return Integer.parseInt(StringsKt.split(lastWord, new String[]{"+"}, false, 0).get(1));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Joins parent, position and name with colons, e.g. parent "Elf", position 0 and name
     * "Dexterity +2" give "Elf:0:Dexterity +2"; the position keeps same-named modifiers under one
     * parent apart.
     */
    public final void updateKey(int position, String parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        setKey(parent + ":" + position + ":" + getName());
    }

    public String realmGet$key() {
        return this.key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public String realmGet$category() {
        return this.category;
    }

    public void realmSet$category(String category) {
        this.category = category;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
