/*
 * Realm-persisted record for one level, mapped from an "autolevel" XML element. It holds a level
 * attribute, optional slots and an inline list of ClassFeature. The level's own key comes from
 * updateKey as parent:index:level. generateKeys keys each feature from its position and a given
 * parent, then has each feature key its modifiers. Getters and setters pass through the
 * realmGet$/realmSet$ accessors.
 */
package io.vokal.d20.core.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.AutoLevelRealmProxyInterface;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "autolevel")
public class AutoLevel extends RealmObject implements AutoLevelRealmProxyInterface {
    @Attribute
    private String level;
    @Element(required = false)
    private String slots;
    @ElementList(inline = true, type = ClassFeature.class, required = false)
    private RealmList<ClassFeature> features;
    private String key;

    public final void generateKeys(String parent) {
        // withIndex yields zero-based positions in list order, so reordering features changes
        // their keys.
        Iterator<IndexedValue<ClassFeature>> iterator = CollectionsKt.withIndex(this.getFeatures()).iterator();

        while(iterator.hasNext()) {
            IndexedValue<ClassFeature> indexedValue = iterator.next();
            int index = indexedValue.getIndex();
            ClassFeature feature = indexedValue.getValue();
            // For example, parent "Fighter:0:1" and a feature "Second Wind" at index 0 give
            // "Fighter:0:1:0:Second Wind".
            feature.updateKey(index, parent);
            // The feature keys its modifiers from its name, not from the key just set.
            feature.generateKeys();
        }

    }

    public String getLevel() {
        return this.realmGet$level();
    }

    public void setLevel(String level) {
        this.realmSet$level(level);
    }

    public String getSlots() {
        return this.realmGet$slots();
    }

    public void setSlots(String slots) {
        this.realmSet$slots(slots);
    }

    public RealmList<ClassFeature> getFeatures() {
        return this.realmGet$features();
    }

    public void setFeatures(RealmList<ClassFeature> features) {
        this.realmSet$features(features);
    }

    public String getKey() {
        return this.realmGet$key();
    }

    public void setKey(String key) {
        this.realmSet$key(key);
    }

    public String realmGet$level() {
        return this.level;
    }

    public void realmSet$level(String level) {
        this.level = level;
    }

    public String realmGet$slots() {
        return this.slots;
    }

    public void realmSet$slots(String slots) {
        this.slots = slots;
    }

    public RealmList realmGet$features() {
        return this.features;
    }

    public void realmSet$features(RealmList features) {
        this.features = features;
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
    public AutoLevel(String key, String level, String slots, RealmList<ClassFeature> features) {
        super();
        this.key = key;
        this.level = level;
        this.slots = slots;
        this.features = features;
    }

    public AutoLevel() {
        // Mask 15 gives key "", level "NO", slots "" and a new empty feature list, so generateKeys
        // has a list to walk.
        this(null, null, null, null, 15, null);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public AutoLevel(String key, String level, String slots, RealmList features, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : key,
                (mask & 2) != 0 ? "NO" : level,
                (mask & 4) != 0 ? "" : slots,
                (mask & 8) != 0 ? new RealmList() : features);
    }

    public final void updateKey(int index, String parent) {
        // For example, parent "Fighter", index 2 and level "3" give "Fighter:2:3".
        this.setKey(parent + ':' + index + ':' + this.getLevel());
    }
}
