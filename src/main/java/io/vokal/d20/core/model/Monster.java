package io.vokal.d20.core.model;

import android.util.Log;

import c.f.b.g;
import c.f.b.j;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.MonsterRealmProxyInterface;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict = true, Simple XML rejects elements and attributes the class does not map, so a new
 * XML tag needs a matching field here.
 */
@Root(name = "monster", strict = true)
public class Monster extends RealmObject implements MonsterRealmProxyInterface {
    private String key;
    @Element private String name;
    @Element private String size;
    @Element private String type;
    @Element private String alignment;
    @Element private String ac;
    @Element private String hp;
    @Element private String speed;
    @Element private int str;
    @Element private int dex;
    @Element private int con;
    @Element private int wis;
    /**
     * "int" is a Java keyword, so the field is named int_ and mapped back to the XML element "int"
     * by its annotation.
     */
    @Element(name = "int") private int int_;
    @Element private int cha;
    @Element(name = "save", required = false) private String save;
    @Element(name = "skill", required = false) private String skill;
    @Element(name = "resist", required = false) private String resist;
    @Element(name = "vulnerable", required = false) private String vulnerable;
    @Element(name = "immune", required = false) private String immune;
    @Element(name = "conditionImmune", required = false) private String conditionImmune;
    @Element(name = "senses", required = false) private String senses;
    /**
     * A missing <passive> element leaves this at 0.
     */
    @Element(name = "passive", required = false) private int passive;
    @Element(name = "languages", required = false) private String languages;
    @Element private String cr;
    /**
     * Inline lists read repeated sibling elements directly, with no wrapper tag. Each list is
     * optional, so a missing list stays at its default value.
     */
    @ElementList(inline = true, required = false, type = Trait.class) private RealmList<Trait> traits;
    @ElementList(inline = true, required = false, type = Action.class) private RealmList<Action> actions;
    @ElementList(inline = true, required = false, type = Legendary.class) private RealmList<Legendary> legendary;
    @ElementList(inline = true, required = false, type = Reaction.class) private RealmList<Reaction> reactions;
    @Element(name = "spells", required = false) private String spells;

    public Monster() {
        // Mask 536870911 is 2^29 - 1, with one bit for each of the 29 parameters, so every one
        // takes its default from the synthetic constructor.
        this(null, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, 536870911, null);
    }

