// Stand-in: Amplify prompt view event (com.github.stkent.amplify.tracking.PromptViewEvent).
package com.github.stkent.amplify.tracking;

public enum PromptViewEvent { THANKS_SHOWN }
