/*
 * Defines a flat table of named `int` constants and nothing else: there are no methods, no
 * changing state and no call order to respect. Callers read a field by its name and get a fixed
 * number. Each field is `static final` and set from an integer literal, so it is a compile-time
 * constant. The Java compiler copies each such number into every class that reads it, and nothing
 * here maps a number back to its name.
 */
package io.vokal.d20;

/**
 * The class is `final`, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry no state because every member is static.
 * Reading a constant field does not trigger initialization of this class, since the compiler
 * inlines the value.
 */
public final class ViewIds {
  /**
   * The declarations are arranged by name, not by value. `abilities_title` (2131492997) comes
   * first yet is one larger than `ability_scores_parent` (2131492996), which is declared two
   * fields later. Code must not assume that values rise down the file.
   */
  public static final int abilities_title = 2131492997;
  
  /**
   * `ability` (2131493355) sits 358 above `abilities_title` (2131492997), although the two are
   * declared side by side. Neighbouring names do not mean neighbouring numbers, so no id should be
   * computed by adding an offset to another.
   */
  public static final int ability = 2131493355;
  
  public static final int ability_scores_parent = 2131492996;
  
  public static final int about = 2131493423;
  
  public static final int aboutDescription = 2131493239;
  
  public static final int aboutDivider = 2131493238;
  
  public static final int aboutIcon = 2131493231;
  
  public static final int aboutName = 2131493232;
  
  /**
   * `aboutSpecialContainer` (2131493234) and `aboutSpecial1`, `aboutSpecial2` and `aboutSpecial3`
   * (2131493235, 2131493236, 2131493237) happen to be consecutive. Each is still its own literal:
   * changing one moves none of the others, so code should not rely on the `+1` steps.
   */
  public static final int aboutSpecial1 = 2131493235;
  
  public static final int aboutSpecial2 = 2131493236;
  
  public static final int aboutSpecial3 = 2131493237;
  
  public static final int aboutSpecialContainer = 2131493234;
  
  public static final int aboutVersion = 2131493233;
  
  public static final int ac = 2131493213;
  
  public static final int ac_block = 2131493212;
  
  public static final int ac_mod = 2131493149;
  
  public static final int ac_value = 2131493148;
  
  public static final int action0 = 2131493316;
  
  public static final int action_bar = 2131492981;
  
  /**
   * This value is positive and below `Integer.MAX_VALUE` (2147483647) by 15990783. Adding more
   * than 15990783 to it in `int` arithmetic wraps to a negative number without any error, so
   * arithmetic on these constants needs `long` or a bounds check.
   */
  public static final int action_bar_activity_content = 2131492864;
  
  public static final int action_bar_container = 2131492980;
  
  public static final int action_bar_root = 2131492976;
  
  public static final int action_bar_spinner = 2131492865;
  
  public static final int action_bar_subtitle = 2131492950;
  
  public static final int action_bar_title = 2131492949;
  
  public static final int action_context_bar = 2131492982;
  
  public static final int action_divider = 2131493320;
  
  public static final int action_menu_divider = 2131492866;
  
  public static final int action_menu_presenter = 2131492867;
  
  public static final int action_mode_bar = 2131492978;
  
  public static final int action_mode_bar_stub = 2131492977;
  
  public static final int action_mode_close_button = 2131492951;
  
  public static final int activity_chooser_view_content = 2131492952;
  
  public static final int add = 2131492935;
  
  public static final int add_class = 2131493291;
  
  public static final int add_equipment = 2131493201;
  
  public static final int add_feature = 2131493181;
  
  public static final int add_new_item = 2131493035;
  
  public static final int add_new_note = 2131493136;
  
  public static final int add_new_spell = 2131493122;
  
  public static final int add_new_trait = 2131493103;
  
  public static final int add_spell = 2131493230;
  
  public static final int adjust_height = 2131492932;
  
  public static final int adjust_width = 2131492933;
  
  public static final int alertTitle = 2131492964;
  
  public static final int alignBounds = 2131492928;
  
  public static final int alignMargins = 2131492929;
  
  /**
   * A constant field like this one can serve as a `case` label in a `switch`. If two fields ever
   * held the same number, using both as labels in one `switch` would fail to compile as a
   * duplicate case. A plain `if`/`==` chain would compile, but silently take the first match.
   */
  public static final int always = 2131492936;
  
  public static final int ammo_name = 2131493127;
  
  public static final int ammo_picker = 2131493128;
  
  public static final int amplify_negative_button = 2131492868;
  