    public Monster(String key, String name, String size, String type, String alignment, String ac, String hp, String speed, int str, int dex, int con, int wis, int int_, int cha, String save, String skill, String resist, String vulnerable, String immune, String conditionImmune, String senses, int passive, String languages, String cr, RealmList<Trait> traits, RealmList<Action> actions, RealmList<Legendary> legendary, RealmList<Reaction> reactions, String spells) {
        // Only the non-null fields are checked here. The optional strings save through languages
        // and spells may be null and have no check in their setters either.
        j.b(key, "key");
        j.b(name, "name");
        j.b(size, "size");
        j.b(type, "type");
        j.b(alignment, "alignment");
        j.b(ac, "ac");
        j.b(hp, "hp");
        j.b(speed, "speed");
        j.b(cr, "cr");
        j.b(traits, "traits");
        j.b(actions, "actions");
        j.b(legendary, "legendary");
        j.b(reactions, "reactions");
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

    public /* synthetic */ Monster(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i, int i2, int i3, int i4, int i5, int i6, String str9, String str10, String str11, String str12, String str13, String str14, String str15, int i7, String str16, String str17, RealmList realmList, RealmList realmList2, RealmList realmList3, RealmList realmList4, String str18, int i8, g gVar) {
        // Bit n selects the default for parameter n. The six ability scores default to 8, passive
        // defaults to 0, the strings to "", and each list to a new empty RealmList.
        this((i8 & 1) != 0 ? "" : str, (i8 & 2) != 0 ? "" : str2, (i8 & 4) != 0 ? "" : str3, (i8 & 8) != 0 ? "" : str4, (i8 & 16) != 0 ? "" : str5, (i8 & 32) != 0 ? "" : str6, (i8 & 64) != 0 ? "" : str7, (i8 & 128) != 0 ? "" : str8, (i8 & 256) != 0 ? 8 : i, (i8 & 512) != 0 ? 8 : i2, (i8 & 1024) != 0 ? 8 : i3, (i8 & 2048) != 0 ? 8 : i4, (i8 & 4096) != 0 ? 8 : i5, (i8 & 8192) != 0 ? 8 : i6, (i8 & 16384) != 0 ? "" : str9, (i8 & 32768) != 0 ? "" : str10, (i8 & 65536) != 0 ? "" : str11, (i8 & 131072) != 0 ? "" : str12, (i8 & 262144) != 0 ? "" : str13, (i8 & 524288) != 0 ? "" : str14, (i8 & 1048576) != 0 ? "" : str15, (i8 & 2097152) != 0 ? 0 : i7, (i8 & 4194304) != 0 ? "" : str16, (i8 & 8388608) != 0 ? "" : str17, (i8 & 16777216) != 0 ? new RealmList() : realmList, (i8 & 33554432) != 0 ? new RealmList() : realmList2, (i8 & 67108864) != 0 ? new RealmList() : realmList3, (i8 & 134217728) != 0 ? new RealmList() : realmList4, (i8 & 268435456) != 0 ? "" : str18);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String str) {
        j.b(str, "<set-?>");
        realmSet$key(str);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String str) {
        j.b(str, "<set-?>");
        realmSet$name(str);
    }

    public String getSize() {
        return realmGet$size();
    }

    public void setSize(String str) {
        j.b(str, "<set-?>");
        realmSet$size(str);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String str) {
        j.b(str, "<set-?>");
        realmSet$type(str);
    }

    public String getAlignment() {
        return realmGet$alignment();
    }

    public void setAlignment(String str) {
        j.b(str, "<set-?>");
        realmSet$alignment(str);
    }

    public String getAc() {
        return realmGet$ac();
    }

    public void setAc(String str) {
        j.b(str, "<set-?>");
        realmSet$ac(str);
    }

    public String getHp() {
        return realmGet$hp();
    }

    public void setHp(String str) {
        j.b(str, "<set-?>");
        realmSet$hp(str);
    }

    public String getSpeed() {
        return realmGet$speed();
    }

    public void setSpeed(String str) {
        j.b(str, "<set-?>");
        realmSet$speed(str);
    }

    public int getStr() {
        return realmGet$str();
    }

    public void setStr(int i) {
        realmSet$str(i);
    }

    public int getDex() {
        return realmGet$dex();
    }

    public void setDex(int i) {
        realmSet$dex(i);
    }

    public int getCon() {
        return realmGet$con();
    }

    public void setCon(int i) {
        realmSet$con(i);
    }

    public int getWis() {
        return realmGet$wis();
    }

    public void setWis(int i) {
        realmSet$wis(i);
    }

    public int getInt() {
        return realmGet$int();
    }

    public void setInt(int i) {
        realmSet$int(i);
    }

    public int getCha() {
        return realmGet$cha();
    }

    public void setCha(int i) {
        realmSet$cha(i);
    }

    public String getSave() {
        return realmGet$save();
    }

    public void setSave(String str) {
        realmSet$save(str);
    }

    public String getSkill() {
        return realmGet$skill();
    }

    public void setSkill(String str) {
        realmSet$skill(str);
    }

    public String getResist() {
        return realmGet$resist();
    }

    public void setResist(String str) {
        realmSet$resist(str);
    }

    public String getVulnerable() {
        return realmGet$vulnerable();
    }

    public void setVulnerable(String str) {
        realmSet$vulnerable(str);
    }

    public String getImmune() {
        return realmGet$immune();
    }

    public void setImmune(String str) {
        realmSet$immune(str);
    }

    public String getConditionImmune() {
        return realmGet$conditionImmune();
    }

    public void setConditionImmune(String str) {
        realmSet$conditionImmune(str);
    }

    public String getSenses() {
        return realmGet$senses();
    }

    public void setSenses(String str) {
        realmSet$senses(str);
    }

    public int getPassive() {
        return realmGet$passive();
    }

    public void setPassive(int i) {
        realmSet$passive(i);
    }

    public String getLanguages() {
        return realmGet$languages();
    }

    public void setLanguages(String str) {
        realmSet$languages(str);
    }

    public String getCr() {
        return realmGet$cr();
    }

    public void setCr(String str) {
        j.b(str, "<set-?>");
        realmSet$cr(str);
    }

    public RealmList<Trait> getTraits() {
        return realmGet$traits();
    }

    public void setTraits(RealmList<Trait> realmList) {
        j.b(realmList, "<set-?>");
        realmSet$traits(realmList);
    }

    public RealmList<Action> getActions() {
        return realmGet$actions();
    }

    public void setActions(RealmList<Action> realmList) {
        j.b(realmList, "<set-?>");
        realmSet$actions(realmList);
    }

    public RealmList<Legendary> getLegendary() {
        return realmGet$legendary();
    }

    public void setLegendary(RealmList<Legendary> realmList) {
        j.b(realmList, "<set-?>");
        realmSet$legendary(realmList);
    }

    public RealmList<Reaction> getReactions() {
        return realmGet$reactions();
    }

    public void setReactions(RealmList<Reaction> realmList) {
        j.b(realmList, "<set-?>");
        realmSet$reactions(realmList);
    }

    public String getSpells() {
        return realmGet$spells();
    }

    public void setSpells(String str) {
        realmSet$spells(str);
    }

    /**
     * Formats the bonus with an explicit sign when it is positive, such as "+3". Zero prints as
     * "0" and negatives keep their own minus sign, such as "-1".
     */
    public final String formatAbilityBonus(int score) {
        int bonus = PlayerDetailsKt.abilityBonus(score);
        return bonus > 0 ? "+" + bonus : String.valueOf(bonus);
    }

    /**
     * The key is the name alone, so two monsters with the same name share a key. String.valueOf
     * turns a null name into "null".
     */
    public final void generateKeys() {
        Log.i("Monster", "Key: " + getName());
        setKey(String.valueOf(getName()));
    }

    public String realmGet$key() {
        return this.key;
    }

    public void realmSet$key(String str) {
        this.key = str;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String str) {
        this.name = str;
    }

    public String realmGet$size() {
        return this.size;
    }

    public void realmSet$size(String str) {
        this.size = str;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$type(String str) {
        this.type = str;
    }

    public String realmGet$alignment() {
        return this.alignment;
    }

    public void realmSet$alignment(String str) {
        this.alignment = str;
    }

    public String realmGet$ac() {
        return this.ac;
    }

    public void realmSet$ac(String str) {
        this.ac = str;
    }

    public String realmGet$hp() {
        return this.hp;
    }

    public void realmSet$hp(String str) {
        this.hp = str;
    }

    public String realmGet$speed() {
        return this.speed;
    }

    public void realmSet$speed(String str) {
        this.speed = str;
    }

    public int realmGet$str() {
        return this.str;
    }

    public void realmSet$str(int i) {
        this.str = i;
    }

    public int realmGet$dex() {
        return this.dex;
    }

    public void realmSet$dex(int i) {
        this.dex = i;
    }

    public int realmGet$con() {
        return this.con;
    }

    public void realmSet$con(int i) {
        this.con = i;
    }

    public int realmGet$wis() {
        return this.wis;
    }

    public void realmSet$wis(int i) {
        this.wis = i;
    }

    public int realmGet$int() {
        return this.int_;
    }

    public void realmSet$int(int i) {
        this.int_ = i;
    }

    public int realmGet$cha() {
        return this.cha;
    }

    public void realmSet$cha(int i) {
        this.cha = i;
    }

    public String realmGet$save() {
        return this.save;
    }

    public void realmSet$save(String str) {
        this.save = str;
    }

    public String realmGet$skill() {
        return this.skill;
    }

    public void realmSet$skill(String str) {
        this.skill = str;
    }

    public String realmGet$resist() {
        return this.resist;
    }

    public void realmSet$resist(String str) {
        this.resist = str;
    }

    public String realmGet$vulnerable() {
        return this.vulnerable;
    }

    public void realmSet$vulnerable(String str) {
        this.vulnerable = str;
    }

    public String realmGet$immune() {
        return this.immune;
    }

    public void realmSet$immune(String str) {
        this.immune = str;
    }

    public String realmGet$conditionImmune() {
        return this.conditionImmune;
    }

    public void realmSet$conditionImmune(String str) {
        this.conditionImmune = str;
    }

    public String realmGet$senses() {
        return this.senses;
    }

    public void realmSet$senses(String str) {
        this.senses = str;
    }

    public int realmGet$passive() {
        return this.passive;
    }

    public void realmSet$passive(int i) {
        this.passive = i;
    }

    public String realmGet$languages() {
        return this.languages;
    }

    public void realmSet$languages(String str) {
        this.languages = str;
    }

    public String realmGet$cr() {
        return this.cr;
    }

    public void realmSet$cr(String str) {
        this.cr = str;
    }

    public RealmList realmGet$traits() {
        return this.traits;
    }

    public void realmSet$traits(RealmList realmList) {
        this.traits = realmList;
    }

    public RealmList realmGet$actions() {
        return this.actions;
    }

    public void realmSet$actions(RealmList realmList) {
        this.actions = realmList;
    }

    public RealmList realmGet$legendary() {
        return this.legendary;
    }

    public void realmSet$legendary(RealmList realmList) {
        this.legendary = realmList;
    }

    public RealmList realmGet$reactions() {
        return this.reactions;
    }

    public void realmSet$reactions(RealmList realmList) {
        this.reactions = realmList;
    }

    public String realmGet$spells() {
        return this.spells;
    }

    public void realmSet$spells(String str) {
        this.spells = str;
    }
}
