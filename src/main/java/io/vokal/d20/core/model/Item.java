/*
 * Represents one equipment item as a Realm-persisted record that Simple XML reads from an "item"
 * element, with the conversion itself handed to ItemStringConverter. Each public getter and setter
 * calls the matching realmGet$ or realmSet$ accessor from ItemRealmProxyInterface instead of
 * touching the field. Short codes stored in type, dmgType and property are turned into categories
 * and display text by the is* tests, dmgType() and properties(). Each *Mod method scans the
 * modifiers list and returns the value of the first modifier whose name contains a fixed phrase,
 * or 0 when none does.
 */
package io.vokal.d20.core.model;

import android.util.Log;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ItemRealmProxyInterface;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 * With strict set to false, Simple XML skips child elements that have no matching member instead
 * of failing the whole read.
 */
@Root(name = "item", strict = false)
@Convert(ItemStringConverter.class)
public class Item extends RealmObject implements ItemRealmProxyInterface {
    private String key;

    private String name;
    private String type;
    private String weight;

    private String dmg1;
    private String dmg2;
    private String dmgType;
    private String property;
    private String range;
    private int ac;
    private String strength;
    private String stealth;

    private String description;

    /**
     * The no-argument constructor starts this at 1, not 0, so a new item counts as a single unit.
     */
    private int quantity;
    private String equipped;
    private boolean custom;
    private boolean owned;
    /**
     * Searched in order by every *Mod method, so where two modifiers match the same phrase, only
     * the earlier one takes effect.
     */
    private RealmList<Modifier> modifiers;

    /**
     * Assigns the fields directly instead of going through the setters, so the values are set on
     * this instance's own fields.
     */
    public Item(String key, String name, String type, String weight, String dmg1, String dmg2, String dmgType, String property, String range, int ac, String strength, String stealth, String description, int quantity, String equipped, boolean custom, boolean owned, RealmList<Modifier> modifiers) {
        this.key = key;
        this.name = name;
        this.type = type;
        this.weight = weight;
        this.dmg1 = dmg1;
        this.dmg2 = dmg2;
        this.dmgType = dmgType;
        this.property = property;
        this.range = range;
        this.ac = ac;
        this.strength = strength;
        this.stealth = stealth;
        this.description = description;
        this.quantity = quantity;
        this.equipped = equipped;
        this.custom = custom;
        this.owned = owned;
        this.modifiers = modifiers;
    }

