// Stand-in: Amplify logger (obfuscated Logger).
package com.github.stkent.amplify;

public class b_2 implements a_2 {}
