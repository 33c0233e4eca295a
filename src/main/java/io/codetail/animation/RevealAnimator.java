package io.codetail.animation;

/**
 * Interface fields are implicitly public, static and final, so every implementer shares this one
 * CLIP_RADIUS.
 */
public interface RevealAnimator {

  /**
   * Shared constant holding the single RevealRadius property instance.
   */
  RevealRadius CLIP_RADIUS = new RevealRadius();

}
