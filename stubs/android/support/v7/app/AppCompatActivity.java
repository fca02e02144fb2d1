// Stand-in for the support library's AppCompatActivity, which no registry serves here:
// a plain framework Activity (the app uses the framework's fragments and permissions).
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
