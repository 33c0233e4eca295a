/*
 * Persists a skill as a Realm object: a name plus proficient and expertise flags. Each public
 * getter and setter goes through a realmGet$/realmSet$ pair that reads or writes the backing field
 * directly.
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.SkillRealmProxyInterface;

public class Skill extends RealmObject implements SkillRealmProxyInterface {
    private String name;
    private boolean proficient;
    private boolean expertise;

    public Skill(
            String name,
            boolean proficient,
            boolean expertise
    ) {
        this.name = name;
        this.proficient = proficient;
        this.expertise = expertise;
    }

    public Skill() {
        // The no-argument form gives an empty name with both flags false.
        this("", false, false);
    }

    /**
     * Reading through realmGet$ rather than the field means a subclass overriding these accessors
     * changes what every getter returns.
     */
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public boolean getProficient() {
        return realmGet$proficient();
    }

    public void setProficient(boolean proficient) {
        realmSet$proficient(proficient);
    }

    public boolean getExpertise() {
        return realmGet$expertise();
    }

    public void setExpertise(boolean expertise) {
        realmSet$expertise(expertise);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public boolean realmGet$proficient() {
        return proficient;
    }

    @Override
    public void realmSet$proficient(boolean proficient) {
        this.proficient = proficient;
    }

    @Override
    public boolean realmGet$expertise() {
        return expertise;
    }

    @Override
    public void realmSet$expertise(boolean expertise) {
        this.expertise = expertise;
    }
}