  public static final int amplify_positive_button = 2131492869;
  
  public static final int amplify_subtitle_text_view = 2131492870;
  
  public static final int amplify_title_text_view = 2131492871;
  
  public static final int armor_class = 2131493157;
  
  public static final int auto = 2131492944;
  
  public static final int avatar = 2131493329;
  
  public static final int back = 2131493375;
  
  public static final int background_bond = 2131493040;
  
  public static final int background_container = 2131493134;
  
  public static final int background_flaw = 2131493041;
  
  public static final int background_ideal = 2131493039;
  
  public static final int background_languages = 2131493042;
  
  public static final int background_name = 2131493037;
  
  public static final int background_personality = 2131493038;
  
  public static final int background_title = 2131493138;
  
  public static final int background_view = 2131493135;
  
  public static final int beginning = 2131492930;
  
  public static final int bonus = 2131493124;
  
  public static final int bonus_row = 2131493410;
  
  public static final int bottom = 2131492908;
  
  public static final int build_type = 2131493028;
  
  /**
   * The three `buttonDefault*` values are declared in the order `Negative` (2131493256), `Neutral`
   * (2131493255), `Positive` (2131493257). Sorted by number they run `Neutral`, `Negative`,
   * `Positive`, so ordering these by value does not match their order in the file.
   */
  public static final int buttonDefaultNegative = 2131493256;
  
  public static final int buttonDefaultNeutral = 2131493255;
  
  public static final int buttonDefaultPositive = 2131493257;
  
  public static final int buttonPanel = 2131492959;
  
  public static final int button_row = 2131493374;
  
  public static final int buttons = 2131493086;
  
  public static final int calligraphy_tag_id = 2131492872;
  
  public static final int cancel = 2131493087;
  
  public static final int cancel_action = 2131493317;
  
  public static final int cantrip_slots = 2131493056;
  
  public static final int cardListView = 2131493188;
  
  public static final int center = 2131492887;
  
  public static final int center_horizontal = 2131492909;
  
  public static final int center_vertical = 2131492910;
  
  public static final int cha_mod = 2131493302;
  
  public static final int cha_save = 2131493303;
  
  /**
   * The six `*_save_checkbox` values follow one another: `str` 2131493048, `dex` 2131493049, `con`
   * 2131493050, `int` 2131493051, `wis` 2131493052, `cha` 2131493053. Being sorted by name, the
   * file spreads them across the alphabet.
   */
  public static final int cha_save_checkbox = 2131493053;
  
  public static final int challenge = 2131493268;
  
  public static final int change_character = 2131493422;
  
  public static final int character_list = 2131493024;
  
  public static final int character_name = 2131493175;
  
  /**
   * `charisma`, `charisma_mod` and `charisma_save` are 2131493013, 2131493014 and 2131493015.
   * `charisma_picker` (2131493100) is far from them. The three-in-a-row pattern comes only from
   * the literals, so editing one field does not keep the other two in step.
   */
  public static final int charisma = 2131493013;
  
  public static final int charisma_mod = 2131493014;
  
  public static final int charisma_picker = 2131493100;
  
  public static final int charisma_save = 2131493015;
  
  public static final int checkbox = 2131492973;
  
  public static final int checked = 2131493139;
  
  public static final int chronometer = 2131493323;
  
  public static final int circular = 2131492934;
  
  public static final int class_features = 2131493131;
  
  public static final int class_hit_dice = 2131493045;
  
  public static final int class_level = 2131493177;
  
  public static final int class_name = 2131493043;
  
  public static final int class_skills = 2131493309;
  
  public static final int class_spell_ablity = 2131493047;
  
  public static final int classes = 2131493363;
  
  public static final int classes_container = 2131493362;
  
  public static final int classes_spinner = 2131493119;
  
  public static final int classes_title = 2131493178;
  
  public static final int clip_horizontal = 2131492920;
  
  public static final int clip_vertical = 2131492921;
  
  public static final int collapseActionView = 2131492937;
  
  public static final int combat_scores = 2131493054;
  
  public static final int combat_title = 2131493155;
  
  public static final int components = 2131493360;
  
  public static final int con_mod = 2131493296;
  
  public static final int con_save = 2131493297;
  
  public static final int con_save_checkbox = 2131493050;
  
  public static final int condition_immunities = 2131493283;
  
  public static final int conditions_layout = 2131493281;
  
  public static final int conditions_title = 2131493282;
  
  public static final int constitution = 2131493004;
  
  public static final int constitution_mod = 2131493005;
  
