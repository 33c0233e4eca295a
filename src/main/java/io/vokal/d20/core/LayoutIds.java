/*
 * Declares 189 public static final int constants and nothing else, giving each name a fixed,
 * distinct number between 2130903040 and 2130903231. Values rise with the alphabetical order of
 * the names, and the fields are written in that order except ability_scores, which is declared
 * first. Every field is a compile-time constant, so Java copies its value into any class that
 * reads it when that class is compiled. A changed value therefore reaches callers only after they
 * are rebuilt.
 */
package io.vokal.d20.core;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but nothing needs it:
 * every member is static and is read as LayoutIds.name. Being final, the class cannot be
 * subclassed to add or hide constants.
 */
public final class LayoutIds {

    /**
     * Listed first, yet alphabetically it follows every abc_ name because 'c' sorts before 'i'.
     * Its value agrees with that order: 2130903065 is one above abc_select_dialog_material, so
     * reading values top-down shows a single drop after this line.
     */
    public static final int ability_scores = 2130903065;

    /**
     * The 25 abc_ constants fill 2130903040 through 2130903064, each one above the line before, so
     * this one, at 2130903040, is the lowest value in the class.
     */
    public static final int abc_action_bar_title_item = 2130903040;

    public static final int abc_action_bar_up_container = 2130903041;

    public static final int abc_action_bar_view_list_nav_layout = 2130903042;

    public static final int abc_action_menu_item_layout = 2130903043;

    public static final int abc_action_menu_layout = 2130903044;

    public static final int abc_action_mode_bar = 2130903045;

    public static final int abc_action_mode_close_item_material = 2130903046;

    public static final int abc_activity_chooser_view = 2130903047;

    public static final int abc_activity_chooser_view_list_item = 2130903048;

    public static final int abc_alert_dialog_button_bar_material = 2130903049;

    public static final int abc_alert_dialog_material = 2130903050;

    public static final int abc_dialog_title_material = 2130903051;

    public static final int abc_expanded_menu_layout = 2130903052;

    /**
     * The four abc_list_menu_item_ names run checkbox, icon, layout, radio at 2130903053 through
     * 2130903056, so the one-step rule holds inside a shared prefix too.
     */
    public static final int abc_list_menu_item_checkbox = 2130903053;

    public static final int abc_list_menu_item_icon = 2130903054;

    public static final int abc_list_menu_item_layout = 2130903055;

    public static final int abc_list_menu_item_radio = 2130903056;

    public static final int abc_popup_menu_item_layout = 2130903057;

    public static final int abc_screen_content_include = 2130903058;

    public static final int abc_screen_simple = 2130903059;

    public static final int abc_screen_simple_overlay_action_mode = 2130903060;

    public static final int abc_screen_toolbar = 2130903061;

    public static final int abc_search_dropdown_item_icons_2line = 2130903062;

    public static final int abc_search_view = 2130903063;

    public static final int abc_select_dialog_material = 2130903064;

    /**
     * The sequence skips here: no constant holds 2130903066 or 2130903067, so activity_opensource
     * is 2130903068, three above ability_scores.
     */
    public static final int activity_opensource = 2130903068;

    /**
     * One further gap, 2130903069, puts add_character_activity at 2130903070; from this line to
     * the end of the class every value is exactly one more than the line above it.
     */
    public static final int add_character_activity = 2130903070;

    /**
     * Sorts after add_character_activity because '_' comes before 's' in ASCII, which decides
     * where a new name sharing a prefix would fall.
     */
    public static final int add_characters_stats_fragment = 2130903071;

    public static final int add_companion = 2130903072;

    public static final int add_items = 2130903073;

    /**
     * The eleven add_new_ constants run unbroken from 2130903074 for add_new_background_details to
     * 2130903084 for add_new_trait.
     */
    public static final int add_new_background_details = 2130903074;

    public static final int add_new_class_details = 2130903075;

    public static final int add_new_class_spell_slots = 2130903076;

    public static final int add_new_feat = 2130903077;

    public static final int add_new_item = 2130903078;

    public static final int add_new_note = 2130903079;

    public static final int add_new_race_details = 2130903080;

    public static final int add_new_race_proficiency = 2130903081;

    public static final int add_new_race_traits = 2130903082;

    public static final int add_new_spell = 2130903083;

    public static final int add_new_trait = 2130903084;

