// Stand-in: Amplify logger interface (com.github.stkent.amplify.ILogger).
package com.github.stkent.amplify;

public interface ILogger {}
