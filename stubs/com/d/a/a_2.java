// Stand-in: NineOldAndroids float property base (com.nineoldandroids.util.FloatProperty, obfuscated com.d.a.a_2): a named property.
package com.d.a;

public class a_2<T> {
  private final String name;

  public a_2(String name) {
    this.name = name;
  }
}
