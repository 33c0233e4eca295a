/*
 * Six public int constants, one per name, with consecutive values 2131558400 through 2131558405
 * that rise in alphabetical name order.
 */
package io.vokal.d20.core;

public final class ItemIds {

    public static final int drawer = 2131558400;

    public static final int main = 2131558401;

    public static final int search_menu = 2131558402;

    public static final int title_main = 2131558403;

    public static final int title_purchased = 2131558404;

    public static final int ucrop_menu_activity = 2131558405;
}
