// Stand-in: AboutLibraries library entry (com.mikepenz.aboutlibraries.entity.Library); the stand-in screen lists no libraries.
package com.mikepenz.aboutlibraries.entity;

public class Library {}
