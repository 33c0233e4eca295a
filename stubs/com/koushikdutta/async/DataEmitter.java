// Stand-in: AndroidAsync data emitter (com.koushikdutta.async.DataEmitter).
package com.koushikdutta.async;

public interface DataEmitter {}
