// Stand-in for appcompat-v7's ActionBarActivity, which no registry here serves; the app uses only
// what support-v4's FragmentActivity already has.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Empty; appcompat's ActionBarActivity also offers getSupportActionBar, absent here.
 */
public class ActionBarActivity extends FragmentActivity {
}
