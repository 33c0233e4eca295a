// Stand-in for the support library's AppCompatActivity under its obfuscated name (android.support.v7.a.w).
package android.support.v7.a;

import android.support.v7.app.AppCompatActivity;

public class w extends AppCompatActivity {
}
