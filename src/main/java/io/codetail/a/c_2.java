package io.codetail.a;

// Property named "revealRadius", used to animate the reveal radius.
public class c_2 extends com.nineoldandroids.util.FloatProperty<a_2> {
  /**
   * Takes no arguments; the name is fixed.
   */
  public c_2() {
    // The property name passed to the parent is the literal "revealRadius".
    super("revealRadius");
  }
}
