package io.vokal.d20.core.model;

import c.f.a.c_2;
import c.f.b.j;
import c.h.d_2;
import c.h.f;
import c.i_2;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Helpers that copy Realm objects during a schema migration, working on DynamicRealm objects so
 * they run against the schema being migrated rather than the model classes.
 */
public final class MigrationHelpersKt {
    /**
     * Creates an owned copy of a Background under primary key "key:name", then copies each of its
     * traits under that same key. For key "u1" and name "Sage", the new key is "u1:Sage" and each
     * trait key becomes "u1:Sage:traitName". Creating a second copy with the same key and name
     * collides on the primary key.
     */
    public static final DynamicRealmObject cloneBackground(DynamicRealm $receiver, String key, DynamicRealmObject original) {
        j.b($receiver, "$receiver");
        j.b(key, "key");
        j.b(original, "original");
        String str = key + ":" + original.getString("name");
        DynamicRealmObject newBg = $receiver.createObject("Background", str);
        newBg.a("owned", true);
        newBg.a("name", original.getString("name"));
        newBg.a("proficiency", original.getString("proficiency"));
        i_2 unit = i_2.a;
        RealmList<DynamicRealmObject> from = original.getList("traits");
        j.a(from, "original.getList(\"traits\")");
        RealmList into = newBg.getList("traits");
        j.a(into, "newBg.getList(\"traits\")");
        // The range is half-open, so for a list of 3 it runs i = 0, 1, 2. For an empty list, i
        // starts above last and the loop body never runs.
        d_2 range = f.b(0, from.size());
        int i = range.a();
        int last = range.b();
        if (i <= last) {
            while (true) {
                DynamicRealmObject trait = from.b(i);
                j.a(trait, "from[i]");
                // Trait keys are prefixed with the new background's key, so traits of different
                // owners with the same name get distinct primary keys.
                into.a((RealmObject) cloneTrait($receiver, str, trait));
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        j.a(newBg, "newBg");
        return newBg;
    }

    /**
     * Appends transform(index, item) for each element of from onto into, keeping order. The
     * transform decides whether the item is copied or reused.
     */
    public static final void cloneInto(DynamicRealm $receiver, RealmList<DynamicRealmObject> from, RealmList<DynamicRealmObject> into, c_2<? super Integer, ? super DynamicRealmObject, DynamicRealmObject> transform) {
        j.b($receiver, "$receiver");
        j.b(from, "from");
        j.b(into, "into");
        j.b(transform, "transform");
        d_2 range = f.b(0, from.size());
        int i = range.a();
        int last = range.b();
        if (i <= last) {
            while (true) {
                into.a((RealmObject) transform.invoke(Integer.valueOf(i), from.b(i)));
                if (i != last) {
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * The new Modifier's key is "keyPrefix:name". Two modifiers with the same name under one
     * prefix produce the same primary key.
     */
    public static final DynamicRealmObject cloneModifier(DynamicRealm $receiver, String keyPrefix, DynamicRealmObject original) {
        j.b($receiver, "$receiver");
        j.b(keyPrefix, "keyPrefix");
        j.b(original, "original");
        DynamicRealmObject newMod = $receiver.createObject("Modifier", keyPrefix + ":" + original.getString("name"));
        newMod.a("name", original.getString("name"));
        newMod.a("category", original.getString("category"));
        i_2 unit = i_2.a;
        j.a(newMod, "createObject(\"Modifier\",\u2026String(\"category\"))\n    }");
        return newMod;
    }

    /**
     * Like cloneBackground, but also copies size, speed, ability and modifiers. Traits and
     * modifiers both use the race key "key:name" as their prefix.
     */
    public static final DynamicRealmObject cloneRace(DynamicRealm $receiver, String key, DynamicRealmObject original) {
        j.b($receiver, "$receiver");
        j.b(key, "key");
        j.b(original, "original");
        String str = key + ":" + original.getString("name");
        DynamicRealmObject newRace = $receiver.createObject("Race", str);
        newRace.a("owned", true);
        newRace.a("name", original.getString("name"));
        newRace.a("size", original.getString("size"));
        newRace.a("speed", original.b("speed"));
        newRace.a("ability", original.getString("ability"));
        newRace.a("proficiency", original.getString("proficiency"));
        i_2 unit = i_2.a;
        RealmList<DynamicRealmObject> fromTraits = original.getList("traits");
        j.a(fromTraits, "original.getList(\"traits\")");
        RealmList intoTraits = newRace.getList("traits");
        j.a(intoTraits, "newRace.getList(\"traits\")");
        d_2 range = f.b(0, fromTraits.size());
        int i = range.a();
        int last = range.b();
        if (i <= last) {
            while (true) {
                DynamicRealmObject trait = fromTraits.b(i);
                j.a(trait, "from[i]");
                intoTraits.a((RealmObject) cloneTrait($receiver, str, trait));
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        // Modifiers are copied after traits. They go into a separate table, so the shared prefix
        // does not make their keys collide with trait keys.
        RealmList<DynamicRealmObject> fromMods = original.getList("modifiers");
        j.a(fromMods, "original.getList(\"modifiers\")");
        RealmList intoMods = newRace.getList("modifiers");
        j.a(intoMods, "newRace.getList(\"modifiers\")");
        d_2 range2 = f.b(0, fromMods.size());
        int i2 = range2.a();
        int last2 = range2.b();
        if (i2 <= last2) {
            while (true) {
                DynamicRealmObject mod = fromMods.b(i2);
                j.a(mod, "from[i]");
                intoMods.a((RealmObject) cloneModifier($receiver, str, mod));
                if (i2 == last2) {
                    break;
                }
                i2++;
            }
        }
        j.a(newRace, "newRace");
        return newRace;
    }

    public static final DynamicRealmObject cloneTrait(DynamicRealm $receiver, String keyPrefix, DynamicRealmObject original) {
        j.b($receiver, "$receiver");
        j.b(keyPrefix, "keyPrefix");
        j.b(original, "original");
        DynamicRealmObject newTrait = $receiver.createObject("Trait", keyPrefix + ":" + original.getString("name"));
        newTrait.a("name", original.getString("name"));
        newTrait.a("description", original.getString("description"));
        i_2 unit = i_2.a;
        j.a(newTrait, "createObject(\"Trait\", ne\u2026ing(\"description\"))\n    }");
        return newTrait;
    }
}
