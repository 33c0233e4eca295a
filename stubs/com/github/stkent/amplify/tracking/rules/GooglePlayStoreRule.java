// Stand-in: Amplify environment rule (com.github.stkent.amplify.tracking.rules.GooglePlayStoreRule).
package com.github.stkent.amplify.tracking.rules;

public class GooglePlayStoreRule {}
