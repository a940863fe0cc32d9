/*
 * Creates the SQLite database that holds one row for each entry of the titles string array, each
 * row with a page number that starts at 0.
 */
package common.base.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvalio.estekhdam.R;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "estekhdam.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_show (id INTEGER PRIMARY KEY, title TEXT, page INTEGER DEFAULT 0)");
        // On a new table, INTEGER PRIMARY KEY gives each row its id automatically, so the rows get
        // 1, 2, 3 and so on in array order.
        for (String title : context.getResources().getStringArray(R.array.titles)) {
            db.execSQL("INSERT INTO tbl_show (title) VALUES (?)", new Object[]{title});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