  public static final int constitution_picker = 2131493097;
  
  public static final int constitution_save = 2131493006;
  
  public static final int container = 2131493020;
  
  public static final int content = 2131493016;
  
  public static final int contentListView = 2131493253;
  
  public static final int contentListViewFrame = 2131493252;
  
  public static final int contentPanel = 2131492965;
  
  public static final int contentScrollView = 2131493248;
  
  public static final int control = 2131493254;
  
  public static final int copper_picker = 2131493261;
  
  public static final int counter_name = 2131493314;
  
  public static final int counter_quantity = 2131493315;
  
  public static final int cr_spinner = 2131493032;
  
  public static final int crash_reporting_present = 2131492873;
  
  public static final int create = 2131493305;
  
  /**
   * Name ordering puts `crop_aspect_ratio_16_9` before `crop_aspect_ratio_1_1`, because `'6'`
   * sorts before `'_'`. By value the five run `1_1` 2131493396, `3_4` 2131493397, `original`
   * 2131493398, `3_2` 2131493399, `16_9` 2131493400.
   */
  public static final int crop_aspect_ratio_16_9 = 2131493400;
  
  public static final int crop_aspect_ratio_1_1 = 2131493396;
  
  public static final int crop_aspect_ratio_3_2 = 2131493399;
  
  public static final int crop_aspect_ratio_3_4 = 2131493397;
  
  public static final int crop_aspect_ratio_original = 2131493398;
  
  public static final int custom = 2131492971;
  
  public static final int customPanel = 2131492970;
  
  public static final int customViewFrame = 2131493250;
  
  public static final int damage_immunities = 2131493280;
  
  public static final int damage_resistances = 2131493274;
  
  public static final int damage_vulnerabilities = 2131493277;
  
  public static final int dark = 2131492945;
  
  public static final int decor_content_parent = 2131492979;
  
  public static final int default_activity_button = 2131492955;
  
  public static final int description = 2131493067;
  
  public static final int design_bottom_sheet = 2131493162;
  
  public static final int design_menu_item_action_area = 2131493169;
  
  public static final int design_menu_item_action_area_stub = 2131493168;
  
  public static final int design_menu_item_text = 2131493167;
  
  public static final int design_navigation_view = 2131493166;
  
  public static final int details = 2131493176;
  
  public static final int details_container = 2131493129;
  
  public static final int details_view = 2131493290;
  
  public static final int dex_mod = 2131493294;
  
  public static final int dex_save = 2131493295;
  
  public static final int dex_save_checkbox = 2131493049;
  
  public static final int dexterity = 2131493001;
  
  public static final int dexterity_mod = 2131493002;
  
  public static final int dexterity_picker = 2131493096;
  
  public static final int dexterity_save = 2131493003;
  
  public static final int dialog_container = 2131493170;
  
  public static final int dialog_divider = 2131493172;
  
  public static final int dialog_input = 2131493202;
  
  public static final int dialog_progress = 2131493378;
  
  public static final int dialog_text = 2131493379;
  
  public static final int dialog_title = 2131493036;
  
  public static final int dialog_title_text = 2131493171;
  
  public static final int dice_picker = 2131493191;
  
  public static final int die = 2131493126;
  
  public static final int disableHome = 2131492893;
  
  public static final int dmg1 = 2131493205;
  
  /**
   * `dmg1_block` 2131493203, `dmg1_title` 2131493204, `dmg1` 2131493205, `dmg2_block` 2131493206
   * and `dmg2` 2131493207 form one ascending run. Here value order differs from name order,
   * because `dmg1` is declared before `dmg1_block` but is two higher.
   */
  public static final int dmg1_block = 2131493203;
  
  public static final int dmg1_title = 2131493204;
  
  public static final int dmg2 = 2131493207;
  
  public static final int dmg2_block = 2131493206;
  
  public static final int done = 2131493154;
  
  public static final int down = 2131492925;
  
  public static final int drag = 2131493224;
  
  /**
   * The six `drawer_*` values ascend as `home` 2131493416, `weapons` 2131493417, `skills`
   * 2131493418, `spells` 2131493419, `background` 2131493420, `purchase` 2131493421. The file
   * lists them alphabetically instead.
   */
  public static final int drawer_background = 2131493420;
  
  public static final int drawer_home = 2131493416;
  
  public static final int drawer_layout = 2131493019;
  
  public static final int drawer_purchase = 2131493421;
  
  public static final int drawer_skills = 2131493418;
  
