// Stand-in: AndroidAsync byte buffer list (com.koushikdutta.async.ByteBufferList, obfuscated com.c.a.q): one received binary message.
package com.c.a;

public class q {
  private byte[] bytes;

  public q(byte[] bytes) {
    this.bytes = bytes;
  }

  /** getAllByteArray: the bytes, taken out of the list. */
  public byte[] a() {
    byte[] all = bytes;
    bytes = new byte[0];
    return all;
  }

  /** recycle */
  public void m() {
    bytes = new byte[0];
  }
}
