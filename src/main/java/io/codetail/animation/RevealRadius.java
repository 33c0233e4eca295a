package io.codetail.animation;

// Property named "revealRadius", used to animate the reveal radius.
public class RevealRadius extends com.nineoldandroids.util.FloatProperty<RevealAnimator> {
  /**
   * Takes no arguments; the name is fixed.
   */
  public RevealRadius() {
    // The property name passed to the parent is the literal "revealRadius".
    super("revealRadius");
  }
}