  public static final int drawer_spells = 2131493419;
  
  public static final int drawer_weapons = 2131493417;
  
  public static final int duration = 2131493361;
  
  public static final int edit_query = 2131492983;
  
  public static final int electrum_picker = 2131493263;
  
  public static final int end = 2131492888;
  
  public static final int end_padder = 2131493327;
  
  public static final int enterAlways = 2131492900;
  
  public static final int enterAlwaysCollapsed = 2131492901;
  
  public static final int equip_toggle = 2131493221;
  
  public static final int equipped = 2131493144;
  
  public static final int exitUntilCollapsed = 2131492902;
  
  public static final int expand_activities_button = 2131492953;
  
  public static final int expanded_menu = 2131492972;
  
  public static final int experience = 2131493193;
  
  public static final int experience_bar = 2131493337;
  
  public static final int experience_layout = 2131493336;
  
  public static final int expertise = 2131493307;
  
  public static final int export_players = 2131493426;
  
  public static final int fab_expand_menu_button = 2131492874;
  
  public static final int fab_label = 2131492875;
  
  public static final int feature_container = 2131493179;
  
  public static final int feature_description = 2131493133;
  
  public static final int feature_title = 2131493132;
  
  public static final int feature_view = 2131493180;
  
  public static final int fill = 2131492922;
  
  public static final int fill_horizontal = 2131492923;
  
  public static final int fill_vertical = 2131492911;
  
  public static final int fixed = 2131492947;
  
  public static final int fragcontainer = 2131493186;
  
  public static final int frame_container = 2131493023;
  
  public static final int gain_slot = 2131493370;
  
  /**
   * `gold_picker` (2131493264) belongs to a run of five coin pickers: `copper` 2131493261,
   * `silver` 2131493262, `electrum` 2131493263, `gold` 2131493264, `platinum` 2131493265. The
   * names sort them as `copper`, `electrum`, `gold`, `platinum`, `silver`, so the two orders
   * differ.
   */
  public static final int gold_picker = 2131493264;
  
  public static final int grid = 2131493055;
  
  public static final int header_bg = 2131493173;
  
  public static final int header_item_id = 2131492876;
  
  public static final int heal = 2131493197;
  
  public static final int heal_temp = 2131493199;
  
  public static final int hit_dice = 2131493141;
  
  public static final int hit_dice_title = 2131493044;
  
  public static final int home = 2131492877;
  
  public static final int homeAsUp = 2131492894;
  
  public static final int home_container = 2131493183;
  
  public static final int horizontal = 2131492926;
  
  public static final int hp = 2131493195;
  
  /**
   * `hp_input_layout` (2131493332) sits between `name_value` (2131493331) and `hp_value`
   * (2131493333). `inspiration_input_layout` and `inspiration_value` follow at 2131493334 and
   * 2131493335. Fields that are adjacent by number are scattered across the file by name, so
   * finding a constant from its number requires a search.
   */
  public static final int hp_input_layout = 2131493332;
  
  public static final int hp_title = 2131493194;
  
  public static final int hp_value = 2131493333;
  
  public static final int icon = 2131492957;
  
  public static final int icon_only = 2131492941;
  
  public static final int iconics_tag_id = 2131492878;
  
  public static final int ifRoom = 2131492938;
  
  public static final int image = 2131492954;
  
  public static final int image_view_crop = 2131493407;
  
  public static final int image_view_logo = 2131493384;
  
  public static final int image_view_state_aspect_ratio = 2131493393;
  
  public static final int image_view_state_rotate = 2131493395;
  
  public static final int image_view_state_scale = 2131493391;
  
  public static final int immunity_layout = 2131493278;
  
  public static final int immunity_title = 2131493279;
  
  public static final int import_data = 2131493425;
  
  public static final int info = 2131493326;
  
  public static final int initiative = 2131493156;
  
  public static final int initiative_mod = 2131493147;
  
  public static final int initiative_value = 2131493146;
  
  public static final int inspiration = 2131493160;
  
  public static final int inspiration_input_layout = 2131493334;
  
  public static final int inspiration_value = 2131493335;
  
  public static final int int_mod = 2131493298;
  
  public static final int int_save = 2131493299;
  
  public static final int int_save_checkbox = 2131493051;
  
  public static final int intelligence = 2131493007;
  
  public static final int intelligence_mod = 2131493008;
  
  public static final int intelligence_picker = 2131493098;
  
  public static final int intelligence_save = 2131493009;
  