    public static final int add_spells = 2130903085;

    public static final int add_weapon = 2130903086;

    public static final int ammo_header = 2130903087;

    public static final int ammo_picker = 2130903088;

    public static final int armor_header = 2130903089;

    public static final int autolevel_details = 2130903090;

    public static final int autolevel_feature = 2130903091;

    public static final int background = 2130903092;

    public static final int background_details = 2130903093;

    public static final int background_title = 2130903094;

    public static final int base_details = 2130903095;

    public static final int character_detail_row = 2130903096;

    public static final int class_details = 2130903097;

    public static final int class_features_title = 2130903098;

    public static final int class_selection_row = 2130903099;

    public static final int combat_mods = 2130903100;

    public static final int combat_scores = 2130903101;

    public static final int companion_header = 2130903102;

    public static final int counter_header = 2130903103;

    public static final int default_question_view = 2130903104;

    public static final int default_thanks_view = 2130903105;

    /**
     * Twelve design_ constants follow, 2130903106 through 2130903117, ending at
     * design_navigation_menu_item just before dialog_container at 2130903118.
     */
    public static final int design_bottom_sheet_dialog = 2130903106;

    public static final int design_layout_snackbar = 2130903107;

    public static final int design_layout_snackbar_include = 2130903108;

    public static final int design_layout_tab_icon = 2130903109;

    public static final int design_layout_tab_text = 2130903110;

    public static final int design_menu_item_action_area = 2130903111;

    public static final int design_navigation_item = 2130903112;

    public static final int design_navigation_item_header = 2130903113;

    public static final int design_navigation_item_separator = 2130903114;

    public static final int design_navigation_item_subheader = 2130903115;

    public static final int design_navigation_menu = 2130903116;

    public static final int design_navigation_menu_item = 2130903117;

    public static final int dialog_container = 2130903118;

    public static final int dialog_title = 2130903119;

    public static final int drawer_header = 2130903120;

    public static final int edit_class_row = 2130903121;

    public static final int edit_class_title = 2130903122;

    public static final int edit_new_class_features = 2130903123;

    public static final int fab_toolbar = 2130903124;

    public static final int feat_title = 2130903125;

    public static final int feature_row = 2130903126;

    public static final int feature_selection_row = 2130903127;

    /**
     * The frag_ names come before fragment_opensource at 2130903132 because '_' sorts below 'm',
     * so the four frag_ values are 2130903128 through 2130903131.
     */
    public static final int frag_home = 2130903128;

    public static final int frag_root = 2130903129;

    public static final int frag_spells = 2130903130;

    public static final int frag_status_combat_weapons = 2130903131;

    public static final int fragment_opensource = 2130903132;

    public static final int hitdice_activity = 2130903133;

    public static final int hitdice_row = 2130903134;

    public static final int hitpoints = 2130903135;

    public static final int home_fab = 2130903136;

    public static final int input_dialog = 2130903137;

    public static final int item_details = 2130903138;

    public static final int item_details_fragment = 2130903139;

    public static final int item_header = 2130903140;

    public static final int item_selection_row = 2130903141;

    public static final int item_standard_label = 2130903142;

    public static final int item_standard_score = 2130903143;

    public static final int item_widget_toggle_switch = 2130903144;

    public static final int legend_details_fragment = 2130903145;

    public static final int level_spells = 2130903146;

    public static final int listheader_opensource = 2130903147;

    public static final int listitem_opensource = 2130903148;

    /**
     * The sixteen md_ constants span 2130903149 through 2130903164. Within them each longer name
     * directly follows its prefix, as md_dialog_progress at 2130903153 precedes
     * md_dialog_progress_indeterminate at 2130903154.
     */
    public static final int md_dialog_basic = 2130903149;

    public static final int md_dialog_custom = 2130903150;

    public static final int md_dialog_input = 2130903151;

    public static final int md_dialog_list = 2130903152;

    public static final int md_dialog_progress = 2130903153;

    public static final int md_dialog_progress_indeterminate = 2130903154;

    public static final int md_dialog_progress_indeterminate_horizontal = 2130903155;

    public static final int md_listitem = 2130903156;

    public static final int md_listitem_multichoice = 2130903157;

    public static final int md_listitem_singlechoice = 2130903158;

    public static final int md_stub_actionbuttons = 2130903159;

    public static final int md_stub_progress = 2130903160;

