/*
 * Upgrades a Realm database's schema and data one version at a time, as the RealmMigration that
 * Realm calls with the stored version and the target version. migrate runs one if-block per
 * version in ascending order. Each block changes the schema or rewrites rows, then increments the
 * local version so the next block matches. A file several versions behind therefore passes through
 * every step between in a single call. Blocks from version 18 on also require the version to be no
 * greater than targetVersion, and the nested Companion hands the shared log tag to the anonymous
 * transform functions.
 */
package io.vokal.d20.core.model;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class D20Migration implements RealmMigration {
    /**
     * Shared log tag. It is read directly by migrate and through Companion.getTAG from inside the
     * anonymous transform functions. It is static and not final, so any assignment elsewhere
     * changes every later log line.
     */
    static String TAG = "d20Migration";

    /**
     * Single Companion instance, built through the marker constructor with null, which only
     * delegates to the private constructor.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public void migrate(DynamicRealm realm, long version, long targetVersion) {
        RealmSchema schema =  realm.getSchema();

        // Blocks 1 to 17 check only the current version and never compare it with targetVersion.
        // Any file below 18 therefore always runs every one of them.
        if (version == 1L) {
            Log.i(TAG, "Version " + version);
            RealmObjectSchema currency = schema.create("Currency");
            currency.addField("cp", Integer.TYPE).addField("sp", Integer.TYPE).addField("gp", Integer.TYPE).addField("ep", Integer.TYPE).addField("pp", Integer.TYPE);
            // Adds a money link on Player. The transform then gives every existing player its own
            // new Currency row, so that no player is left without a money object.
            schema.get("Player").addRealmObjectField("money", currency).transform(new RealmObjectSchema.Function() {
                public final void apply(DynamicRealmObject obj) {
                    obj.set("money", realm.createObject("Currency"));
                }
            });
            // Every block ends by advancing the cursor. Without this, the next block's equality
            // check would fail and all later steps would be skipped.
            ++version;
        }

        if (version == 2L) {
            Log.i(TAG, "Version " + version);
            // Adds the custom flag only. Existing rows receive their values in the separate step
            // at version 3.
            schema.get("RItem").addField("custom", Boolean.TYPE);
            ++version;
        }

        if (version == 3L) {
            Log.i(TAG, "Version " + version);
            schema.get("RItem").transform(new RealmObjectSchema.Function() {
                public final void apply(DynamicRealmObject obj) {
                    // Explicitly marks every item that already exists as not custom.
                    obj.set("custom", Boolean.valueOf(false));
                }
            });
            ++version;
        }

        if (version == 4L) {
            Log.i(TAG, "Version " + version);
            // Ref.IntRef is a mutable box. It lets the anonymous Function increment a counter,
            // because a captured local variable must be effectively final.
            Ref.IntRef counter = new Ref.IntRef();
            counter.element = 0;
            // Each existing trait gets a key of the form counter:nanoTime:name. Example: the first
            // trait named Darkvision becomes "0:<nanos>:Darkvision" and the next one starts with
            // "1:". The counter keeps keys distinct even when the name and the clock reading
            // repeat.
            schema.get("RTrait").addField("key", String.class).transform(new RealmObjectSchema.Function() {
                public final void apply(DynamicRealmObject obj) {
                    Log.i(D20Migration.Companion.getTAG(), counter.element + ":" + System.nanoTime() + ":" + obj.getString("name"));
                    obj.set("key", counter.element + ":" + System.nanoTime() + ":" + obj.getString("name"));
                    ++counter.element;
                }
            });
            // Any old primary key is dropped and the new key is only indexed here. Version 5 makes
            // the key non-null and promotes it to the primary key after every row holds a value.
            schema.get("RTrait").removePrimaryKey().addIndex("key");
            ++version;
        }

        if (version == 5L) {
            Log.i(TAG, "Version " + version);
            // Trait identity moves from name to key, so name may now be null.
            schema.get("RTrait").setNullable("key", false).setNullable("name", true).addPrimaryKey("key");
            ++version;
        }

        if (version == 6L) {
            Log.i(TAG, "Version " + version);

            // Rewrites the key of every trait reached through a race's traits list as
            // position:raceName:traitName. Example: the second trait "Darkvision" of race "Dwarf"
            // becomes "1:Dwarf:Darkvision". A trait listed twice keeps the last key written, and a
            // trait in no race list keeps its version 4 key.
            RealmResults<DynamicRealmObject> races = realm.where("RRace").findAll();
            for(int i = 0; i < races.size(); i++) {
                DynamicRealmObject race = races.get(i);

                RealmList<DynamicRealmObject> traits = race.getList("traits");
                for(int j = 0; j < traits.size(); j++) {
                    DynamicRealmObject trait = traits.get(j);

                    trait.set("key", j + ":" + race.getString("name") + ":" + trait.getString("name"));
                }
            }

            ++version;
        }

        if (version == 7L) {
            Log.i(TAG, "Version " + version);

            // Uses the same key scheme for traits listed under backgrounds. It runs after the race
            // pass, so a trait found in both kinds of list ends with its background-based key.
            RealmResults<DynamicRealmObject> backgrounds = realm.where("RBackground").findAll();
            for(int i = 0; i < backgrounds.size(); i++) {
                DynamicRealmObject background = backgrounds.get(i);

                RealmList<DynamicRealmObject> traits = background.getList("traits");
                for(int j = 0; j < traits.size(); j++) {
                    DynamicRealmObject trait = traits.get(j);

                    trait.set("key", j + ":" + background.getString("name") + ":" + trait.getString("name"));
                }
            }

            ++version;
        }

        if (version == 8L) {
            Log.i(TAG, "Version " + version);
            // name becomes Player's primary key. It is indexed and made non-null first, because a
            // primary key field here must be non-null. Version 25 later replaces this key.
            schema.get("Player").addIndex("name").setNullable("name", false).addPrimaryKey("name");
            ++version;
        }

        if (version == 9L) {
            Log.i(TAG, "Version " + version);
            RealmObjectSchema slots = schema.get("SpellSlot");
            // SpellSlot is created only when it is absent, so this step works whether or not the
            // class already exists.
            if(slots == null) {
                slots = schema.create("SpellSlot").addField("available", Integer.TYPE);
            }
            RealmObjectSchema player = schema.get("Player");
            // The hasField guard lets this step run on a schema that already has the list.
            // Existing players start with an empty slot list.
            if (!player.hasField("spellSlots")) {
                player.addRealmListField("spellSlots", slots).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setList("spellSlots", new RealmList());
                    }
                });
            }
            ++version;
        }

        if (version == 10L) {
            Log.i(TAG, "Version " + version);
            // Only logs and advances. No schema change belongs to this version.
            ++version;
        }

        if (version == 11L) {
            Log.i(TAG, "Version " + version);
            // Creates Note with title and description, and gives every existing player an empty
            // notes list.
            RealmObjectSchema notes = schema.create("Note");
            notes.addField("title", String.class).addField("description", String.class);
            schema.get("Player").addRealmListField("notes", notes).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setList("notes", new RealmList());
                }
            });
            ++version;
        }

        if (version == 12L) {
            Log.i(TAG, "Version " + version);
            // Note gets a key field, filled for each existing note as the version 4 trait keys are
            // so that no two notes share one, then changed in place by the following calls,
            // mirroring the pattern used for other keyed classes.
            Ref.IntRef counter = new Ref.IntRef();
            schema.get("Note").addField("key", String.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // The post-increment on counter.element makes keys "0:<nanos>:title",
                    // "1:<nanos>:title", and so on. The chained calls then index the key, make it
                    // non-null and make it primary, after every note already holds a value.
                    obj.set("key", counter.element++ + ":" + System.nanoTime() + ":" + obj.getString("title"));
                }
            }).addIndex("key").setNullable("key", false).addPrimaryKey("key");

            // MultiClass pairs a link to RClass with a level. It must exist before the Player
            // transform below can fill the new classes list.
            RealmObjectSchema cls = schema.create("MultiClass");
            cls.addRealmObjectField("cls", schema.get("RClass"));
            cls.addField("level", Integer.TYPE);
            schema.get("Player").addRealmListField("classes", cls).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // Copies each player's single cls link and level into a one-entry classes
                    // list. This must happen before version 14 removes cls and level from Player,
                    // or that data would be gone.
                    obj.setList("classes", new RealmList());

                    DynamicRealmObject multiClass = realm.createObject("MultiClass");
                    multiClass.setObject("cls", obj.getObject("cls"));
                    multiClass.setInt("level", obj.getInt("level"));
                    obj.getList("classes").add(multiClass);
                }
            });

            ++version;
        }

        if (version == 13L) {
            Log.i(TAG, "Version " + version);
            // Only logs and advances.
            ++version;
        }

        if (version == 14L) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema player = schema.get("Player");
            // Drops the single-class fields whose values the version 12 step copied into classes.
            player.removeField("cls").removeField("level");
            ++version;
        }

        if (version == 15L) {
            Log.i(TAG, "Version " + version);
            RealmObjectSchema player = schema.get("Player");
            // Same removal behind a hasField guard, so a schema without cls passes through without
            // error.
            if(player.hasField("cls")) {
                player.removeField("cls").removeField("level");
            }
            ++version;
        }

        if (version == 16L) {
            Log.i(TAG, "Version " + version);
            RealmObjectSchema item = schema.get("RItem");
            // The quantity field is added only when absent, and every existing item starts at 0.
            if(!item.hasField("quantity")) {
                item.addField("quantity", Integer.TYPE).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("quantity", Integer.valueOf(0));
                    }
                });
            }
            ++version;
        }

        if (version == 17L) {
            Log.i(TAG, "Version " + version);

            // Each class is renamed before its new name is looked up, because schema.get with the
            // new name only finds the class after rename. An index is then added on its name or
            // key field.
            schema.rename("RItem", "Item");
            schema.get("Item").addIndex("name");

            schema.rename("RClass", "PlayerClass");
            schema.get("PlayerClass").addIndex("name");

            schema.rename("RAutoLevel", "AutoLevel");
            schema.get("AutoLevel").addIndex("key");

            schema.rename("RClassFeature", "ClassFeature");
            schema.get("ClassFeature").addIndex("key");

            schema.rename("RModifier", "Modifier");
            schema.get("Modifier").addIndex("key");

            schema.rename("RBackground", "Background");
            schema.get("Background").addIndex("name");

            schema.rename("RTrait", "Trait");
            schema.get("Trait").addIndex("key");

            schema.rename("RSkill", "Skill");
            RealmObjectSchema skill = schema.get("Skill");
            // If no Skill class exists after the rename, the migration throws here. The version is
            // never advanced, and the Race and Spell renames in the else branch do not run.
            if (skill == null) {
                throw new IllegalArgumentException("Required value was null.");
            } else {
                schema.rename("RRace", "Race");
                schema.get("Race").addIndex("name");

                schema.rename("RSpell", "Spell");
                schema.get("Spell").addIndex("name");
                ++version;
            }
        }

        // From here on, each block also requires version <= targetVersion. Steps beyond the
        // requested target are skipped, while the cursor still advances through the steps that
        // run.
        if (version == 18L && version <= targetVersion) {
            Log.i(TAG, "Version " + version + " is current. Do nothing");
            // Only logs that 18 is current and advances to 19.
            ++version;
        }

        if (version == 19L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema slot = schema.get("SpellSlot");
            RealmObjectSchema player = schema.get("Player");
            // Adds the multiClassSpellSlots list, linked to SpellSlot, with an empty list for
            // every player. The guard makes it a no-op when the field exists.
            if(!player.hasField("multiClassSpellSlots")) {
                player.addRealmListField("multiClassSpellSlots", slot).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setList("multiClassSpellSlots", new RealmList());
                    }
                });
            }

            ++version;
        }

        if (version == 20L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);
            RealmObjectSchema slot = schema.get("SpellSlot");
            RealmObjectSchema player = schema.get("Player");
            // Same guarded addition as version 19, so a file that reaches 20 without the list
            // still gets it.
            if(!player.hasField("multiClassSpellSlots")) {
                player.addRealmListField("multiClassSpellSlots", slot).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setList("multiClassSpellSlots", new RealmList());
                    }
                });
            }
            ++version;
        }

        if (version == 21L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema item = schema.get("Item");
            // Adds equipped only when missing. The value of existing rows is not set here.
            if(!item.hasField("equipped")) {
                item.addField("equipped", String.class);
            }
            ++version;
        }

        if (version == 22L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);
            // Logs the Item field count before the equipped field is removed, for diagnosis.
            Log.i(TAG, "Field count: " + schema.get("Item").getFieldNames().size());

            RealmObjectSchema item = schema.get("Item");
            // Removes equipped only if present, so a schema without it passes through.
            if(item.hasField("equipped")) {
                item.removeField("equipped");
            }
            ++version;
        }

        if (version == 23L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);
            RealmObjectSchema item = schema.get("Item");
            // Adds equipped back if it is missing and fills every existing item with an empty
            // string. Rows created by version 21 keep whatever value they had.
            if(!item.hasField("equipped")) {
                item.addField("equipped", String.class);
                item.transform(new RealmObjectSchema.Function() {
                    public final void apply(DynamicRealmObject obj) {
                        obj.set("equipped", "");
                    }
                });
            }

            ++version;
        }

        if (version == 24L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            // HitDice is created with name and available only when absent. A newly added hitDice
            // list starts empty for every player.
            RealmObjectSchema hitDice = schema.get("HitDice");
            if(hitDice == null) {
                Log.i(TAG, "hitDice == null");
                hitDice = schema.create("HitDice");
                hitDice.addField("name", String.class);
                hitDice.addField("available", Integer.TYPE);
            }

            RealmObjectSchema player = schema.get("Player");
            if(!player.hasField("hitDice")) {
                Log.i(TAG, "No Hit Dice");
                player.addRealmListField("hitDice", hitDice);
                player.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setList("hitDice", new RealmList());
                    }
                });
            }

            RealmObjectSchema item = schema.get("Item");
            // Repeats the version 23 and version 19 guards. A file arriving here without equipped
            // or multiClassSpellSlots gets them, and a complete schema changes nothing.
            if(!item.hasField("equipped")) {
                item.addField("equipped", String.class);
                item.transform(new RealmObjectSchema.Function() {
                    public final void apply(DynamicRealmObject obj) {
                        obj.set("equipped", "");
                    }
                });
            }

            // Logs every Player field name, which shows the schema's state before the spell-slot
            // check below.
            for(String obj : schema.get("Player").getFieldNames() ) {
                Log.i(TAG, "Class: " + obj);
            }

            RealmObjectSchema slot = schema.get("SpellSlot");
            // Reuses the player schema fetched above. The guard matches the one at version 19.
            if(!player.hasField("multiClassSpellSlots")) {
                player.addRealmListField("multiClassSpellSlots", slot).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setList("multiClassSpellSlots", new RealmList());
                    }
                });
            }

            ++version;
        }

        if (version == 25L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema player = schema.get("Player");
            // The key is only added when missing. Each player gets counter:nanoTime:name, for
            // example "0:<nanos>:Ann". The counter keeps keys distinct even for players with the
            // same name.
            if(!player.hasField("key")) {
                player.addField("key", String.class);
                Ref.IntRef counter = new Ref.IntRef();
                counter.element = 0;
                schema.get("Player").transform(new RealmObjectSchema.Function() {
                    public final void apply(DynamicRealmObject obj) {
                        Log.i(D20Migration.Companion.getTAG(), counter.element + ":" + System.nanoTime() + ":" + obj.getString("name"));
                        obj.set("key", counter.element + ":" + System.nanoTime() + ":" + obj.getString("name"));
                        ++counter.element;
                    }
                });
                // Drops the name primary key set at version 8. The new key is then indexed, made
                // non-null and made primary, after the transform has filled every row.
                schema.get("Player").removePrimaryKey().addIndex("key").setNullable("key", false).addPrimaryKey("key");
            }

            ++version;
        }

        // Store the hp rolled for each character
        if (version == 26L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema player = schema.get("Player");
            // Each existing player's rolled_hp is seeded with its current max_hp. The new field
            // holds a real value rather than 0.
            if(!player.hasField("rolled_hp")) {
                player.addField("rolled_hp", Integer.TYPE);
                schema.get("Player").transform(new RealmObjectSchema.Function() {
                    public final void apply(DynamicRealmObject obj) {
                        obj.set("rolled_hp", obj.getInt("max_hp"));
                    }
                });
            }

            ++version;
        }

        // Key the items and give each player owned copies of their items
        if (version == 27L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema item = schema.get("Item");
            if(!item.hasField("key")) {
                // Adds key and owned to Item. Every existing item gets key nanoTime:name and owned
                // false. The key is made non-null and primary only after all rows are filled.
                item.addField("key", String.class).addField("owned", Boolean.TYPE);
                schema.get("Item").transform(new RealmObjectSchema.Function() {
                    public final void apply(DynamicRealmObject obj) {
                        obj.setString("key", (System.nanoTime() + ":" + obj.getString("name")));
                        obj.setBoolean("owned", false);
                    }
                }).removePrimaryKey().addIndex("key").setNullable("key", false).addPrimaryKey("key");
            }

            // This loop runs whether or not the key block above ran. Each entry in a player's
            // items list is replaced by a new owned Item carrying the same field values. The row
            // it replaces stays in the realm as an unowned entry.
            schema.get("Player").transform(new RealmObjectSchema.Function() {
                public final void apply(DynamicRealmObject obj) {
                    RealmList<DynamicRealmObject> items = obj.getList("items");
                    for(int i = 0; i < items.size(); i++) {
                        Log.i(D20Migration.Companion.getTAG(), "" + System.nanoTime() + ":" + items.get(i).getString("name"));
                        // Item now has a primary key, so createObject takes the key value, here
                        // "<nanos>:name". Every read below uses items.get(i), which still returns
                        // the original entry until the list slot is replaced.
                        DynamicRealmObject item = realm.createObject("Item", "" + System.nanoTime() + ":" + items.get(i).getString("name"));
                        item.setString("name", items.get(i).getString("name"));
                        item.setString("type", items.get(i).getString("type"));
                        item.setString("weight", items.get(i).getString("weight"));
                        item.setString("dmg1", items.get(i).getString("dmg1"));
                        item.setString("dmg2", items.get(i).getString("dmg2"));
                        item.setString("dmgType", items.get(i).getString("dmgType"));
                        item.setString("property", items.get(i).getString("property"));
                        item.setString("range", items.get(i).getString("range"));
                        item.setInt("ac", items.get(i).getInt("ac"));
                        item.setString("strength", items.get(i).getString("strength"));
                        item.setString("stealth", items.get(i).getString("stealth"));
                        item.setString("description", items.get(i).getString("description"));
                        item.setInt("quantity", items.get(i).getInt("quantity"));
                        item.setString("equipped", items.get(i).getString("equipped"));
                        item.setBoolean("custom", items.get(i).getBoolean("custom"));
                        item.setBoolean("owned", true);

                        // Swaps the list slot to the copy. After this, the player's list no longer
                        // references the shared row.
                        items.set(i, item);
                    }
                }
            });

            ++version;
        }

        if (version == 28L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema item = schema.get("Item");
            // name becomes nullable on Item only if it is currently required.
            if(!item.isNullable("name")) {
                item.setNullable("name", true);
            }

            ++version;
        }

        if (version == 29L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema player = schema.get("Player");
            // The four modifier fields are added only when none of them exists. All existing
            // players get 0 for each.
            if(!(player.hasField("initiative_mod") || player.hasField("ac_mod") || player.hasField("speed_mod") || player.hasField("proficiency_mod"))) {
                player.addField("initiative_mod", Integer.TYPE)
                        .addField("ac_mod", Integer.TYPE)
                        .addField("speed_mod", Integer.TYPE)
                        .addField("proficiency_mod", Integer.TYPE);
                schema.get("Player").transform(new RealmObjectSchema.Function() {
                    public final void apply(DynamicRealmObject obj) {
                        obj.setInt("initiative_mod", 0);
                        obj.setInt("ac_mod", 0);
                        obj.setInt("speed_mod", 0);
                        obj.setInt("proficiency_mod", 0);
                    }
                });
            }
            ++version;
        }

        if (version == 30L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            // RACE
            RealmObjectSchema race = schema.get("Race");

            // BACKGROUND
            RealmObjectSchema background = schema.get("Background");

            // Player
            RealmObjectSchema player = schema.get("Player");


            // Feat is created with key, name, prerequisite, owned and description. An empty
            // FieldAttribute array adds no attributes. The key is indexed, non-null and primary.
            if(schema.get("Feat") == null) {
                schema.create("Feat").addField("key", String.class, new FieldAttribute[0]).addField("name", String.class, new FieldAttribute[0]).addField("prerequisite", String.class, new FieldAttribute[0]).addField("owned", Boolean.TYPE, new FieldAttribute[0]).addField("description", String.class, new FieldAttribute[0]);
                schema.get("Feat").addIndex("key").setNullable("key", false).addPrimaryKey("key");
            }


            // Each race is keyed by its name and marked unowned. String.valueOf turns a null name
            // into the text "null". Name becomes nullable only once key holds the primary-key
            // role.
            if(!race.hasField("key")) {
                race.addField("key", String.class, new FieldAttribute[0]);
                race.addField("owned", Boolean.TYPE, new FieldAttribute[0]);
                schema.get("Race").transform(new RealmObjectSchema.Function() {
                    public final void apply(DynamicRealmObject obj) {
                        obj.set("key", String.valueOf(obj.getString("name")));
                        obj.set("owned", Boolean.valueOf(false));
                    }
                }).removePrimaryKey().addIndex("key").setNullable("key", false).addPrimaryKey("key");
                schema.get("Race").setNullable("name", true);
            }

            // Background receives the same key and owned treatment as Race, with the key taken
            // from the name.
            if(!background.hasField("key")) {
                background.addField("key", String.class, new FieldAttribute[0]);
                background.addField("owned", Boolean.TYPE, new FieldAttribute[0]);
                schema.get("Background").transform(new RealmObjectSchema.Function() {
                    public final void apply(DynamicRealmObject obj) {
                        obj.set("key", String.valueOf(obj.getString("name")));
                        obj.set("owned", Boolean.valueOf(false));
                    }
                }).removePrimaryKey().addIndex("key").setNullable("key", false).addPrimaryKey("key");
                schema.get("Background").setNullable("name", true);
            }

            if(!player.hasField("feats")) {
                // Every existing player starts with an empty feats list linked to the Feat class
                // just ensured above.
                player.addRealmListField("feats", schema.get("Feat")).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setList("feats", new RealmList());
                    }
                });
            }

            // Runs after the Race and Background keys exist, because the clone helpers receive the
            // player's key from version 25. Each player's race and background link is replaced by
            // the object that cloneRace or cloneBackground returns. Null links are left alone.
            schema.get("Player").transform(new RealmObjectSchema.Function() {
                public final void apply(DynamicRealmObject obj) {
                    String key = obj.getString("key");
                    if(!obj.isNull("race")) {
                        DynamicRealmObject race = MigrationHelpersKt.cloneRace(realm, key, obj.getObject("race"));
                        obj.setObject("race", race);
                    }

                    if(!obj.isNull("background")) {
                        DynamicRealmObject background = MigrationHelpersKt.cloneBackground(realm, key, obj.getObject("background"));
                        obj.setObject("background", background);
                    }
                }
            });

            ++version;
        }

        if (version == 31L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            // Adds originalKey to Feat only if it is missing. Existing rows are left unfilled.
            if(!schema.get("Feat").hasField("originalKey")) {
                schema.get("Feat").addField("originalKey", String.class, new FieldAttribute[0]);
            }

            ++version;
        }

        // Remove duplicated items that are neither custom nor owned
        if (version == 32L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            // seen holds the names already kept. remove holds the rows to delete, with 1000 as
            // only the initial capacity. Rows are deleted only after the transform finishes
            // walking Item, so no row is deleted during the walk.
            HashSet<String> seen = new HashSet<>();
            ArrayList<DynamicRealmObject> remove = new ArrayList<>(1000);
            schema.get("Item").transform(new RealmObjectSchema.Function() {
                public final void apply(DynamicRealmObject obj) {
                    // Ignore for custom and owned items
                    if(obj.getBoolean("custom") != true && obj.getBoolean("owned") != true) {
                        String name = obj.getString("name");
                        // An item is dropped when its key differs from its name and the name was
                        // already kept. Otherwise its key becomes its name. Example: unowned items
                        // keyed "1:Rope" and "2:Rope" are visited in turn. The first becomes key
                        // "Rope"; the second is removed.
                        if (Intrinsics.areEqual(obj.getString("key"), name) ^ true && seen.contains(name)) {
                            remove.add(obj);
                        } else {
                            obj.setString("key", name);
                            seen.add(name);
                        }
                    }
                }
            });

            Iterator<DynamicRealmObject> removeIterator = remove.iterator();

            while(removeIterator.hasNext()) {
                DynamicRealmObject obj = removeIterator.next();
                obj.removeFromRealm();
            }

            ++version;
        }

        // Players whose race or background has no unowned entry of the same name get an owned clone
        if (version == 33L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            // The first pass only reads. It collects players whose non-null race or background has
            // no unowned row with the same name. A null link counts as fine.
            RealmResults<DynamicRealmObject> players = realm.where("Player").findAll();
            ArrayList<DynamicRealmObject> broken = new ArrayList<>();
            Iterator<DynamicRealmObject> playerIterator = players.iterator();
            while(playerIterator.hasNext()) {
                DynamicRealmObject player = playerIterator.next();

                boolean race;
                if(player.isNull("race")) {
                    race = true;
                } else {
                    DynamicRealmObject tempRace = player.getObject("race");
                    long count = realm.where("Race").equalTo("owned", Boolean.valueOf(false)).equalTo("name", tempRace.getString("name")).count();
                    race = count > 0;
                }

                boolean background;
                if(player.isNull("background")) {
                    background = true;
                } else {
                    DynamicRealmObject tempBackground = player.getObject("background");
                    long count = realm.where("Background").equalTo("owned", Boolean.valueOf(false)).equalTo("name", tempBackground.getString("name")).count();
                    background = count > 0;
                }

                if(!race || !background) {
                    broken.add(player);
                }
            }

            // The second pass recomputes both checks for each player because earlier fixes can
            // change the answer. Once a clone replaces a player's race, the old row is set to
            // unowned. A later player sharing that row then finds an unowned match and is not
            // cloned.
            Iterator<DynamicRealmObject> brokenIterator = broken.iterator();
            while(brokenIterator.hasNext()) {
                DynamicRealmObject player = brokenIterator.next();

                String key = player.getString("key");

                System.out.println("Fixing Player: " + player.getString("name"));

                boolean race;
                if(player.isNull("race")) {
                    race = true;
                } else {
                    DynamicRealmObject tempRace = player.getObject("race");
                    long count = realm.where("Race").equalTo("owned", Boolean.valueOf(false)).equalTo("name", tempRace.getString("name")).count();
                    race = count > 0;
                }

                boolean background;
                if(player.isNull("background")) {
                    background = true;
                } else {
                    DynamicRealmObject tempBackground = player.getObject("background");
                    long count = realm.where("Background").equalTo("owned", Boolean.valueOf(false)).equalTo("name", tempBackground.getString("name")).count();
                    background = count > 0;
                }

                if(!race) {
                    DynamicRealmObject tempRace = player.getObject("race");

                    // The clone key is playerKey:nanoTime. It is marked owned and linked to the
                    // player, and the previous race row is flagged unowned.
                    DynamicRealmObject newRace = MigrationHelpersKt.cloneRace(realm, key + ":" + System.nanoTime(), tempRace);
                    newRace.setBoolean("owned", true);
                    player.setObject("race", newRace);
                    tempRace.setBoolean("owned", false);
                }

                if(!background) {
                    DynamicRealmObject tempBackground = player.getObject("background");

                    // Background follows the same pattern as race: an owned clone keyed
                    // playerKey:nanoTime, and the old row marked unowned.
                    DynamicRealmObject newBackground = MigrationHelpersKt.cloneBackground(realm, key + ":" + System.nanoTime(), tempBackground);
                    newBackground.setBoolean("owned", true);
                    player.setObject("background", newBackground);
                    tempBackground.setBoolean("owned", false);
                }
            }

            ++version;
        }

        if (version == 34L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema modifier = schema.get("Modifier");
            RealmObjectSchema item = schema.get("Item");
            // Adds a modifiers list, linked to Modifier, on Item. Every existing item starts with
            // an empty list.
            if(!item.hasField("modifiers")) {
                item.addRealmListField("modifiers", modifier).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setList("modifiers", new RealmList());
                    }
                });
            }

            ++version;
        }

        if (version == 35L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema trait = schema.get("Trait");
            // Adds the attack text field to Trait when absent. Existing rows are not filled.
            if(!trait.hasField("attack")) {
                trait.addField("attack", String.class, new FieldAttribute[0]);
            }

            // Action, Reaction and Legendary share one layout: key, name, description and attacks.
            // Each is created only if absent and keyed by an indexed, non-null primary key.
            // Monster's lists below require them to exist first.
            if(schema.get("Action") == null) {
                schema.create("Action").addField("key", String.class, new FieldAttribute[0]).addField("name", String.class, new FieldAttribute[0]).addField("description", String.class, new FieldAttribute[0]).addField("attacks", String.class, new FieldAttribute[0]);
                schema.get("Action").addIndex("key").setNullable("key", false).addPrimaryKey("key");
            }

            if(schema.get("Reaction") == null) {
                schema.create("Reaction").addField("key", String.class, new FieldAttribute[0]).addField("name", String.class, new FieldAttribute[0]).addField("description", String.class, new FieldAttribute[0]).addField("attacks", String.class, new FieldAttribute[0]);
                schema.get("Reaction").addIndex("key").setNullable("key", false).addPrimaryKey("key");
            }

            if(schema.get("Legendary") == null) {
                schema.create("Legendary").addField("key", String.class, new FieldAttribute[0]).addField("name", String.class, new FieldAttribute[0]).addField("description", String.class, new FieldAttribute[0]).addField("attacks", String.class, new FieldAttribute[0]);
                schema.get("Legendary").addIndex("key").setNullable("key", false).addPrimaryKey("key");
            }

            // Monster
            if(schema.get("Monster") == null) {
                // Monster stores its statistics as text or int fields and links lists of Trait,
                // Action, Legendary and Reaction. This is why those classes are ensured just
                // above.
                schema.create("Monster")
                        .addField("key", String.class, new FieldAttribute[0])
                        .addField("name", String.class, new FieldAttribute[0])
                        .addField("size", String.class, new FieldAttribute[0]).addField("type", String.class, new FieldAttribute[0])
                        .addField("alignment", String.class, new FieldAttribute[0])
                        .addField("ac", String.class, new FieldAttribute[0])
                        .addField("hp", String.class, new FieldAttribute[0])
                        .addField("speed", String.class, new FieldAttribute[0])
                        .addField("str", Integer.TYPE, new FieldAttribute[0])
                        .addField("dex", Integer.TYPE, new FieldAttribute[0])
                        .addField("con", Integer.TYPE, new FieldAttribute[0])
                        .addField("wis", Integer.TYPE, new FieldAttribute[0])
                        .addField("int", Integer.TYPE, new FieldAttribute[0])
                        .addField("cha", Integer.TYPE, new FieldAttribute[0])
                        .addField("save", String.class, new FieldAttribute[0])
                        .addField("skill", String.class, new FieldAttribute[0])
                        .addField("resist", String.class, new FieldAttribute[0])
                        .addField("vulnerable", String.class, new FieldAttribute[0])
                        .addField("immune", String.class, new FieldAttribute[0])
                        .addField("conditionImmune", String.class, new FieldAttribute[0])
                        .addField("senses", String.class, new FieldAttribute[0])
                        .addField("passive", Integer.TYPE, new FieldAttribute[0])
                        .addField("languages", String.class, new FieldAttribute[0])
                        .addField("cr", String.class, new FieldAttribute[0])
                        .addRealmListField("traits", schema.get("Trait"))
                        .addRealmListField("actions", schema.get("Action"))
                        .addRealmListField("legendary", schema.get("Legendary"))
                        .addRealmListField("reactions", schema.get("Reaction"))
                        .addField("spells", String.class, new FieldAttribute[0])
                ;
                schema.get("Monster").addIndex("key").setNullable("key", false).addPrimaryKey("key");
            }

            ++version;
        }

        if (version == 36L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            if(schema.get("Counter") == null) {
                // Counter holds key, name and quantity. Every existing player gets an empty
                // counters list.
                schema.create("Counter").addField("key", String.class, new FieldAttribute[0]).addField("name", String.class, new FieldAttribute[0]).addField("quantity", Integer.TYPE, new FieldAttribute[0]);
                schema.get("Counter").addIndex("key").setNullable("key", false).addPrimaryKey("key");
            }

            RealmObjectSchema player = schema.get("Player");
            if(!player.hasField("counters")) {
                player.addRealmListField("counters", schema.get("Counter")).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setList("counters", new RealmList());
                    }
                });
            }

            ++version;
        }

        if (version == 37L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema skill = schema.get("Skill");
            // Adds the expertise flag to Skill only when missing.
            if(!skill.hasField("expertise")) {
                skill.addField("expertise", Boolean.TYPE);
            }
            ++version;
        }

        if (version == 38L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema action = schema.get("Action");
            // Renames attacks to attack on each of the three action classes. Each rename is
            // guarded, so a schema already using attack passes through.
            if(action.hasField("attacks")) {
                action.renameField("attacks", "attack");
            }

            RealmObjectSchema reaction = schema.get("Reaction");
            if(reaction.hasField("attacks")) {
                reaction.renameField("attacks", "attack");
            }

            RealmObjectSchema legendary = schema.get("Legendary");
            if(legendary.hasField("attacks")) {
                legendary.renameField("attacks", "attack");
            }

            ++version;
        }

        if (version == 39L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema player = schema.get("Player");
            if(!player.hasField("companions")) {
                // Every existing player gets an empty companions list of Monster rows. Monster
                // must exist from version 35 for this link.
                player.addRealmListField("companions", schema.get("Monster")).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setList("companions", new RealmList());
                    }
                });
            }

            ++version;
        }

        if (version == 40L && version <= targetVersion) {
            Log.i(TAG, "Version " + version);

            RealmObjectSchema playerClass = schema.get("PlayerClass");
            // Applies the version 30 Race scheme to PlayerClass. Key comes from name, owned starts
            // false, the key becomes the primary key, and name then becomes nullable.
            if(!playerClass.hasField("key")) {
                playerClass.addField("key", String.class, new FieldAttribute[0]);
                playerClass.addField("owned", Boolean.TYPE, new FieldAttribute[0]);
                schema.get("PlayerClass").transform(new RealmObjectSchema.Function() {
                    public final void apply(DynamicRealmObject obj) {
                        obj.set("key", String.valueOf(obj.getString("name")));
                        obj.set("owned", Boolean.valueOf(false));
                    }
                }).removePrimaryKey().addIndex("key").setNullable("key", false).addPrimaryKey("key");
                schema.get("PlayerClass").setNullable("name", true);
            }

            ++version;
        }


        // After every applicable step, logs Player's field count and each field name. This runs
        // even when no block matched.
        Log.i(TAG, "Schema field count: " + schema.get("Player").getFieldNames().size());
        Iterator<String> fieldNames = schema.get("Player").getFieldNames().iterator();
        while(fieldNames.hasNext()) {
            Log.i(TAG, String.valueOf(fieldNames.next()));
        }

    }

    /**
     * Static holder whose only member gives the anonymous transform functions access to TAG.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor taking a marker argument. It only delegates to the private
         * constructor and is how the Companion field is built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared TAG, so log lines from transform functions use the same tag as
         * migrate.
         */
        public final String getTAG() {
            return D20Migration.TAG;
        }
    }
}