  /**
   * The `item_*` fields take 2131493069 to 2131493085. `view_type_legend` (2131493072) and
   * `view_dmg_legend` (2131493078) fall inside that range even though they are declared near the
   * end of the file under `v`.
   */
  public static final int item_ac = 2131493081;
  
  public static final int item_description = 2131493085;
  
  public static final int item_dmg1 = 2131493074;
  
  public static final int item_dmg2 = 2131493075;
  
  public static final int item_dmg_type = 2131493077;
  
  public static final int item_dmg_type_title = 2131493076;
  
  public static final int item_list = 2131493027;
  
  public static final int item_name = 2131493069;
  
  public static final int item_property = 2131493079;
  
  public static final int item_range = 2131493080;
  
  public static final int item_stealth = 2131493084;
  
  public static final int item_stealth_title = 2131493083;
  
  public static final int item_strength = 2131493082;
  
  public static final int item_touch_helper_previous_elevation = 2131492879;
  
  public static final int item_type = 2131493071;
  
  public static final int item_type_title = 2131493070;
  
  public static final int item_weight = 2131493073;
  
  public static final int items = 2131493311;
  
  public static final int items_container = 2131493412;
  
  public static final int label = 2131493258;
  
  public static final int languages = 2131493289;
  
  public static final int languages_layout = 2131493287;
  
  public static final int languages_title = 2131493288;
  
  public static final int layout_aspect_ratio = 2131493387;
  
  public static final int layout_rotate_wheel = 2131493388;
  
  public static final int layout_scale_wheel = 2131493389;
  
  public static final int left = 2131492912;
  
  public static final int left_container = 2131493184;
  
  public static final int level = 2131493130;
  
  /**
   * By value the slot fields climb in level order: `cantrip_slots` 2131493056, then
   * `level_one_slots` 2131493057 up to `level_nine_slots` 2131493065. The file lists them
   * alphabetically, so `level_eight_slots` (2131493064) is declared before `level_five_slots`
   * (2131493061).
   */
  public static final int level_eight_slots = 2131493064;
  
  public static final int level_five_slots = 2131493061;
  
  public static final int level_four_slots = 2131493060;
  
  public static final int level_header = 2131493366;
  
  public static final int level_list = 2131493313;
  
  public static final int level_nine_slots = 2131493065;
  
  public static final int level_one_slots = 2131493057;
  
  public static final int level_seven_slots = 2131493063;
  
  public static final int level_six_slots = 2131493062;
  
  public static final int level_three_slots = 2131493059;
  
  public static final int level_two_slots = 2131493058;
  
  public static final int levels_spinner = 2131493120;
  
  public static final int libraryBottomContainer = 2131493245;
  
  public static final int libraryBottomDivider = 2131493244;
  
  public static final int libraryCreator = 2131493241;
  
  public static final int libraryDescription = 2131493243;
  
  public static final int libraryDescriptionDivider = 2131493242;
  
  public static final int libraryLicense = 2131493247;
  
  public static final int libraryName = 2131493240;
  
  public static final int libraryVersion = 2131493246;
  
  public static final int library_item_id = 2131492880;
  
  public static final int light = 2131492946;
  
  public static final int line1 = 2131493321;
  
  public static final int line3 = 2131493325;
  
  public static final int listMode = 2131492890;
  
  public static final int list_item = 2131492956;
  
  public static final int max_hp = 2131493196;
  
  public static final int max_xp = 2131493339;
  
  public static final int media_actions = 2131493319;
  
  public static final int menu_crop = 2131493428;
  
  public static final int menu_loader = 2131493429;
  
  public static final int middle = 2131492931;
  
  public static final int minMax = 2131493251;
  
  public static final int min_xp = 2131493338;
  
  public static final int mini = 2131492924;
  
  public static final int mod = 2131493222;
  
  public static final int mod_container = 2131493145;
  
  public static final int money_container = 2131493260;
  
  public static final int monster_list = 2131493034;
  
  public static final int monster_name = 2131493266;
  
  public static final int multiply = 2131492915;
  
  public static final int name = 2131493123;
  
  public static final int name_input_layout = 2131493330;
  
  public static final int name_row = 2131493308;
  
  public static final int name_value = 2131493331;
  
  public static final int navigation = 2131493022;
  
  public static final int navigation_header_container = 2131493165;
  
  public static final int never = 2131492939;
  
  public static final int new_character = 2131493312;
  
  public static final int new_item_form = 2131493068;
  
  public static final int next = 2131493377;
  
  public static final int none = 2131492895;
  
