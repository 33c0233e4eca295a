/*
 * Realm-persisted class feature mapped from a "feature" XML element. It holds a name, an optional
 * proficiency, a description joined from "text" entries, an inline Modifier list and an optional
 * "optional" attribute. The feature's key comes from updateKey as parent:index:name. generateKeys
 * passes each modifier its position and this feature's name, so two features with the same name
 * hand their modifiers the same parent value. Getters and setters pass through the
 * realmGet$/realmSet$ accessors.
 */
package io.vokal.d20.core.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ClassFeatureRealmProxyInterface;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false makes Simple XML skip elements and attributes this class does not map instead of
 * failing.
 */
@Root(
        name = "feature",
        strict = false
)
public class ClassFeature extends RealmObject implements ClassFeatureRealmProxyInterface {
    @Element
    private String name;
    @Element(required = false)
    private String proficiency;
    /**
     * Has no annotation of its own; it is filled only through setDescriptionWithList.
     */
    private String description;
    @ElementList(
            inline = true,
            type = Modifier.class,
            required = false
    )
    private RealmList<Modifier> modifiers;
    /**
     * May be absent in XML; the default constructor sets it to "NO".
     */
    @Attribute(
            required = false
    )
    private String optional;
    private String key;

    public final void generateKeys() {
        Iterator<IndexedValue<Modifier>> iterator = CollectionsKt.withIndex(this.getModifiers()).iterator();

        while(iterator.hasNext()) {
            IndexedValue<Modifier> indexedValue = iterator.next();
            int index = indexedValue.getIndex();
            Modifier modifier = indexedValue.getValue();
            // Uses the name, not the key, so a modifier's key does not change when the feature is
            // re-keyed.
            modifier.updateKey(index, this.getName());
        }

    }

    @ElementList(empty = true, inline = true, entry = "text")
    public final List<String> getDescriptionWithList() {
        // Returns a new empty list on each call; the stored description is not split back into
        // entries.
        return CollectionsKt.mutableListOf(new String[0]);
    }

    @ElementList(
            entry = "text",
            inline = true,
            empty = true
    )
    public final void setDescriptionWithList(List<String> data) {
        // A null list throws before any joining happens.
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Joins with newlines and no limit, so "..." never appears. For example, ["Rest.",
        // "Regain."] becomes "Rest.\nRegain.", and an empty list becomes "".
        this.setDescription(CollectionsKt.joinToString(data, "\n", "", "", -1, "...", null));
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

    public String getDescription() {
        return this.realmGet$description();
    }

    public void setDescription(String description) {
        this.realmSet$description(description);
    }

    public RealmList<Modifier> getModifiers() {
        return this.realmGet$modifiers();
    }

    public void setModifiers(RealmList<Modifier> modifiers) {
        this.realmSet$modifiers(modifiers);
    }

    public String getOptional() {
        return this.realmGet$optional();
    }

    public void setOptional(String optional) {
        this.realmSet$optional(optional);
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

    public String realmGet$description() {
        return this.description;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public RealmList realmGet$modifiers() {
        return this.modifiers;
    }

    public void realmSet$modifiers(RealmList modifiers) {
        this.modifiers = modifiers;
    }

    public String realmGet$optional() {
        return this.optional;
    }

    public void realmSet$optional(String optional) {
        this.optional = optional;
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
    public ClassFeature(String key, String optional, String name, String proficiency, String description, RealmList<Modifier> modifiers) {
        super();
        this.key = key;
        this.optional = optional;
        this.name = name;
        this.proficiency = proficiency;
        this.description = description;
        this.modifiers = modifiers;
    }

    // The form new features are made with: only the key given (mask 62).
    public ClassFeature(String key) {
        // 62 is 2+4+8+16+32, so every bit but the key bit is set. The result has optional "NO",
        // name, proficiency and description "", and a new empty modifier list.
        this(key, null, null, null, null, null, 62, null);
    }

    public ClassFeature() {
        // Mask 63 also blanks the key to "".
        this(null, null, null, null, null, null, 63, null);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ClassFeature(String key, String optional, String name, String proficiency, String description, RealmList modifiers, int mask, DefaultConstructorMarker marker) {
        // For example, mask 34 (2+32) replaces only optional with "NO" and modifiers with a new
        // list, and keeps every other argument.
        this((mask & 1) != 0 ? "" : key,
                (mask & 2) != 0 ? "NO" : optional,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? "" : proficiency,
                (mask & 16) != 0 ? "" : description,
                (mask & 32) != 0 ? new RealmList() : modifiers);
    }

    public final void updateKey(int index, String parent) {
        // For example, parent "Wizard:1:2", index 3 and name "Arcane Recovery" give
        // "Wizard:1:2:3:Arcane Recovery".
        this.setKey(parent + ':' + index + ':' + this.getName());
    }
}
