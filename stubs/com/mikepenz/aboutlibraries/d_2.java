// Stand-in: AboutLibraries activity style (obfuscated Libs.ActivityStyle).
package com.mikepenz.aboutlibraries;

public enum d_2 { LIGHT_DARK_TOOLBAR }
