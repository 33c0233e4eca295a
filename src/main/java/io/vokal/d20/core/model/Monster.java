/*
 * Holds a monster stat block stored in Realm and read by Simple XML from a <monster> element in
 * strict mode. Each annotated field maps to a child element, and trait, action, legendary and
 * reaction entries repeat inline without a wrapping element. Public getters and setters delegate
 * to the realmGet$/realmSet$ accessors. Setters for the required text fields and the four lists
 * reject null, while those for optional text and int fields accept any value. The key is never
 * parsed; generateKeys copies the name into it, and formatAbilityBonus turns a score into a signed
 * display string.
 */
package io.vokal.d20.core.model;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.MonsterRealmProxyInterface;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "monster", strict = true)
public class Monster extends RealmObject implements MonsterRealmProxyInterface {
    /**
     * Carries no XML annotation, so after parsing it holds the no-arg constructor's "" until
     * generateKeys or setKey fills it.
     */
    private String key;
    @Element private String name;
    @Element private String size;
    @Element private String type;
    @Element private String alignment;
    /**
     * ac, hp, speed and cr are kept as their element text with no numeric parsing, so values that
     * mix numbers and words are stored unchanged.
     */
    @Element private String ac;
    @Element private String hp;
    @Element private String speed;
    /**
     * The six ability scores are required int elements; with required left at its default, a
     * document missing one of them fails to parse, as does a value that is not an integer.
     */
    @Element private int str;
    @Element private int dex;
    @Element private int con;
    @Element private int wis;
    /**
     * Maps the element named "int" onto int_, since int cannot be a Java field name; getInt and
     * setInt expose it.
     */
    @Element(name = "int") private int int_;
    @Element private int cha;
    /**
     * The optional text elements from here to languages may be absent, in which case they keep the
     * "" set by the no-arg constructor.
     */
    @Element(name = "save", required = false) private String save;
    @Element(name = "skill", required = false) private String skill;
    @Element(name = "resist", required = false) private String resist;
    @Element(name = "vulnerable", required = false) private String vulnerable;
    @Element(name = "immune", required = false) private String immune;
    @Element(name = "conditionImmune", required = false) private String conditionImmune;
    @Element(name = "senses", required = false) private String senses;
    /**
     * When absent, passive stays 0 from the no-arg constructor, which cannot be told apart from an
     * explicit 0 in the XML.
     */
    @Element(name = "passive", required = false) private int passive;
    @Element(name = "languages", required = false) private String languages;
    /**
     * cr is a required element and sits after the optional ones; its setter checks for null like
     * the other required text fields.
     */
    @Element private String cr;
    /**
     * inline = true means the entries sit directly inside <monster>, one element per entry, with
     * no wrapping list element; type names the class each entry is read into. With no entries
     * present, required = false leaves the empty RealmList from the no-arg constructor.
     */
    @ElementList(inline = true, required = false, type = Trait.class) private RealmList<Trait> traits;
    @ElementList(inline = true, required = false, type = Action.class) private RealmList<Action> actions;
    @ElementList(inline = true, required = false, type = Legendary.class) private RealmList<Legendary> legendary;
    @ElementList(inline = true, required = false, type = Reaction.class) private RealmList<Reaction> reactions;
    @Element(name = "spells", required = false) private String spells;

    public Monster() {
        // 536870911 is 2^29 - 1, setting all 29 low bits, one per parameter, so every value passed
        // here is replaced: text fields by "", the six ability scores by 8, passive by 0 and each
        // list by a new empty RealmList.
        this(null, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, 536870911, null);
    }

