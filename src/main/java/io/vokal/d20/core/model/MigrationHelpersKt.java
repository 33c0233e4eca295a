/*
 * Copies backgrounds and races, with their traits and modifiers, as new Realm objects through the
 * dynamic API, reading and writing each field by its string name rather than through model
 * classes. cloneBackground and cloneRace create the parent under the key "key:name", mark it owned
 * and copy its scalar fields. They then walk each child list and append a copy made by cloneTrait
 * or cloneModifier, passing the new parent key as the child's prefix. Keys therefore nest: key
 * "u", race "Elf" and trait "Darkvision" give "u:Elf:Darkvision". cloneInto is the same index
 * loop, with the per-element copy supplied by the caller.
 */
package io.vokal.d20.core.model;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;

public final class MigrationHelpersKt {
    /**
     * Builds an owned copy of a Background record. The new primary key is the caller's key, a
     * colon and the original name, so copying the same background twice under one key produces the
     * same primary key, which Realm refuses in createObject.
     */
    public static final DynamicRealmObject cloneBackground(DynamicRealm $receiver, String key, DynamicRealmObject original) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(original, "original");
        String newKey = key + ":" + original.getString("name");
        DynamicRealmObject newBg = $receiver.createObject("Background", newKey);
        newBg.set("owned", true);
        newBg.set("name", original.getString("name"));
        newBg.set("proficiency", original.getString("proficiency"));
        RealmList<DynamicRealmObject> from = original.getList("traits");
        Intrinsics.checkNotNullExpressionValue(from, "original.getList(\"traits\")");
        RealmList<DynamicRealmObject> into = newBg.getList("traits");
        Intrinsics.checkNotNullExpressionValue(into, "newBg.getList(\"traits\")");
        // until(0, size) yields 0..size-1; for an empty traits list last is -1, the i <= last test
        // fails and no trait is copied.
        IntRange range = RangesKt.until(0, from.size());
        int i = range.getFirst();
        int last = range.getLast();
        if (i <= last) {
            while (true) {
                DynamicRealmObject trait = from.get(i);
                Intrinsics.checkNotNullExpressionValue(trait, "from[i]");
                // Each trait copy is keyed under newKey rather than the caller's key, giving
                // "key:background:trait", so it is a separate object from the original trait,
                // which stays in the original background's list.
                into.add(cloneTrait($receiver, newKey, trait));
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        Intrinsics.checkNotNullExpressionValue(newBg, "newBg");
        return newBg;
    }

    /**
     * Appends transform(index, element) for every element of from to the end of into, in order,
     * keeping what into already holds; the index is the element's position in from, starting at 0.
     * An empty from adds nothing.
     */
    public static final void cloneInto(DynamicRealm $receiver, RealmList<DynamicRealmObject> from, RealmList<DynamicRealmObject> into, Function2<? super Integer, ? super DynamicRealmObject, DynamicRealmObject> transform) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(into, "into");
        Intrinsics.checkNotNullParameter(transform, "transform");
        IntRange range = RangesKt.until(0, from.size());
        int i = range.getFirst();
        int last = range.getLast();
        if (i <= last) {
            while (true) {
                into.add(transform.invoke(Integer.valueOf(i), from.get(i)));
                if (i != last) {
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Copies only name and category into a new Modifier whose key is keyPrefix, a colon and the
     * name, so two modifiers with the same name under one prefix get the same key.
     */
    public static final DynamicRealmObject cloneModifier(DynamicRealm $receiver, String keyPrefix, DynamicRealmObject original) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(keyPrefix, "keyPrefix");
        Intrinsics.checkNotNullParameter(original, "original");
        DynamicRealmObject newMod = $receiver.createObject("Modifier", keyPrefix + ":" + original.getString("name"));
        newMod.set("name", original.getString("name"));
        newMod.set("category", original.getString("category"));
        Intrinsics.checkNotNullExpressionValue(newMod, "createObject(\"Modifier\",\u2026String(\"category\"))\n    }");
        return newMod;
    }

    /**
     * Copies a race the same way cloneBackground copies a background, with size, ability and
     * proficiency as strings and speed read and written as an int.
     */
    public static final DynamicRealmObject cloneRace(DynamicRealm $receiver, String key, DynamicRealmObject original) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(original, "original");
        String newKey = key + ":" + original.getString("name");
        DynamicRealmObject newRace = $receiver.createObject("Race", newKey);
        newRace.set("owned", true);
        newRace.set("name", original.getString("name"));
        newRace.set("size", original.getString("size"));
        newRace.set("speed", original.getInt("speed"));
        newRace.set("ability", original.getString("ability"));
        newRace.set("proficiency", original.getString("proficiency"));
        RealmList<DynamicRealmObject> fromTraits = original.getList("traits");
        Intrinsics.checkNotNullExpressionValue(fromTraits, "original.getList(\"traits\")");
        RealmList<DynamicRealmObject> intoTraits = newRace.getList("traits");
        Intrinsics.checkNotNullExpressionValue(intoTraits, "newRace.getList(\"traits\")");
        IntRange range = RangesKt.until(0, fromTraits.size());
        int i = range.getFirst();
        int last = range.getLast();
        if (i <= last) {
            while (true) {
                DynamicRealmObject trait = fromTraits.get(i);
                Intrinsics.checkNotNullExpressionValue(trait, "from[i]");
                intoTraits.add(cloneTrait($receiver, newKey, trait));
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        // Modifiers are copied after traits, with their own counter and range, under the same
        // newKey prefix; a trait and a modifier sharing a name both get "key:race:name" but are
        // different object types.
        RealmList<DynamicRealmObject> fromMods = original.getList("modifiers");
        Intrinsics.checkNotNullExpressionValue(fromMods, "original.getList(\"modifiers\")");
        RealmList<DynamicRealmObject> intoMods = newRace.getList("modifiers");
        Intrinsics.checkNotNullExpressionValue(intoMods, "newRace.getList(\"modifiers\")");
        IntRange modRange = RangesKt.until(0, fromMods.size());
        int j = modRange.getFirst();
        int lastMod = modRange.getLast();
        if (j <= lastMod) {
            while (true) {
                DynamicRealmObject mod = fromMods.get(j);
                Intrinsics.checkNotNullExpressionValue(mod, "from[i]");
                intoMods.add(cloneModifier($receiver, newKey, mod));
                if (j == lastMod) {
                    break;
                }
                j++;
            }
        }
        Intrinsics.checkNotNullExpressionValue(newRace, "newRace");
        return newRace;
    }

    /**
     * Copies name and description into a new Trait keyed keyPrefix:name; the callers above pass
     * the new parent's key as keyPrefix.
     */
    public static final DynamicRealmObject cloneTrait(DynamicRealm $receiver, String keyPrefix, DynamicRealmObject original) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(keyPrefix, "keyPrefix");
        Intrinsics.checkNotNullParameter(original, "original");
        DynamicRealmObject newTrait = $receiver.createObject("Trait", keyPrefix + ":" + original.getString("name"));
        newTrait.set("name", original.getString("name"));
        newTrait.set("description", original.getString("description"));
        Intrinsics.checkNotNullExpressionValue(newTrait, "createObject(\"Trait\", ne\u2026ing(\"description\"))\n    }");
        return newTrait;
    }
}
