package io.codetail.a;

public interface a_2 {

  /**
   * Shared constant holding the single c_2 property instance.
   */
  c_2 a = new c_2();

}
