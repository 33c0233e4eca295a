/*
 * Holds 23 named int constants with consecutive values from 2131361792 to 2131361814, one for each
 * name in alphabetical order. Some are set in their declarations and become constant variables, so
 * their values are copied into the code that uses them.
 */
package io.vokal.d20.core;

public final class IntegerResources {
    public static final int background_items;
    public static final int bonus = 2131361793;
    public static final int challenge_rating;
    public static final int classes_array;
    public static final int dice = 2131361796;
    public static final int equipment_options;
    public static final int experience;
    public static final int feat_options;
    public static final int hit_dice;
    public static final int item_dmg_type = 2131361801;
    public static final int item_stealth = 2131361802;
    public static final int item_types = 2131361803;
    public static final int levels_array;
    public static final int monster_types;
    public static final int new_class_options;
    public static final int note_options;
    public static final int power = 2131361808;
    public static final int schools_array = 2131361809;
    public static final int size_names;
    public static final int size_types;
    public static final int skill_names;
    public static final int spell_ability;
    public static final int trait_options;

    static {
        // Each field left blank in its declaration must be assigned exactly once in this block.
        // These values are read from this class at run time, unlike bonus or dice, so changing one
        // here takes effect without rebuilding the code that uses it.
        background_items = 2131361792;
        challenge_rating = 2131361794;
        classes_array = 2131361795;
        equipment_options = 2131361797;
        experience = 2131361798;
        feat_options = 2131361799;
        hit_dice = 2131361800;
        levels_array = 2131361804;
        monster_types = 2131361805;
        new_class_options = 2131361806;
        note_options = 2131361807;
        size_names = 2131361810;
        size_types = 2131361811;
        skill_names = 2131361812;
        spell_ability = 2131361813;
        trait_options = 2131361814;
    }
}
