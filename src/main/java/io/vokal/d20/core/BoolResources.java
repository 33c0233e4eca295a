/*
 * Holds named int constants. Those set in their declarations are constant variables, so their
 * values are copied into the code that uses them; is_tablet is set in the static block, so it is
 * read from this class at run time.
 */
package io.vokal.d20.core;

public final class BoolResources {
    public static final int abc_action_bar_embed_tabs = 2131099651;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131099649;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131099654;
    public static final int abc_allow_stacked_button_bar = 2131099648;
    public static final int abc_config_actionMenuItemAllCaps = 2131099655;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131099650;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131099656;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131099657;
    public static final int is_tablet;
    public static final int md_is_tablet = 2131099652;

    static {
        is_tablet = 2131099653;
    }
}
