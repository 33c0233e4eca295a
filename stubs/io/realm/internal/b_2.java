// Stand-in for Realm's ColumnInfo (obfuscated io.realm.internal.b_2): the in-memory store has no columns to describe.
package io.realm.internal;

public class b_2 {
}
