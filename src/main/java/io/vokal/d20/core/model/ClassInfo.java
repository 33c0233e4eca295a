/*
 * Plain holder for a class name and level. The name must never be null: the setter and the main
 * constructor both throw on null. Defaults are "" and 0.
 */
package io.vokal.d20.core.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ClassInfo {
    private String name;
    private int level;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        // A null name throws here, so getName never returns null.
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The level is taken as given; no range is checked.
     */
    public ClassInfo(String name, int level) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.level = level;
    }

    public ClassInfo() {
        // Mask 3 sets both bits, so the name becomes "" and the level 0.
        this(null, 0, 3, null);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ClassInfo(String name, int level, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name,
                (mask & 2) != 0 ? 0 : level);
    }
}
