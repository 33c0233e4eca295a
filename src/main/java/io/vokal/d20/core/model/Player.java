/*
 * Holds one character as a Realm object: scalar columns for hit points, experience, ability scores
 * and modifiers, one money object, and lists for classes, equipment, spells, notes, feats, class
 * features and skills. Each public getter and setter passes through a realmGet$ or realmSet$
 * method that reads or writes the Java field directly; Realm's generated proxy overrides those for
 * managed objects, so the same calls reach the stored row. newPlayer builds an unmanaged character
 * with a fresh key and a full skill list, which stays unstored until a caller copies it into a
 * Realm.
 */
package io.vokal.d20.core.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.PlayerRealmProxyInterface;

/**
 * Realm-stored player character. Field names are the Realm column names, which the JSON export
 * and import use too; hitDice runs parallel to classes, and both spell slot lists hold one slot per
 * spell level 0-9. race and background are null until chosen.
 */
public class Player extends RealmObject implements PlayerRealmProxyInterface {
    /**
     * HomeActivity, SelectSkillsActivity and SpellDetailsActivity all find a character with
     * equalTo("key", ...) and findFirst, so when two characters share a key only one of them is
     * reachable that way.
     */
    private String key = "";
    /**
     * HomeActivity shows this as the sheet's title.
     */
    private String name = "";
    /**
     * Holds the portrait as Base64 text; HomeActivity decodes it with Base64.DEFAULT and skips
     * only null values.
     */
    private String playerImage = "";
    /**
     * Current hit points; HomeActivity sends the player's status to the table each time the store
     * reports a change here.
     */
    private int hp;
    /**
     * temp_hp, max_hp and rolled_hp are plain ints; nothing in this class clamps hp to max_hp or
     * stops negative values.
     */
    private int temp_hp;
    private int max_hp;
    private int rolled_hp;
    private int xp;
    private int inspiration;
    /**
     * The six ability scores are stored raw and default to 0 on an unmanaged Player until
     * something sets them.
     */
    private int str;
    private int dex;
    private int con;
    /** "int" is a Java keyword, so the field is int_; JSON still names it "int". */
    @SerializedName("int")
    private int int_;
    private int wis;
    private int cha;
    private int initiative_mod;
    private int ac_mod;
    private int speed_mod;
    private int proficiency_mod;
    /**
     * Starts as a fresh Currency, so a newly built Player never has null money.
     */
    private Currency money = new Currency();
    private Race race;
    private Background background;
    /**
     * Every list starts as an empty unmanaged RealmList, so newPlayer can add skills before the
     * object is stored, and a fresh Player's lists can be looped over without null checks.
     */
    private RealmList<MultiClass> classes = new RealmList<MultiClass>();
    /**
     * Kept parallel to classes, so adding or removing a class needs the matching change here at
     * the same position.
     */
    private RealmList<HitDice> hitDice = new RealmList<HitDice>();
    private RealmList<Item> items = new RealmList<Item>();
    private RealmList<Counter> counters = new RealmList<Counter>();
    private RealmList<Monster> companions = new RealmList<Monster>();
    /**
     * SpellDetailsActivity reads this list by position, so reordering it changes which spell a
     * given index extra shows.
     */
    private RealmList<Spell> spells = new RealmList<Spell>();
    private RealmList<SpellSlot> spellSlots = new RealmList<SpellSlot>();
    private RealmList<SpellSlot> multiClassSpellSlots = new RealmList<SpellSlot>();
    private RealmList<Note> notes = new RealmList<Note>();
    private RealmList<Feat> feats = new RealmList<Feat>();
    private RealmList<ClassFeature> classFeatures = new RealmList<ClassFeature>();
    /**
     * newPlayer fills this with one Skill for each key of PlayerKt.getSkillAbilities().
     */
    private RealmList<Skill> skills = new RealmList<Skill>();

    /**
     * Realm builds objects through this public no-argument constructor; the field initialisers
     * above give empty strings, a Currency and empty lists.
     */
    public Player() {
    }

    /** An unstored character with a fresh key and every skill listed, none proficient. */
    public static Player newPlayer() {
        Player player = new Player();
        // Uses System.nanoTime() as decimal text, so keys made one after another in a run differ;
        // since nanoTime may be negative, a key may start with a minus sign.
        player.setKey(String.valueOf(System.nanoTime()));
        // Adds one Skill per key in the map's iteration order, so a map of n keys gives n skills
        // in that order.
        for (String skill : PlayerKt.getSkillAbilities().keySet()) {
            player.getSkills().add(new Skill(skill, false, false));
        }
        return player;
    }

