// Stand-in for Realm's Case: whether string conditions ignore case.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
