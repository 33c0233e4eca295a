package io.vokal.d20.core.model;

import c.f.b.g;
import c.f.b.j;
import c.k.f;

import io.realm.RealmObject;
import io.realm.ModifierRealmProxyInterface;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * XML <modifier> element; its text content is the name, and category is an optional attribute.
 */
@Root(name = "modifier")
public class Modifier extends RealmObject implements ModifierRealmProxyInterface {
    private String key;

    @Attribute(name = "category", required = false) private String category;

    @Text private String name;

    public Modifier() {
        // Bitmask 7 selects the defaults for all three arguments, so each field starts as "".
        this(null, null, null, 7, null);
    }

    public Modifier(String key, String category, String name) {
        j.b(key, "key");
        j.b(category, "category");
        j.b(name, "name");
        this.key = key;
        this.category = category;
        this.name = name;
    }

    public /* synthetic */ Modifier(String str, String str2, String str3, int i, g gVar) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String str) {
        j.b(str, "<set-?>");
        realmSet$key(str);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String str) {
        j.b(str, "<set-?>");
        realmSet$category(str);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String str) {
        j.b(str, "<set-?>");
        realmSet$name(str);
    }

    /**
     * Reads the bonus from the last space-separated word of the name, taking the text after the
     * first '+'. For "Strength +2" this returns 2, and for "+a" it returns 0, as it does when the
     * last word has no '+' (get(1) is then out of range). An empty name yields a one-element list,
     * so st.size() - 1 is 0.
     */
    public final int value() {
        List st = f.b(getName(), new String[]{" "}, false, 0, 6, null);
        String lastWord = (String) st.get(st.size() - 1);
        try {
            return Integer.parseInt((String) f.b(lastWord, new String[]{"+"}, false, 0, 6, null).get(1));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Includes the list position in the key, so two modifiers with the same name under one parent
     * still get distinct keys. For example, parent "u1:Elf", position 0 and name "Dex +2" give
     * "u1:Elf:0:Dex +2".
     */
    public final void updateKey(int position, String parent) {
        j.b(parent, "parent");
        setKey(parent + ":" + position + ":" + getName());
    }

    public String realmGet$key() {
        return this.key;
    }

    public void realmSet$key(String str) {
        this.key = str;
    }

    public String realmGet$category() {
        return this.category;
    }

    public void realmSet$category(String str) {
        this.category = str;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String str) {
        this.name = str;
    }
}