    /**
     * Getters and setters call realmGet$ and realmSet$ instead of the fields, because on a managed
     * object only the proxy's overrides of those methods read and write the stored values.
     */
    public String getKey() {
        return this.realmGet$key();
    }

    public void setKey(String key) {
        this.realmSet$key(key);
    }

    public String getName() {
        return this.realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public String getPlayerImage() {
        return this.realmGet$playerImage();
    }

    public void setPlayerImage(String playerImage) {
        this.realmSet$playerImage(playerImage);
    }

    public int getHp() {
        return this.realmGet$hp();
    }

    /**
     * Stores the value as given; any limit against max_hp or zero is left to the caller.
     */
    public void setHp(int hp) {
        this.realmSet$hp(hp);
    }

    public int getTemp_hp() {
        return this.realmGet$temp_hp();
    }

    public void setTemp_hp(int temp_hp) {
        this.realmSet$temp_hp(temp_hp);
    }

    public int getMax_hp() {
        return this.realmGet$max_hp();
    }

    public void setMax_hp(int max_hp) {
        this.realmSet$max_hp(max_hp);
    }

    public int getRolled_hp() {
        return this.realmGet$rolled_hp();
    }

    public void setRolled_hp(int rolled_hp) {
        this.realmSet$rolled_hp(rolled_hp);
    }

    public int getXp() {
        return this.realmGet$xp();
    }

    public void setXp(int xp) {
        this.realmSet$xp(xp);
    }

    public int getInspiration() {
        return this.realmGet$inspiration();
    }

    public void setInspiration(int inspiration) {
        this.realmSet$inspiration(inspiration);
    }

    public int getStr() {
        return this.realmGet$str();
    }

    public void setStr(int str) {
        this.realmSet$str(str);
    }

    public int getDex() {
        return this.realmGet$dex();
    }

    public void setDex(int dex) {
        this.realmSet$dex(dex);
    }

    public int getCon() {
        return this.realmGet$con();
    }

    public void setCon(int con) {
        this.realmSet$con(con);
    }

    /**
     * Named getInt and setInt to pair with realmGet$int, while the field itself is int_.
     */
    public int getInt() {
        return this.realmGet$int();
    }

    public void setInt(int int_) {
        this.realmSet$int(int_);
    }

    public int getWis() {
        return this.realmGet$wis();
    }

    public void setWis(int wis) {
        this.realmSet$wis(wis);
    }

    public int getCha() {
        return this.realmGet$cha();
    }

    public void setCha(int cha) {
        this.realmSet$cha(cha);
    }

    public int getInitiative_mod() {
        return this.realmGet$initiative_mod();
    }

    public void setInitiative_mod(int initiative_mod) {
        this.realmSet$initiative_mod(initiative_mod);
    }

    public int getAc_mod() {
        return this.realmGet$ac_mod();
    }

    public void setAc_mod(int ac_mod) {
        this.realmSet$ac_mod(ac_mod);
    }

    public int getSpeed_mod() {
        return this.realmGet$speed_mod();
    }

    public void setSpeed_mod(int speed_mod) {
        this.realmSet$speed_mod(speed_mod);
    }

    public int getProficiency_mod() {
        return this.realmGet$proficiency_mod();
    }

    public void setProficiency_mod(int proficiency_mod) {
        this.realmSet$proficiency_mod(proficiency_mod);
    }

    /**
     * On an unmanaged Player this returns the held Currency itself, so changing it changes this
     * player's money.
     */
    public Currency getMoney() {
        return this.realmGet$money();
    }

    public void setMoney(Currency money) {
        this.realmSet$money(money);
    }

    /**
     * Returns null until a race is chosen, and the same holds for getBackground.
     */
    public Race getRace() {
        return this.realmGet$race();
    }

    public void setRace(Race race) {
        this.realmSet$race(race);
    }

    public Background getBackground() {
        return this.realmGet$background();
    }

    public void setBackground(Background background) {
        this.realmSet$background(background);
    }

    /**
     * Returns the held list itself, so adding to it changes this player, as newPlayer does with
     * skills; on a managed object such changes need a Realm write transaction.
     */
    public RealmList<MultiClass> getClasses() {
        return this.realmGet$classes();
    }

    /**
     * Replaces the whole list; hitDice is left as it was, so keeping the two lists parallel is the
     * caller's job.
     */
    public void setClasses(RealmList<MultiClass> classes) {
        this.realmSet$classes(classes);
    }

    public RealmList<HitDice> getHitDice() {
        return this.realmGet$hitDice();
    }

    public void setHitDice(RealmList<HitDice> hitDice) {
        this.realmSet$hitDice(hitDice);
    }

    public RealmList<Item> getItems() {
        return this.realmGet$items();
    }

    public void setItems(RealmList<Item> items) {
        this.realmSet$items(items);
    }

    public RealmList<Counter> getCounters() {
        return this.realmGet$counters();
    }

    public void setCounters(RealmList<Counter> counters) {
        this.realmSet$counters(counters);
    }

    public RealmList<Monster> getCompanions() {
        return this.realmGet$companions();
    }

    public void setCompanions(RealmList<Monster> companions) {
        this.realmSet$companions(companions);
    }

    /**
     * Positions in this list are what SpellDetailsActivity's index extra points at.
     */
    public RealmList<Spell> getSpells() {
        return this.realmGet$spells();
    }

    public void setSpells(RealmList<Spell> spells) {
        this.realmSet$spells(spells);
    }

    public RealmList<SpellSlot> getSpellSlots() {
        return this.realmGet$spellSlots();
    }

    public void setSpellSlots(RealmList<SpellSlot> spellSlots) {
        this.realmSet$spellSlots(spellSlots);
    }

    public RealmList<SpellSlot> getMultiClassSpellSlots() {
        return this.realmGet$multiClassSpellSlots();
    }

    public void setMultiClassSpellSlots(RealmList<SpellSlot> multiClassSpellSlots) {
        this.realmSet$multiClassSpellSlots(multiClassSpellSlots);
    }

    public RealmList<Note> getNotes() {
        return this.realmGet$notes();
    }

    public void setNotes(RealmList<Note> notes) {
        this.realmSet$notes(notes);
    }

    public RealmList<Feat> getFeats() {
        return this.realmGet$feats();
    }

    public void setFeats(RealmList<Feat> feats) {
        this.realmSet$feats(feats);
    }

    public RealmList<ClassFeature> getClassFeatures() {
        return this.realmGet$classFeatures();
    }

    public void setClassFeatures(RealmList<ClassFeature> classFeatures) {
        this.realmSet$classFeatures(classFeatures);
    }

    /**
     * Setters replace the list object outright rather than copying entries into the current one.
     */
    public RealmList<Skill> getSkills() {
        return this.realmGet$skills();
    }

    public void setSkills(RealmList<Skill> skills) {
        this.realmSet$skills(skills);
    }

    /**
     * Apart from the field initialisers, these realmGet$ and realmSet$ pairs from
     * PlayerRealmProxyInterface are the only code here that touches the fields, and they do so
     * with no checks.
     */
    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$playerImage() {
        return this.playerImage;
    }

    @Override
    public void realmSet$playerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    @Override
    public int realmGet$hp() {
        return this.hp;
    }

    @Override
    public void realmSet$hp(int hp) {
        this.hp = hp;
    }

    @Override
    public int realmGet$temp_hp() {
        return this.temp_hp;
    }

    @Override
    public void realmSet$temp_hp(int temp_hp) {
        this.temp_hp = temp_hp;
    }

    @Override
    public int realmGet$max_hp() {
        return this.max_hp;
    }

    @Override
    public void realmSet$max_hp(int max_hp) {
        this.max_hp = max_hp;
    }

    @Override
    public int realmGet$rolled_hp() {
        return this.rolled_hp;
    }

    @Override
    public void realmSet$rolled_hp(int rolled_hp) {
        this.rolled_hp = rolled_hp;
    }

    @Override
    public int realmGet$xp() {
        return this.xp;
    }

    @Override
    public void realmSet$xp(int xp) {
        this.xp = xp;
    }

    @Override
    public int realmGet$inspiration() {
        return this.inspiration;
    }

    @Override
    public void realmSet$inspiration(int inspiration) {
        this.inspiration = inspiration;
    }

    @Override
    public int realmGet$str() {
        return this.str;
    }

    @Override
    public void realmSet$str(int str) {
        this.str = str;
    }

    @Override
    public int realmGet$dex() {
        return this.dex;
    }

    @Override
    public void realmSet$dex(int dex) {
        this.dex = dex;
    }

    @Override
    public int realmGet$con() {
        return this.con;
    }

    @Override
    public void realmSet$con(int con) {
        this.con = con;
    }

    /**
     * Reads field int_, the one place where an accessor name and its field name differ.
     */
    @Override
    public int realmGet$int() {
        return this.int_;
    }

    @Override
    public void realmSet$int(int int_) {
        this.int_ = int_;
    }

    @Override
    public int realmGet$wis() {
        return this.wis;
    }

    @Override
    public void realmSet$wis(int wis) {
        this.wis = wis;
    }

    @Override
    public int realmGet$cha() {
        return this.cha;
    }

    @Override
    public void realmSet$cha(int cha) {
        this.cha = cha;
    }

    @Override
    public int realmGet$initiative_mod() {
        return this.initiative_mod;
    }

    @Override
    public void realmSet$initiative_mod(int initiative_mod) {
        this.initiative_mod = initiative_mod;
    }

    @Override
    public int realmGet$ac_mod() {
        return this.ac_mod;
    }

    @Override
    public void realmSet$ac_mod(int ac_mod) {
        this.ac_mod = ac_mod;
    }

    @Override
    public int realmGet$speed_mod() {
        return this.speed_mod;
    }

    @Override
    public void realmSet$speed_mod(int speed_mod) {
        this.speed_mod = speed_mod;
    }

    @Override
    public int realmGet$proficiency_mod() {
        return this.proficiency_mod;
    }

    @Override
    public void realmSet$proficiency_mod(int proficiency_mod) {
        this.proficiency_mod = proficiency_mod;
    }

    @Override
    public Currency realmGet$money() {
        return this.money;
    }

    @Override
    public void realmSet$money(Currency money) {
        this.money = money;
    }

    @Override
    public Race realmGet$race() {
        return this.race;
    }

    @Override
    public void realmSet$race(Race race) {
        this.race = race;
    }

    @Override
    public Background realmGet$background() {
        return this.background;
    }

    @Override
    public void realmSet$background(Background background) {
        this.background = background;
    }

    /**
     * The list accessors take and return raw RealmList, while the public getters and setters above
     * add the element type.
     */
    @Override
    public RealmList realmGet$classes() {
        return this.classes;
    }

    @Override
    public void realmSet$classes(RealmList classes) {
        this.classes = classes;
    }

    @Override
    public RealmList realmGet$hitDice() {
        return this.hitDice;
    }

    @Override
    public void realmSet$hitDice(RealmList hitDice) {
        this.hitDice = hitDice;
    }

    @Override
    public RealmList realmGet$items() {
        return this.items;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public RealmList realmGet$counters() {
        return this.counters;
    }

    @Override
    public void realmSet$counters(RealmList counters) {
        this.counters = counters;
    }

    @Override
    public RealmList realmGet$companions() {
        return this.companions;
    }

    @Override
    public void realmSet$companions(RealmList companions) {
        this.companions = companions;
    }

    @Override
    public RealmList realmGet$spells() {
        return this.spells;
    }

    @Override
    public void realmSet$spells(RealmList spells) {
        this.spells = spells;
    }

    @Override
    public RealmList realmGet$spellSlots() {
        return this.spellSlots;
    }

    @Override
    public void realmSet$spellSlots(RealmList spellSlots) {
        this.spellSlots = spellSlots;
    }

    @Override
    public RealmList realmGet$multiClassSpellSlots() {
        return this.multiClassSpellSlots;
    }

    @Override
    public void realmSet$multiClassSpellSlots(RealmList multiClassSpellSlots) {
        this.multiClassSpellSlots = multiClassSpellSlots;
    }

    @Override
    public RealmList realmGet$notes() {
        return this.notes;
    }

    @Override
    public void realmSet$notes(RealmList notes) {
        this.notes = notes;
    }

    @Override
    public RealmList realmGet$feats() {
        return this.feats;
    }

    @Override
    public void realmSet$feats(RealmList feats) {
        this.feats = feats;
    }

    @Override
    public RealmList realmGet$classFeatures() {
        return this.classFeatures;
    }

    @Override
    public void realmSet$classFeatures(RealmList classFeatures) {
        this.classFeatures = classFeatures;
    }

    @Override
    public RealmList realmGet$skills() {
        return this.skills;
    }

    @Override
    public void realmSet$skills(RealmList skills) {
        // A null passed here makes getSkills return null, which the empty default otherwise
        // prevents.
        this.skills = skills;
    }
}
