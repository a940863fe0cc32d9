package a.b.g.a;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/** Stand-in for the activity base: hands on to AppCompatActivity. */
public class m extends AppCompatActivity {
    public void a(Toolbar toolbar) { setSupportActionBar(toolbar); }
}
