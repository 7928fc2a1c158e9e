// Bridge: a name of AppCompat's AppCompatActivity (the type the app's helpers take); h.BaseActivity,
// which the activities extend, is one.
package base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