    public static final int md_stub_progress_indeterminate = 2130903161;

    public static final int md_stub_progress_indeterminate_horizontal = 2130903162;

    public static final int md_stub_titleframe = 2130903163;

    public static final int md_stub_titleframe_lesspadding = 2130903164;

    public static final int money_header = 2130903165;

    public static final int money_picker = 2130903166;

    public static final int monster_details = 2130903167;

    /**
     * Eleven new_character_ constants occupy 2130903168 through 2130903178, from
     * new_character_details to new_character_view.
     */
    public static final int new_character_details = 2130903168;

    public static final int new_character_input = 2130903169;

    public static final int new_character_label_block = 2130903170;

    public static final int new_character_point_build = 2130903171;

    public static final int new_character_race = 2130903172;

    public static final int new_character_skill_row = 2130903173;

    public static final int new_character_skills = 2130903174;

    public static final int new_character_standard_build = 2130903175;

    public static final int new_character_stats = 2130903176;

    public static final int new_character_title_block = 2130903177;

    public static final int new_character_view = 2130903178;

    public static final int new_class_features = 2130903179;

    public static final int new_counter_dialog = 2130903180;

    public static final int notes_title = 2130903181;

    /**
     * The eight notification_ constants take 2130903182 through 2130903189, and player_detail_
     * resumes at 2130903190.
     */
    public static final int notification_media_action = 2130903182;

    public static final int notification_media_cancel_action = 2130903183;

    public static final int notification_template_big_media = 2130903184;

    public static final int notification_template_big_media_narrow = 2130903185;

    public static final int notification_template_lines = 2130903186;

    public static final int notification_template_media = 2130903187;

    public static final int notification_template_part_chronometer = 2130903188;

    public static final int notification_template_part_time = 2130903189;

    public static final int player_detail_hp = 2130903190;

    public static final int player_detail_name = 2130903191;

    public static final int player_detail_photo = 2130903192;

    public static final int player_detail_title = 2130903193;

    public static final int portrait = 2130903194;

    public static final int properties_popup = 2130903195;

    public static final int race_details = 2130903196;

    public static final int race_details_fragment = 2130903197;

    public static final int race_features_title = 2130903198;

    public static final int select_class_features = 2130903199;

    public static final int select_dialog_item_material = 2130903200;

    public static final int select_dialog_multichoice_material = 2130903201;

    public static final int select_dialog_singlechoice_material = 2130903202;

    public static final int select_feat = 2130903203;

    public static final int skill_proficiency_row = 2130903204;

    /**
     * skill_row precedes skills, at 2130903205 and 2130903206, by the same rule of underscore
     * before a letter.
     */
    public static final int skill_row = 2130903205;

    public static final int skills = 2130903206;

    public static final int spell_details = 2130903207;

    public static final int spell_level_header = 2130903208;

    public static final int spell_row = 2130903209;

    public static final int spell_row_header = 2130903210;

    public static final int spell_selection_row = 2130903211;

    public static final int spells_class_row = 2130903212;

    public static final int spells_title_row = 2130903213;

    public static final int step_pager_fragment = 2130903214;

    public static final int support_simple_spinner_dropdown_item = 2130903215;

    public static final int text_dialog = 2130903216;

    public static final int title_portrait = 2130903217;

    public static final int toolbar = 2130903218;

    /**
     * The six ucrop_ constants run from 2130903219 to 2130903224, ending at ucrop_view.
     */
    public static final int ucrop_activity_photobox = 2130903219;

    public static final int ucrop_controls = 2130903220;

    public static final int ucrop_layout_aspect_ratio = 2130903221;

    public static final int ucrop_layout_rotate_wheel = 2130903222;

    public static final int ucrop_layout_scale_wheel = 2130903223;

    public static final int ucrop_view = 2130903224;

    public static final int update_details_fragment = 2130903225;

    public static final int weapon_header = 2130903226;

    public static final int weapon_item_header = 2130903227;

    public static final int weapon_item_row = 2130903228;

    public static final int weapon_row = 2130903229;

    public static final int weapons = 2130903230;

    /**
     * This is the last and highest value, 2130903231. The span from 2130903040 covers 192 numbers,
     * and the 189 constants use every one except the gaps at 2130903066, 2130903067 and
     * 2130903069.
     */
    public static final int widget_toggle_switch = 2130903231;
}