    /**
     * Requires non-null key, name, size, type, alignment, ac, hp, speed, cr and the four lists;
     * save through languages, apart from passive, and spells may be null and are stored as given.
     */
    public Monster(String key, String name, String size, String type, String alignment, String ac, String hp, String speed, int str, int dex, int con, int wis, int int_, int cha, String save, String skill, String resist, String vulnerable, String immune, String conditionImmune, String senses, int passive, String languages, String cr, RealmList<Trait> traits, RealmList<Action> actions, RealmList<Legendary> legendary, RealmList<Reaction> reactions, String spells) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        Intrinsics.checkNotNullParameter(ac, "ac");
        Intrinsics.checkNotNullParameter(hp, "hp");
        Intrinsics.checkNotNullParameter(speed, "speed");
        Intrinsics.checkNotNullParameter(cr, "cr");
        Intrinsics.checkNotNullParameter(traits, "traits");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(legendary, "legendary");
        Intrinsics.checkNotNullParameter(reactions, "reactions");
        this.key = key;
        this.name = name;
        this.size = size;
        this.type = type;
        this.alignment = alignment;
        this.ac = ac;
        this.hp = hp;
        this.speed = speed;
        this.str = str;
        this.dex = dex;
        this.con = con;
        this.wis = wis;
        this.int_ = int_;
        this.cha = cha;
        this.save = save;
        this.skill = skill;
        this.resist = resist;
        this.vulnerable = vulnerable;
        this.immune = immune;
        this.conditionImmune = conditionImmune;
        this.senses = senses;
        this.passive = passive;
        this.languages = languages;
        this.cr = cr;
        this.traits = traits;
        this.actions = actions;
        this.legendary = legendary;
        this.reactions = reactions;
        this.spells = spells;
    }

    public /* synthetic */ Monster(String key, String name, String size, String type, String alignment, String ac, String hp, String speed, int str, int dex, int con, int wis, int int_, int cha, String save, String skill, String resist, String vulnerable, String immune, String conditionImmune, String senses, int passive, String languages, String cr, RealmList traits, RealmList actions, RealmList legendary, RealmList reactions, String spells, int mask, DefaultConstructorMarker marker) {
        // Bit value 2^n selects the default for parameter n, counting key as 0; for example mask
        // 256 replaces only str with 8, and 8388608 only cr with "".
        this((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : size, (mask & 8) != 0 ? "" : type, (mask & 16) != 0 ? "" : alignment, (mask & 32) != 0 ? "" : ac, (mask & 64) != 0 ? "" : hp, (mask & 128) != 0 ? "" : speed, (mask & 256) != 0 ? 8 : str, (mask & 512) != 0 ? 8 : dex, (mask & 1024) != 0 ? 8 : con, (mask & 2048) != 0 ? 8 : wis, (mask & 4096) != 0 ? 8 : int_, (mask & 8192) != 0 ? 8 : cha, (mask & 16384) != 0 ? "" : save, (mask & 32768) != 0 ? "" : skill, (mask & 65536) != 0 ? "" : resist, (mask & 131072) != 0 ? "" : vulnerable, (mask & 262144) != 0 ? "" : immune, (mask & 524288) != 0 ? "" : conditionImmune, (mask & 1048576) != 0 ? "" : senses, (mask & 2097152) != 0 ? 0 : passive, (mask & 4194304) != 0 ? "" : languages, (mask & 8388608) != 0 ? "" : cr, (mask & 16777216) != 0 ? new RealmList() : traits, (mask & 33554432) != 0 ? new RealmList() : actions, (mask & 67108864) != 0 ? new RealmList() : legendary, (mask & 134217728) != 0 ? new RealmList() : reactions, (mask & 268435456) != 0 ? "" : spells);
    }

    /**
     * Every public accessor goes through the realmGet$/realmSet$ methods rather than the fields,
     * matching the Realm proxy interface the class implements.
     */
    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        realmSet$key(key);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        realmSet$name(name);
    }

    public String getSize() {
        return realmGet$size();
    }

    public void setSize(String size) {
        Intrinsics.checkNotNullParameter(size, "<set-?>");
        realmSet$size(size);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        realmSet$type(type);
    }

    public String getAlignment() {
        return realmGet$alignment();
    }

    public void setAlignment(String alignment) {
        Intrinsics.checkNotNullParameter(alignment, "<set-?>");
        realmSet$alignment(alignment);
    }

    public String getAc() {
        return realmGet$ac();
    }

    public void setAc(String ac) {
        Intrinsics.checkNotNullParameter(ac, "<set-?>");
        realmSet$ac(ac);
    }

    public String getHp() {
        return realmGet$hp();
    }

    public void setHp(String hp) {
        Intrinsics.checkNotNullParameter(hp, "<set-?>");
        realmSet$hp(hp);
    }

    public String getSpeed() {
        return realmGet$speed();
    }

    public void setSpeed(String speed) {
        Intrinsics.checkNotNullParameter(speed, "<set-?>");
        realmSet$speed(speed);
    }

    /**
     * Ability score setters take any int with no range check; 8 is only the default chosen by the
     * mask constructor.
     */
    public int getStr() {
        return realmGet$str();
    }

    public void setStr(int str) {
        realmSet$str(str);
    }

    public int getDex() {
        return realmGet$dex();
    }

    public void setDex(int dex) {
        realmSet$dex(dex);
    }

    public int getCon() {
        return realmGet$con();
    }

    public void setCon(int con) {
        realmSet$con(con);
    }

    public int getWis() {
        return realmGet$wis();
    }

    public void setWis(int wis) {
        realmSet$wis(wis);
    }

    /**
     * getInt and setInt use realmGet$int and realmSet$int, which read and write the int_ field.
     */
    public int getInt() {
        return realmGet$int();
    }

    public void setInt(int int_) {
        realmSet$int(int_);
    }

    public int getCha() {
        return realmGet$cha();
    }

    public void setCha(int cha) {
        realmSet$cha(cha);
    }

    public String getSave() {
        return realmGet$save();
    }

    /**
     * Unlike setName or setCr, the setters for save through languages and for spells have no null
     * check, so these fields can become null and readers must allow for it.
     */
    public void setSave(String save) {
        realmSet$save(save);
    }

    public String getSkill() {
        return realmGet$skill();
    }

    public void setSkill(String skill) {
        realmSet$skill(skill);
    }

    public String getResist() {
        return realmGet$resist();
    }

    public void setResist(String resist) {
        realmSet$resist(resist);
    }

    public String getVulnerable() {
        return realmGet$vulnerable();
    }

    public void setVulnerable(String vulnerable) {
        realmSet$vulnerable(vulnerable);
    }

    public String getImmune() {
        return realmGet$immune();
    }

    public void setImmune(String immune) {
        realmSet$immune(immune);
    }

    public String getConditionImmune() {
        return realmGet$conditionImmune();
    }

    public void setConditionImmune(String conditionImmune) {
        realmSet$conditionImmune(conditionImmune);
    }

    public String getSenses() {
        return realmGet$senses();
    }

    public void setSenses(String senses) {
        realmSet$senses(senses);
    }

    public int getPassive() {
        return realmGet$passive();
    }

    public void setPassive(int passive) {
        realmSet$passive(passive);
    }

    public String getLanguages() {
        return realmGet$languages();
    }

    public void setLanguages(String languages) {
        realmSet$languages(languages);
    }

    public String getCr() {
        return realmGet$cr();
    }

    public void setCr(String cr) {
        Intrinsics.checkNotNullParameter(cr, "<set-?>");
        realmSet$cr(cr);
    }

    /**
     * Returns the list the object itself holds, so adding to or removing from it changes this
     * monster's traits; the other three list getters behave the same way.
     */
    public RealmList<Trait> getTraits() {
        return realmGet$traits();
    }

    public void setTraits(RealmList<Trait> traits) {
        Intrinsics.checkNotNullParameter(traits, "<set-?>");
        realmSet$traits(traits);
    }

    public RealmList<Action> getActions() {
        return realmGet$actions();
    }

    public void setActions(RealmList<Action> actions) {
        Intrinsics.checkNotNullParameter(actions, "<set-?>");
        realmSet$actions(actions);
    }

    public RealmList<Legendary> getLegendary() {
        return realmGet$legendary();
    }

    public void setLegendary(RealmList<Legendary> legendary) {
        Intrinsics.checkNotNullParameter(legendary, "<set-?>");
        realmSet$legendary(legendary);
    }

    public RealmList<Reaction> getReactions() {
        return realmGet$reactions();
    }

    public void setReactions(RealmList<Reaction> reactions) {
        Intrinsics.checkNotNullParameter(reactions, "<set-?>");
        realmSet$reactions(reactions);
    }

    public String getSpells() {
        return realmGet$spells();
    }

    public void setSpells(String spells) {
        realmSet$spells(spells);
    }

    /**
     * Signs the bonus that PlayerDetailsKt.abilityBonus returns for score: a positive bonus such
     * as 3 becomes "+3", while 0 stays "0" and -1 stays "-1", its minus coming from
     * String.valueOf.
     */
    public final String formatAbilityBonus(int score) {
        int bonus = PlayerDetailsKt.abilityBonus(score);
        return bonus > 0 ? "+" + bonus : String.valueOf(bonus);
    }

    /**
     * Logs the name at info level under the tag "Monster", then uses the name itself as the key,
     * so two monsters with the same name share a key; String.valueOf turns a null name into the
     * text "null".
     */
    public final void generateKeys() {
        Log.i("Monster", "Key: " + getName());
        setKey(String.valueOf(getName()));
    }

    /**
     * The realmGet$/realmSet$ methods read and write the backing fields directly with no null
     * checks; the public getters and setters above add the checks.
     */
    public String realmGet$key() {
        return this.key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public String realmGet$size() {
        return this.size;
    }

    public void realmSet$size(String size) {
        this.size = size;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public String realmGet$alignment() {
        return this.alignment;
    }

    public void realmSet$alignment(String alignment) {
        this.alignment = alignment;
    }

    public String realmGet$ac() {
        return this.ac;
    }

    public void realmSet$ac(String ac) {
        this.ac = ac;
    }

    public String realmGet$hp() {
        return this.hp;
    }

    public void realmSet$hp(String hp) {
        this.hp = hp;
    }

    public String realmGet$speed() {
        return this.speed;
    }

    public void realmSet$speed(String speed) {
        this.speed = speed;
    }

    public int realmGet$str() {
        return this.str;
    }

    public void realmSet$str(int str) {
        this.str = str;
    }

    public int realmGet$dex() {
        return this.dex;
    }

    public void realmSet$dex(int dex) {
        this.dex = dex;
    }

    public int realmGet$con() {
        return this.con;
    }

    public void realmSet$con(int con) {
        this.con = con;
    }

    public int realmGet$wis() {
        return this.wis;
    }

    public void realmSet$wis(int wis) {
        this.wis = wis;
    }

    public int realmGet$int() {
        return this.int_;
    }

    public void realmSet$int(int int_) {
        this.int_ = int_;
    }

    public int realmGet$cha() {
        return this.cha;
    }

    public void realmSet$cha(int cha) {
        this.cha = cha;
    }

    public String realmGet$save() {
        return this.save;
    }

    public void realmSet$save(String save) {
        this.save = save;
    }

    public String realmGet$skill() {
        return this.skill;
    }

    public void realmSet$skill(String skill) {
        this.skill = skill;
    }

    public String realmGet$resist() {
        return this.resist;
    }

    public void realmSet$resist(String resist) {
        this.resist = resist;
    }

    public String realmGet$vulnerable() {
        return this.vulnerable;
    }

    public void realmSet$vulnerable(String vulnerable) {
        this.vulnerable = vulnerable;
    }

    public String realmGet$immune() {
        return this.immune;
    }

    public void realmSet$immune(String immune) {
        this.immune = immune;
    }

    public String realmGet$conditionImmune() {
        return this.conditionImmune;
    }

    public void realmSet$conditionImmune(String conditionImmune) {
        this.conditionImmune = conditionImmune;
    }

    public String realmGet$senses() {
        return this.senses;
    }

    public void realmSet$senses(String senses) {
        this.senses = senses;
    }

    public int realmGet$passive() {
        return this.passive;
    }

    public void realmSet$passive(int passive) {
        this.passive = passive;
    }

    public String realmGet$languages() {
        return this.languages;
    }

    public void realmSet$languages(String languages) {
        this.languages = languages;
    }

    public String realmGet$cr() {
        return this.cr;
    }

    public void realmSet$cr(String cr) {
        this.cr = cr;
    }

    /**
     * The list accessors use the raw RealmList type; the public getters return it as
     * RealmList<Trait> and the like through an unchecked conversion.
     */
    public RealmList realmGet$traits() {
        return this.traits;
    }

    public void realmSet$traits(RealmList traits) {
        this.traits = traits;
    }

    public RealmList realmGet$actions() {
        return this.actions;
    }

    public void realmSet$actions(RealmList actions) {
        this.actions = actions;
    }

    public RealmList realmGet$legendary() {
        return this.legendary;
    }

    public void realmSet$legendary(RealmList legendary) {
        this.legendary = legendary;
    }

    public RealmList realmGet$reactions() {
        return this.reactions;
    }

    public void realmSet$reactions(RealmList reactions) {
        this.reactions = reactions;
    }

    public String realmGet$spells() {
        return this.spells;
    }

    public void realmSet$spells(String spells) {
        this.spells = spells;
    }
}
