// Stand-in: AboutLibraries special button (obfuscated Libs.SpecialButton).
package com.mikepenz.aboutlibraries;

public enum f { SPECIAL1, SPECIAL2 }