    public Item() {
        // Every string starts as "" and the modifier list starts empty, so the *Mod methods return
        // 0 and getModifiers() is not null until a setter changes it.
        this("", "", "", "", "", "", "", "", "", 0, "", "", "", 1, "", false, false, new RealmList<Modifier>());
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Item(String key, String name, String type, String weight, String dmg1, String dmg2, String dmgType, String property, String range, int ac, String strength, String stealth, String description, int quantity, String equipped, boolean custom, boolean owned, RealmList modifiers, int mask, DefaultConstructorMarker marker) {
        // Bit n follows parameter n in declaration order; for example, a mask of 0x2001 sets bits
        // 0 and 13, so key becomes "" and quantity becomes 1 while the other arguments pass
        // through. The marker argument is never read.
        this((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : type, (mask & 8) != 0 ? "" : weight,
                (mask & 0x10) != 0 ? "" : dmg1, (mask & 0x20) != 0 ? "" : dmg2, (mask & 0x40) != 0 ? "" : dmgType,
                (mask & 0x80) != 0 ? "" : property, (mask & 0x100) != 0 ? "" : range, (mask & 0x200) != 0 ? 0 : ac,
                (mask & 0x400) != 0 ? "" : strength, (mask & 0x800) != 0 ? "" : stealth, (mask & 0x1000) != 0 ? "" : description,
                (mask & 0x2000) != 0 ? 1 : quantity, (mask & 0x4000) != 0 ? "" : equipped, (0x8000 & mask) != 0 ? false : custom,
                (0x10000 & mask) != 0 ? false : owned, (0x20000 & mask) != 0 ? new RealmList() : modifiers);
    }

    /**
     * Logs the item name and modifier count on each call, then returns the value of the first
     * modifier found.
     */
    public final int acMod() {
        Log.i("Item", this.getName() + ": " + this.getModifiers().size());
        for (Modifier modifier : this.getModifiers()) {
            // The test is a case-sensitive substring match, and the trailing space matters: "ac
            // +1" and "bonus ac 2" match, but a name that ends in "ac" or uses "AC" does not.
            if (modifier.getName().contains("ac ")) {
                return modifier.value();
            }
        }
        return 0;
    }

    /**
     * A name only needs to contain "attacks" somewhere, so "+1 to spell attacks" matches here as
     * well as in spellAttackMod().
     */
    public final int attackMod() {
        Log.i("Item", this.getName() + ": " + this.getModifiers().size());
        for (Modifier modifier : this.getModifiers()) {
            Log.i("Item", modifier.getName());
            if (modifier.getName().contains("attacks")) {
                return modifier.value();
            }
        }
        return 0;
    }

    public final int damageMod() {
        Log.i("Item", this.getName() + ": " + this.getModifiers().size());
        for (Modifier modifier : this.getModifiers()) {
            Log.i("Item", modifier.getName());
            // As with acMod, the trailing space is part of the phrase, so "damage rolls" matches
            // but a name ending in "damage" does not.
            if (modifier.getName().contains("damage ")) {
                return modifier.value();
            }
        }
        return 0;
    }

    /**
     * The null check comes before the switch because switching on a null String throws. Null,
     * lowercase codes such as "b", and any code not listed all fall through to "None".
     */
    public final String dmgType() {
        String code = this.getDmgType();
        if (code != null) {
            switch (code) {
                case "B":
                    return "Bludgeoning";
                case "S":
                    return "Slashing";
                case "P":
                    return "Piercing";
            }
        }
        return "None";
    }

    public final boolean equippable() {
        // Gives true exactly when type is none of the seven weapon, armor and ammunition codes,
        // null included, so the result agrees with isGear() for every type.
        return !Intrinsics.areEqual(this.getType(), "S") &&
                !Intrinsics.areEqual(this.getType(), "LA") &&
                !Intrinsics.areEqual(this.getType(), "MA") &&
                !Intrinsics.areEqual(this.getType(), "HA") &&
                !Intrinsics.areEqual(this.getType(), "M") &&
                !Intrinsics.areEqual(this.getType(), "R") &&
                !Intrinsics.areEqual(this.getType(), "A");
    }

    public int getAc() {
        return realmGet$ac();
    }

    public boolean getCustom() {
        return realmGet$custom();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getDmg1() {
        return realmGet$dmg1();
    }

    public String getDmg2() {
        return realmGet$dmg2();
    }

    public String getDmgType() {
        return realmGet$dmgType();
    }

    public String getEquipped() {
        return realmGet$equipped();
    }

    public String getKey() {
        return realmGet$key();
    }

    public RealmList<Modifier> getModifiers() {
        return realmGet$modifiers();
    }

    public String getName() {
        return realmGet$name();
    }

    public boolean getOwned() {
        return realmGet$owned();
    }

    public String getProperty() {
        return realmGet$property();
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    public String getRange() {
        return realmGet$range();
    }

    public String getStealth() {
        return realmGet$stealth();
    }

    public String getStrength() {
        return realmGet$strength();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getWeight() {
        return realmGet$weight();
    }

    /**
     * Matches any name that contains "hp", so the first such modifier wins even if "hp" is only
     * part of a longer word.
     */
    public final int hpMod() {
        Log.i("Item", this.getName() + ": " + this.getModifiers().size());
        for (Modifier modifier : this.getModifiers()) {
            Log.i("Item", modifier.getName());
            if (modifier.getName().contains("hp")) {
                return modifier.value();
            }
        }
        return 0;
    }

    public final int initiativeMod() {
        Log.i("Item", this.getName() + ": " + this.getModifiers().size());
        for (Modifier modifier : this.getModifiers()) {
            Log.i("Item", modifier.getName());
            if (modifier.getName().contains("initiative")) {
                return modifier.value();
            }
        }
        return 0;
    }

    /**
     * Intrinsics.areEqual accepts null, so a missing type returns false here instead of throwing.
     */
    public final boolean isAmmo() {
        return Intrinsics.areEqual(this.getType(), "A");
    }

    /**
     * Shields ("S") count as armor here alongside light, medium and heavy armor; a null type
     * returns false.
     */
    public final boolean isArmor() {
        String type = this.getType();
        if (type != null) {
            switch (type) {
                case "MA":
                case "HA":
                case "LA":
                case "S":
                    return true;
            }
        }
        return false;
    }

    /**
     * Checks the whole property string, not its comma-separated tokens, ignoring case: "F,L" and
     * "f" give true, "L,T" gives false, and a null property is treated as "" and gives false.
     */
    public final boolean isFinesse() {
        String prop;
        if (this.getProperty() != null) {
            prop = this.getProperty();
        } else {
            prop = "";
        }
        return StringsKt.contains(prop, "F", true);
    }

    /**
     * Null and any unlisted code count as gear, so an item with no type lands here.
     */
    public final boolean isGear() {
        String type = this.getType();
        if (type != null) {
            switch (type) {
                case "M":
                case "R":
                case "A":
                case "S":
                case "HA":
                case "LA":
                case "MA":
                    return false;
            }
        }
        return true;
    }

    public final boolean isMeleeWeapon() {
        return Intrinsics.areEqual(this.getType(), "M");
    }

    public final boolean isRangedWeapon() {
        return Intrinsics.areEqual(this.getType(), "R");
    }

    /**
     * True for melee ("M") and ranged ("R") codes only, which matches isMeleeWeapon() ||
     * isRangedWeapon(); null returns false.
     */
    public final boolean isWeapon() {
        String type = this.getType();
        if (type == null) return false;
        switch (type) {
            case "M":
            case "R":
                return true;
        }
        return false;
    }

    /**
     * Looks for the full phrase "proficiency bonus", so a name with only "proficiency" does not
     * count.
     */
    public final int proficiencyMod() {
        Log.i("Item", this.getName() + ": " + this.getModifiers().size());
        for (Modifier modifier : this.getModifiers()) {
            Log.i("Item", modifier.getName());
            if (modifier.getName().contains("proficiency bonus")) {
                return modifier.value();
            }
        }
        return 0;
    }

    /**
     * Expands each comma-separated property code into a label joined with ", "; for example,
     * "F,L,2H" gives "Finesse, Light, Two-handed".
     */
    public final String properties() {
        StringBuilder out = new StringBuilder();
        // Splits on "," with case-sensitive matching and no limit, and does not trim, so "F, L"
        // yields " L", which no case matches.
        List<String> tokens = this.getProperty() != null ? StringsKt.split(this.getProperty(), new String[]{","}, false, 0) : null;
        // A null property throws here instead of returning text, so callers need a non-null
        // property before they call this method.
        if (tokens == null) {
            Intrinsics.throwNpe();
        }

        // The separator flag is set after every token, including unknown ones. An unknown token
        // adds only its separator, so "F,X" gives "Finesse, ". An empty property splits into one
        // empty token, which is logged and leaves the result as "".
        boolean comma = false;
        for (int i = 0; i < tokens.size(); i++) {
            if (comma) {
                out.append(", ");
            }
            switch (tokens.get(i)) {
                case "A":
                    // Ammunition is the only label that includes another field; a range of
                    // "30/120" gives "Ammunition (range 30/120)".
                    out.append("Ammunition (range " + this.getRange() + ")");
                    break;
                case "F":
                    out.append("Finesse");
                    break;
                case "H":
                    out.append("Heavy");
                    break;
                case "L":
                    out.append("Light");
                    break;
                case "R":
                    out.append("Reach");
                    break;
                case "S":
                    out.append("Special");
                    break;
                case "T":
                    out.append("Thrown");
                    break;
                case "V":
                    out.append("Versatile");
                    break;
                case "2H":
                    out.append("Two-handed");
                    break;
                case "LD":
                    out.append("Loading");
                    break;
                // Unknown codes are only logged, so a new code needs its own case here before it
                // shows up in the text.
                default:
                    Log.i("Item", "Unknown property: " + tokens.get(i));
            }
            comma = true;
        }
        return out.toString();
    }

    /**
     * These accessors read and write the plain fields. A Realm proxy subclass can override them to
     * go to the database, and the public getters and setters call these methods rather than the
     * fields.
     */
    @Override
    public int realmGet$ac() {
        return ac;
    }

    @Override
    public boolean realmGet$custom() {
        return custom;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$dmg1() {
        return dmg1;
    }

    @Override
    public String realmGet$dmg2() {
        return dmg2;
    }

    @Override
    public String realmGet$dmgType() {
        return dmgType;
    }

    @Override
    public String realmGet$equipped() {
        return equipped;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public RealmList realmGet$modifiers() {
        return modifiers;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$owned() {
        return owned;
    }

    @Override
    public String realmGet$property() {
        return property;
    }

    @Override
    public int realmGet$quantity() {
        return quantity;
    }

    @Override
    public String realmGet$range() {
        return range;
    }

    @Override
    public String realmGet$stealth() {
        return stealth;
    }

    @Override
    public String realmGet$strength() {
        return strength;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$ac(int value) {
        ac = value;
    }

    @Override
    public void realmSet$custom(boolean value) {
        custom = value;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public void realmSet$dmg1(String value) {
        dmg1 = value;
    }

    @Override
    public void realmSet$dmg2(String value) {
        dmg2 = value;
    }

    @Override
    public void realmSet$dmgType(String value) {
        dmgType = value;
    }

    @Override
    public void realmSet$equipped(String value) {
        equipped = value;
    }

    @Override
    public void realmSet$key(String value) {
        key = value;
    }

    @Override
    public void realmSet$modifiers(RealmList value) {
        modifiers = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$owned(boolean value) {
        owned = value;
    }

    @Override
    public void realmSet$property(String value) {
        property = value;
    }

    @Override
    public void realmSet$quantity(int value) {
        quantity = value;
    }

    @Override
    public void realmSet$range(String value) {
        range = value;
    }

    @Override
    public void realmSet$stealth(String value) {
        stealth = value;
    }

    @Override
    public void realmSet$strength(String value) {
        strength = value;
    }

    @Override
    public void realmSet$type(String value) {
        type = value;
    }

    @Override
    public void realmSet$weight(String value) {
        weight = value;
    }

    /**
     * Needs the plural phrase "saving throws"; a name with only "saving throw" returns nothing
     * from this method.
     */
    public final int saveMod() {
        Log.i("Item", this.getName() + ": " + this.getModifiers().size());
        for (Modifier modifier : this.getModifiers()) {
            Log.i("Item", modifier.getName());
            if (modifier.getName().contains("saving throws")) {
                return modifier.value();
            }
        }
        return 0;
    }

    public void setAc(int ac) {
        realmSet$ac(ac);
    }

    public void setCustom(boolean custom) {
        realmSet$custom(custom);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setDmg1(String dmg1) {
        realmSet$dmg1(dmg1);
    }

    public void setDmg2(String dmg2) {
        realmSet$dmg2(dmg2);
    }

    public void setDmgType(String dmgType) {
        realmSet$dmgType(dmgType);
    }

    public void setEquipped(String equipped) {
        realmSet$equipped(equipped);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setModifiers(RealmList<Modifier> modifiers) {
        realmSet$modifiers(modifiers);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setOwned(boolean owned) {
        realmSet$owned(owned);
    }

    public void setProperty(String property) {
        realmSet$property(property);
    }

    public void setQuantity(int quantity) {
        realmSet$quantity(quantity);
    }

    public void setRange(String range) {
        realmSet$range(range);
    }

    public void setStealth(String stealth) {
        realmSet$stealth(stealth);
    }

    public void setStrength(String strength) {
        realmSet$strength(strength);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setWeight(String weight) {
        realmSet$weight(weight);
    }

    /**
     * Any name that contains "speed" counts, whatever its other wording.
     */
    public final int speedMod() {
        Log.i("Item", this.getName() + ": " + this.getModifiers().size());
        for (Modifier modifier : this.getModifiers()) {
            Log.i("Item", modifier.getName());
            if (modifier.getName().contains("speed")) {
                return modifier.value();
            }
        }
        return 0;
    }

    public final int spellAttackMod() {
        Log.i("Item", this.getName() + ": " + this.getModifiers().size());
        for (Modifier modifier : this.getModifiers()) {
            Log.i("Item", modifier.getName());
            // Case-sensitive, so "Spell Attack" is not matched; "spell attacks" matches here and
            // also in attackMod().
            if (modifier.getName().contains("spell attack")) {
                return modifier.value();
            }
        }
        return 0;
    }

    public final int spellDcMod() {
        Log.i("Item", this.getName() + ": " + this.getModifiers().size());
        for (Modifier modifier : this.getModifiers()) {
            Log.i("Item", modifier.getName());
            // Checks for the lowercase phrase "spell dc" only, so "spell DC" does not match.
            if (modifier.getName().contains("spell dc")) {
                return modifier.value();
            }
        }
        return 0;
    }
}
