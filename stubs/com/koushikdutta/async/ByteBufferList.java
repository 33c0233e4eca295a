// Stand-in: AndroidAsync byte buffer list (com.koushikdutta.async.ByteBufferList): one received binary message.
package com.koushikdutta.async;

public class ByteBufferList {
  private byte[] bytes;

  public ByteBufferList(byte[] bytes) {
    this.bytes = bytes;
  }

  /** The bytes, taken out of the list. */
  public byte[] getAllByteArray() {
    byte[] all = bytes;
    bytes = new byte[0];
    return all;
  }

  public void recycle() {
    bytes = new byte[0];
  }
}