  public static final int normal = 2131492891;
  
  public static final int note_description = 2131493089;
  
  public static final int note_title = 2131493088;
  
  public static final int pager = 2131493182;
  
  public static final int parallax = 2131492906;
  
  public static final int parentPanel = 2131492961;
  
  public static final int passive_perception = 2131493159;
  
  public static final int picker_view = 2131493189;
  
  /**
   * Renaming a field breaks every source reference at compile time. Classes already compiled
   * against the old name keep working, because they hold the copied number rather than a link to
   * the field.
   */
  public static final int pin = 2131492907;
  
  public static final int platinum_picker = 2131493265;
  
  public static final int player_class = 2131493371;
  
  public static final int player_level = 2131493343;
  
  public static final int player_name = 2131493342;
  
  public static final int point = 2131493029;
  
  public static final int points_text = 2131493304;
  
  public static final int portrait_avatar = 2131493341;
  
  public static final int portrait_container = 2131493340;
  
  public static final int power = 2131493125;
  
  public static final int prepared = 2131493367;
  
  public static final int prerequisite = 2131493066;
  
  public static final int proficiency = 2131493142;
  
  public static final int proficiency_check = 2131493357;
  
  public static final int proficiency_mod = 2131493153;
  
  public static final int proficiency_value = 2131493152;
  
  public static final int proficient = 2131493306;
  
  public static final int profile_image = 2131493174;
  
  public static final int progress = 2131493376;
  
  public static final int progress_circular = 2131492881;
  
  public static final int progress_horizontal = 2131492882;
  
  public static final int prompt_view = 2131493021;
  
  /**
   * The ten `prop_*` values run `finesse` 2131493344, `light` 2131493345, `ammunition` 2131493346,
   * `heavy` 2131493347, `two_handed` 2131493348, `versatile` 2131493349, `thrown` 2131493350,
   * `reach` 2131493351, `special` 2131493352, `loading` 2131493353. This differs from their
   * alphabetical placement, so do not index an array by declaration position.
   */
  public static final int prop_ammunition = 2131493346;
  
  public static final int prop_finesse = 2131493344;
  
  public static final int prop_heavy = 2131493347;
  
  public static final int prop_light = 2131493345;
  
  public static final int prop_loading = 2131493353;
  
  public static final int prop_reach = 2131493351;
  
  public static final int prop_special = 2131493352;
  
  public static final int prop_thrown = 2131493350;
  
  public static final int prop_two_handed = 2131493348;
  
  public static final int prop_versatile = 2131493349;
  
  public static final int property = 2131493209;
  
  public static final int property_block = 2131493208;
  
  public static final int purchase = 2131493427;
  
  public static final int quantity_block = 2131493219;
  
  public static final int quantity_picker = 2131493220;
  
  public static final int race_languages = 2131493094;
  
  public static final int race_name = 2131493090;
  
  public static final int race_size = 2131493092;
  
  public static final int race_size_title = 2131493091;
  
  public static final int race_speed = 2131493093;
  
  public static final int radio = 2131492975;
  
  public static final int range = 2131493211;
  
  public static final int range_block = 2131493210;
  
  public static final int resist_layout = 2131493272;
  
  public static final int resist_title = 2131493273;
  
  public static final int rest = 2131493200;
  
  public static final int right = 2131492913;
  
  public static final int right_container = 2131493185;
  
  public static final int rippleForegroundListenerView = 2131492883;
  
  public static final int roll = 2131493365;
  
  public static final int roll_title = 2131493364;
  
  public static final int root = 2131493249;
  
  public static final int rotate_scroll_wheel = 2131493402;
  
  public static final int row = 2131493190;
  
  public static final int save = 2131493223;
  
  public static final int scale_scroll_wheel = 2131493406;
  
  public static final int school = 2131493359;
  
  public static final int screen = 2131492916;
  
  public static final int scroll = 2131492903;
  
  public static final int scrollIndicatorDown = 2131492969;
  
  public static final int scrollIndicatorUp = 2131492966;
  
  public static final int scrollView = 2131492967;
  
  public static final int scrollable = 2131492948;
  
  public static final int search_badge = 2131492985;
  
  public static final int search_bar = 2131492984;
  
  public static final int search_button = 2131492986;
  
  public static final int search_close_btn = 2131492991;
  
  public static final int search_edit_frame = 2131492987;
  
  public static final int search_go_btn = 2131492993;
  
  public static final int search_item = 2131493424;
  
  public static final int search_mag_icon = 2131492988;
  
