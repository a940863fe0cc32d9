/*
 * Lists the titles stored in tbl_show and opens a tapped entry in Show, passing its one-based
 * index as the "position" extra. Rows after the first open only once a private marker file holds
 * "test"; otherwise a dialog appears and its button and dismiss handlers take over. startPayment
 * checks connectivity, fills paymentRequest and hands it on with a PaymentCallback, while
 * handleIntentData passes any data URI the activity was launched with to a VerificationCallback.
 * onCreate writes the marker when g.a_4 holds true under "khar", and the toolbar menu offers
 * sharing the installed package file or opening a privacy page.
 */
package com.obvalio.estekhdam;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import common.base.app.DatabaseHelper;
import common.base.app.DialogButtonListener;
import common.base.app.DialogDismissListener;
import common.base.app.OnItemSelectedListener;
import common.base.app.PaymentCallback;
import common.base.app.VerificationCallback;
import common.base.app.adapter.ShowAdapter;
import common.base.app.model.ShowItem;
import c.f.a.g;
import c.i.a.a.h;
import c.i.a.a.j;
import c.i.a.a.k;

import d.a.a.d_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity implements OnItemSelectedListener {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ShowAdapter adapter;
    /**
     * Shared with the adapter by reference; loadShows clears and refills this same list instead of
     * replacing it.
     */
    public List<ShowItem> shows;
    public final Context context = this;
    /**
     * Opened and closed inside loadShows, so outside that method both fields hold closed objects.
     */
    public SQLiteDatabase database;
    public Cursor cursor;
    /**
     * Created in the constructor and filled field by field in startPayment.
     */
    public h paymentRequest;


    public MainActivity() {
        k.a(this);
        paymentRequest = new h();
    }

    @Override
    public void onItemSelected(String position) {
        // position is zero-based text from the adapter, so "0" gives p = 1; a non-numeric string
        // throws NumberFormatException.
        final int p = Integer.valueOf(position) + 1;
        // only the first item is open unless the marker file has been written
        if (readTestFile().equals("test\n") || p == 1) {
            Intent intent = new Intent(getApplicationContext(), Show.class);
            // Show reads this as a string and uses it both as the tbl_show id and as the asset
            // file name.
            intent.putExtra("position", String.valueOf(p));
            startActivity(intent);
        } else {
            // Without the marker, any row after the first ends here; what follows is left to
            // DialogButtonListener and DialogDismissListener.
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("");
            dialog.setMessage(getString(R.string.msg_vip));
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.msg_postive), new DialogButtonListener(this));
            dialog.setOnDismissListener(new DialogDismissListener(this));
            dialog.show();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the default font configured in onCreate
        // to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void showMessage(String text) {
        // The two current d_2 settings are read before the font call and written back right after
        // it.
        int currentTextSize = d_2.c;
        boolean currentFlag = d_2.d_3;
        d_2.a(Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile(NoEn)_Medium.ttf"));
        d_2.a(currentTextSize);
        d_2.a(currentFlag);
        d_2.b(false);

        // The text is shown for Toast.LENGTH_LONG using colorPrimary and white.
        d_2.a(this, text, null, getResources().getColor(R.color.colorPrimary), Color.WHITE, Toast.LENGTH_LONG, false, true).show();
        // After showing, the settings are set to d_2.a_4, 16, true and true, not to the values
        // saved above.
        d_2.a(d_2.a_4);
        d_2.a(16);
        d_2.a(true);
        d_2.b(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Same font asset as showMessage uses.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANSansMobile(NoEn)_Medium.ttf")
                .setFontAttrId(R.attr.fontPath).build());

        // Layout is forced right-to-left on the decor view before the toolbar is attached.
        setRightToLeft();
        setupToolbar();
        applyNavigationBarColor();

        g.a(g.a(context));
        // The list must exist before loadShows, which clears it, and before the adapter takes the
        // reference.
        shows = new ArrayList<>();
        loadShows();

        recyclerView = (RecyclerView) findViewById(R.id.rcCars);
        adapter = new ShowAdapter(getApplicationContext(), shows,this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));

        // contains is checked first so a missing key skips the write; the cast throws
        // ClassCastException if the stored value is not a Boolean.
        if (g.a_4.contains("khar") && (Boolean) g.a_4.a("khar")){
            writeTestFile();
        }

        // Runs on every creation, so a launch that carries a data URI is handled here.
        handleIntentData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.share:
                final String appName = getPackageName();
                String title = getString(R.string.menu_share_title);
                boolean success = false;
                try {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    ApplicationInfo app = getPackageManager().getApplicationInfo(appName, 0);
                    // publicSourceDir is the installed package file, sent as the share stream.
                    File appFile = new File(app.publicSourceDir);
                    Intent share = new Intent();
                    share.setAction("android.intent.action.SEND");
                    share.setType("application/vnd.android.package-archive");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(appFile));
                    startActivity(Intent.createChooser(share, title));
                    success = true;
                }
                catch (Exception e) {
                }
                // success stays false when any step above throws, such as a failed package lookup
                // or no activity to handle the chooser.
                if (!success) {
                    Toast.makeText(MainActivity.this, "ناموفق", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.privacy:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://apps.example/privacy"));
                startActivity(i);
                break;
        }
        // Both handled items still fall through to the superclass call and return its result.
        return super.onOptionsItemSelected(item);
    }

    public void startPayment(){
        // Mobile, then Wi-Fi, then the active network are checked; the first connected one ends
        // the search, and a null from any lookup counts as not connected.
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected())
            connected = true;

        if (!connected) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetwork != null && wifiNetwork.isConnected())
                connected = true;
        }

        if (!connected) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected())
                connected = true;
        }

        if (connected) {
            // The same request object is refilled on every call, overwriting earlier values.
            paymentRequest.a = ("YOUR_MERCHANT_ID");
            paymentRequest.b = (6999);
            paymentRequest.e = getString(R.string.name_zarinpal_app);
            paymentRequest.f = "azmoon://app1";
            k instance = k.a(getApplicationContext());
            // The local name shadows the field but refers to the same object.
            h paymentRequest = this.paymentRequest;
            PaymentCallback callback = new PaymentCallback(this);
            // instance.c is assigned before the try block, so it holds the request even if
            // building the call fails.
            instance.c = paymentRequest;
            try {
                c.i.a.a.d_2 paymentObj = new c.i.a.a.d_2(instance.b, paymentRequest.b());
                paymentObj.f = 0;
                paymentObj.e = 1;
                paymentObj.g = paymentRequest.a();
                paymentObj.a(new j(instance, paymentRequest, callback));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }else {
            showMessage(getString(R.string.internet));
        }

    }

    public void handleIntentData() {
        // Only a launch carrying a data URI triggers the verification call.
        if (getIntent().getData() != null) {
            k.a(this).a(getIntent().getData(), new VerificationCallback(this));
        }
    }


    public void writeTestFile() {
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE replaces earlier content, so repeated calls leave exactly "test" with
            // no newline.
            fos = openFileOutput("example.txt", MODE_PRIVATE);
            fos.write("test".getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String readTestFile() {
        FileInputStream fis = null;
        // "1" is returned when the file is missing or a read fails, which never equals "test\n".
        String data = "1";
        try {
            fis = openFileInput("example.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String text;
            while ((text = br.readLine()) != null) {
                // Each line gets a trailing newline, so the stored "test" reads back as "test\n",
                // the value onItemSelected compares against; an empty file yields "".
                sb.append(text).append("\n");
            }
            data = sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {

                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }
        return data;
    }

    public void applyNavigationBarColor() {
        try {
            // Setting the navigation bar colour needs API 21; older versions and any thrown
            // exception leave it unchanged.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu,menu);
        return true;
    }

    public void setRightToLeft(){
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    public void loadShows(){
        shows.clear();
        // A new helper opens the database on each call, and one ShowItem is added per title in the
        // query's row order.
        database = new DatabaseHelper(this).getWritableDatabase();
        cursor = database.rawQuery("select title from tbl_show", null);

        while (cursor.moveToNext()) {
            shows.add(new ShowItem(cursor.getString(0)));
        }
        cursor.close();
        database.close();
    }

    public void setupToolbar(){
        toolbar = (Toolbar) findViewById(R.id.m_toolbar);
        setSupportActionBar(toolbar);

        // The overflow icon is tinted white; a null icon would throw NullPointerException here.
        toolbar.getOverflowIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    }

}
