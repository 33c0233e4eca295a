// Stand-in: Amplify logger (com.github.stkent.amplify.Logger).
package com.github.stkent.amplify;

public class Logger implements ILogger {}