  public static final int search_plate = 2131492989;
  
  public static final int search_src_text = 2131492990;
  
  public static final int search_voice_btn = 2131492994;
  
  public static final int select_dialog_listview = 2131492995;
  
  public static final int select_title = 2131493025;
  
  public static final int senses = 2131493286;
  
  public static final int senses_layout = 2131493284;
  
  public static final int senses_title = 2131493285;
  
  public static final int separator = 2131493227;
  
  public static final int shortcut = 2131492974;
  
  public static final int showCustom = 2131492896;
  
  public static final int showHome = 2131492897;
  
  public static final int showTitle = 2131492898;
  
  public static final int silver_picker = 2131493262;
  
  public static final int size = 2131493354;
  
  public static final int size_type_alignment = 2131493267;
  
  public static final int skill_proficiency_view = 2131493101;
  
  public static final int skill_view = 2131493358;
  
  public static final int skills = 2131493271;
  
  public static final int skills_container = 2131493187;
  
  public static final int skills_layout = 2131493269;
  
  public static final int skills_title = 2131493270;
  
  public static final int slots = 2131493369;
  
  public static final int snackbar_action = 2131493164;
  
  public static final int snackbar_text = 2131493163;
  
  public static final int snap = 2131492904;
  
  public static final int sort_switch = 2131493033;
  
  public static final int spacer = 2131492960;
  
  public static final int speed = 2131493158;
  
  public static final int speed_mod = 2131493151;
  
  public static final int speed_value = 2131493150;
  
  public static final int spell_ability = 2131493143;
  
  public static final int spell_ability_title = 2131493046;
  
  public static final int spell_attack = 2131493372;
  
  public static final int spell_classes = 2131493114;
  
  public static final int spell_components = 2131493112;
  
  public static final int spell_container = 2131493228;
  
  public static final int spell_dc = 2131493373;
  
  public static final int spell_description = 2131493116;
  
  public static final int spell_duration = 2131493113;
  
  /**
   * The `spell_*` values ascend as `name` 2131493104, `level` 2131493105, `school_title`
   * 2131493106, `school` 2131493107, `ritual_title` 2131493108, `ritual` 2131493109, `time`
   * 2131493110, `range` 2131493111, `components` 2131493112, `duration` 2131493113, `classes`
   * 2131493114, `roll` 2131493115, `description` 2131493116. None of these fields refers to
   * another, so the sequence holds only while each literal is left as is.
   */
  public static final int spell_level = 2131493105;
  
  public static final int spell_list = 2131493121;
  
  public static final int spell_name = 2131493104;
  
  public static final int spell_range = 2131493111;
  
  public static final int spell_ritual = 2131493109;
  
  public static final int spell_ritual_title = 2131493108;
  
  public static final int spell_roll = 2131493115;
  
  public static final int spell_school = 2131493107;
  
  public static final int spell_school_title = 2131493106;
  
  public static final int spell_time = 2131493110;
  
  public static final int spells_view = 2131493229;
  
  public static final int spend_slot = 2131493368;
  
  public static final int split_action_bar = 2131492884;
  
  public static final int src_atop = 2131492917;
  
  public static final int src_in = 2131492918;
  
  public static final int src_over = 2131492919;
  
  public static final int standard = 2131492942;
  
  public static final int start = 2131492889;
  
  public static final int state_aspect_ratio = 2131493392;
  
  public static final int state_rotate = 2131493394;
  
  public static final int state_scale = 2131493390;
  
  public static final int stats_container = 2131493030;
  
  public static final int status_bar_latest_event_content = 2131493318;
  
  public static final int status_text = 2131493192;
  
  public static final int stealth = 2131493216;
  
  public static final int stealth_block = 2131493215;
  
  public static final int str_mod = 2131493292;
  
  /**
   * The `*_mod`/`*_save` pairs follow in pairs: `str` 2131493292/2131493293, `dex`
   * 2131493294/2131493295, `con` 2131493296/2131493297, `int` 2131493298/2131493299, `wis`
   * 2131493300/2131493301, `cha` 2131493302/2131493303. `points_text` takes the next number,
   * 2131493304.
   */
  public static final int str_save = 2131493293;
  
  public static final int str_save_checkbox = 2131493048;
  
  /**
   * `strength`, `strength_mod` and `strength_save` are 2131492998, 2131492999 and 2131493000. The
   * other five ability groups each continue three higher: `dexterity` starts at 2131493001 and
   * `wisdom` ends at 2131493012.
   */
  public static final int strength = 2131492998;
  
