/*
 * Holds one spell as a Realm object that is also bound to the XML element "spell", with conversion
 * handed to SpellStringConverter. Stores descriptive text fields, an int level and a prepared
 * flag. Public getters and setters route through realmGet$/realmSet$ accessors over the fields.
 * school() combines verboseLevel() with a school code to build a readable label such as "3rd-level
 * Evocation".
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.SpellRealmProxyInterface;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 * strict = false lets Simple XML ignore elements and attributes in the input that this class does
 * not map.
 */
@Root(name = "spell", strict = false)
@Convert(SpellStringConverter.class)
public class Spell extends RealmObject implements SpellRealmProxyInterface {

    private String name;
    private int level;
    private String school;
    private String ritual;
    private String time;
    private String range;
    private String components;
    private String duration;
    private String classes;
    private String description;
    private String roll;

    private boolean prepared;

    public Spell(
            String name,
            int level,
            String school,
            String ritual,
            String time,
            String range,
            String components,
            String duration,
            String classes,
            String description,
            String roll,
            boolean prepared
    ) {
        this.name = name;
        this.level = level;
        this.school = school;
        this.ritual = ritual;
        this.time = time;
        this.range = range;
        this.components = components;
        this.duration = duration;
        this.classes = classes;
        this.description = description;
        this.roll = roll;
        this.prepared = prepared;
    }

    public Spell() {
        // The default spell has level 0 and empty strings, which makes school() return "" because
        // "" matches no school code.
        this("", 0, "", "", "", "", "", "", "", "", "", false);
    }

    /**
     * Accessors delegate to realmGet$/realmSet$, so overriding those methods affects every getter
     * and setter below.
     */
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getLevel() {
        return realmGet$level();
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public String getSchool() {
        return realmGet$school();
    }

    public void setSchool(String school) {
        realmSet$school(school);
    }

    public String getRitual() {
        return realmGet$ritual();
    }

    public void setRitual(String ritual) {
        realmSet$ritual(ritual);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public String getRange() {
        return realmGet$range();
    }

    public void setRange(String range) {
        realmSet$range(range);
    }

    public String getComponents() {
        return realmGet$components();
    }

    public void setComponents(String components) {
        realmSet$components(components);
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public void setDuration(String duration) {
        realmSet$duration(duration);
    }

    public String getClasses() {
        return realmGet$classes();
    }

    public void setClasses(String classes) {
        realmSet$classes(classes);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getRoll() {
        return realmGet$roll();
    }

    public void setRoll(String roll) {
        realmSet$roll(roll);
    }

    public boolean getPrepared() {
        return realmGet$prepared();
    }

    public void setPrepared(boolean prepared) {
        realmSet$prepared(prepared);
    }

    /**
     * Returns an ordinal prefix with a trailing space, ready to go before a school name: level 1
     * gives "1st-level ", 4 gives "4th-level ", and 12 gives "12th-level ".
     */
    private String verboseLevel() {
        switch (getLevel()) {
            case 0:
                // Level 0 adds no prefix, so the label is the bare school name.
                return "";
            case 1:
                return "1st-level ";
            case 2:
                return "2nd-level ";
            case 3:
                return "3rd-level ";
            default:
                // Every level not listed, including negatives, gets "th": level 21 gives
                // "21th-level " and -1 gives "-1th-level ".
                return getLevel() + "th-level ";
        }
    }

    /**
     * Maps the case-sensitive school code to a name prefixed by the level. For example, level 3
     * with "EV" gives "3rd-level Evocation", and level 0 with "I" gives "Illusion". A null or
     * unrecognised code returns "" with no level text.
     */
    public final String school() {
        String school = getSchool();
        String verbose = "";

        // A switch on a null String throws NullPointerException, so null is screened out first.
        if (school != null) {
            switch (school) {
                case "A":
                    verbose = verboseLevel() + "Abjuration";
                    break;
                case "C":
                    verbose = verboseLevel() + "Conjuration";
                    break;
                case "D":
                    verbose = verboseLevel() + "Divination";
                    break;
                // Both E schools share a first letter, so they use two-letter codes; a lone "E"
                // matches nothing.
                case "EN":
                    verbose = verboseLevel() + "Enchantment";
                    break;
                case "EV":
                    verbose = verboseLevel() + "Evocation";
                    break;
                case "I":
                    verbose = verboseLevel() + "Illusion";
                    break;
                case "N":
                    verbose = verboseLevel() + "Necromancy";
                    break;
                case "T":
                    verbose = verboseLevel() + "Transmutation";
                    break;
            }
        }

        return verbose;
    }

    /**
     * These accessors read and write the fields directly; the public getters and setters above
     * call them.
     */
    @Override public String realmGet$name() {
        return name;
    }

    @Override public void realmSet$name(String name) {
        this.name = name;
    }

    @Override public int realmGet$level() {
        return level;
    }

    @Override public void realmSet$level(int level) {
        this.level = level;
    }

    @Override public String realmGet$school() {
        return school;
    }

    @Override public void realmSet$school(String school) {
        this.school = school;
    }

    @Override public String realmGet$ritual() {
        return ritual;
    }

    @Override public void realmSet$ritual(String ritual) {
        this.ritual = ritual;
    }

    @Override public String realmGet$time() {
        return time;
    }

    @Override public void realmSet$time(String time) {
        this.time = time;
    }

    @Override public String realmGet$range() {
        return range;
    }

    @Override public void realmSet$range(String range) {
        this.range = range;
    }

    @Override public String realmGet$components() {
        return components;
    }

    @Override public void realmSet$components(String components) {
        this.components = components;
    }

    @Override public String realmGet$duration() {
        return duration;
    }

    @Override public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override public String realmGet$classes() {
        return classes;
    }

    @Override public void realmSet$classes(String classes) {
        this.classes = classes;
    }

    @Override public String realmGet$description() {
        return description;
    }

    @Override public void realmSet$description(String description) {
        this.description = description;
    }

    @Override public String realmGet$roll() {
        return roll;
    }

    @Override public void realmSet$roll(String roll) {
        this.roll = roll;
    }

    @Override public boolean realmGet$prepared() {
        return prepared;
    }

    @Override public void realmSet$prepared(boolean prepared) {
        this.prepared = prepared;
    }
}
