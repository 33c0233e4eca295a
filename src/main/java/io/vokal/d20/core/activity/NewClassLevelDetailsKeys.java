package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The extra names NewClassLevelDetailsActivity reads: the class key and the zero-based level index.
 */
public final class NewClassLevelDetailsKeys {
    private NewClassLevelDetailsKeys() {
    }

    /**
     * The marker argument is ignored; this only delegates to the private constructor.
     */
    public NewClassLevelDetailsKeys(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * The names are read from the activity, so both sides stay in step.
     */
    public final String getClassLevelExtra() {
        return NewClassLevelDetailsActivity.getClassLevelExtra();
    }

    public final String getClassNameExtra() {
        return NewClassLevelDetailsActivity.getClassNameExtra();
    }
}