  public static final int strength_block = 2131493214;
  
  public static final int strength_mod = 2131492999;
  
  /**
   * The `*_picker` fields for the six abilities are consecutive, from `strength_picker` 2131493095
   * to `charisma_picker` 2131493100. The names are spread through the file from `c` to `w`.
   */
  public static final int strength_picker = 2131493095;
  
  public static final int strength_save = 2131493000;
  
  public static final int sub_title = 2131493310;
  
  public static final int submit_area = 2131492992;
  
  public static final int tabMode = 2131492892;
  
  public static final int take_damage = 2131493198;
  
  public static final int text = 2131493018;
  
  public static final int text2 = 2131493324;
  
  public static final int textSpacerNoButtons = 2131492968;
  
  public static final int text_content = 2131493328;
  
  public static final int text_view = 2131493226;
  
  public static final int text_view_rotate = 2131493401;
  
  public static final int text_view_scale = 2131493405;
  
  public static final int time = 2131493322;
  
  public static final int title = 2131492958;
  
  public static final int titleFrame = 2131493259;
  
  public static final int title_group = 2131493356;
  
  public static final int title_template = 2131492963;
  
  public static final int toggle_switches_container = 2131493415;
  
  /**
   * A changed value here reaches a reader only when that reader is recompiled, since the compiler
   * copies constants into each class. Building part of a program against an older copy of this
   * class can leave two classes using different numbers for the same name.
   */
  public static final int toolbar = 2131493017;
  
  public static final int toolbar_title = 2131493381;
  
  public static final int top = 2131492914;
  
  public static final int topPanel = 2131492962;
  
  public static final int touch_outside = 2131493161;
  
  public static final int trait_description = 2131493118;
  
  public static final int trait_title = 2131493117;
  
  public static final int traits = 2131493137;
  
  public static final int traits_view = 2131493102;
  
  public static final int type_spinner = 2131493031;
  
  public static final int ucrop = 2131493385;
  
  public static final int ucrop_frame = 2131493382;
  
  public static final int ucrop_photobox = 2131493380;
  
  public static final int underline = 2131493026;
  
  public static final int up = 2131492885;
  
  public static final int update_container = 2131493409;
  
  public static final int useLogo = 2131492899;
  
  public static final int value = 2131493225;
  
  public static final int value_row = 2131493411;
  
  public static final int vertical = 2131492927;
  
  public static final int view_details = 2131493140;
  
  public static final int view_dmg_legend = 2131493078;
  
  public static final int view_offset_helper = 2131492886;
  
  public static final int view_overlay = 2131493408;
  
  public static final int view_type_legend = 2131493072;
  
  public static final int vulnerability_layout = 2131493275;
  
  public static final int vulnerability_title = 2131493276;
  
  public static final int weapon_view = 2131493414;
  
  public static final int weapons_title = 2131493413;
  
  public static final int weight = 2131493218;
  
  public static final int weight_block = 2131493217;
  
  public static final int wide = 2131492943;
  
  public static final int wis_mod = 2131493300;
  
  public static final int wis_save = 2131493301;
  
  public static final int wis_save_checkbox = 2131493052;
  
  /**
   * `wisdom`, `wisdom_mod` and `wisdom_save` are 2131493010, 2131493011 and 2131493012. The
   * related `wisdom_picker` (2131493099), `wis_save_checkbox` (2131493052), `wis_mod` (2131493300)
   * and `wis_save` (2131493301) sit elsewhere in the number range, so the prefix alone does not
   * tell where a value lies.
   */
  public static final int wisdom = 2131493010;
  
  public static final int wisdom_mod = 2131493011;
  
  public static final int wisdom_picker = 2131493099;
  
  public static final int wisdom_save = 2131493012;
  
  public static final int withText = 2131492940;
  
  public static final int wrap_content = 2131492905;
  
  /**
   * `wrapper_controls` (2131493383) is lower than `wrapper_states` (2131493386), yet higher than
   * `ucrop_frame` (2131493382), which sorts far earlier. This is another case where value order
   * ignores the `w` prefix.
   */
  public static final int wrapper_controls = 2131493383;
  
  public static final int wrapper_reset_rotate = 2131493403;
  
  public static final int wrapper_rotate_by_angle = 2131493404;
  
  /**
   * A new constant must get a literal that no existing field uses, because nothing in this class
   * checks for collisions. A repeat compiles here and only shows up later, for example as a
   * duplicate `case` label.
   */
  public static final int wrapper_states = 2131493386;
}
