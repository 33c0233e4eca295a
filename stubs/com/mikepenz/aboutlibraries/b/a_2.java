// Stand-in: AboutLibraries library entry (obfuscated entity.Library); the stand-in screen lists no libraries.
package com.mikepenz.aboutlibraries.b;

public class a_2 {}
