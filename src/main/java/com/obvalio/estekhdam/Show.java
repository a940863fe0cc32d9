/*
 * Displays one entry as a PDF: onCreate decodes the asset named after the "position" extra and
 * opens it at the page stored for that id in tbl_show. The page callback keeps page current,
 * onPause writes it back to the same row, and the database opened in onCreate stays open for that
 * write until onDestroy closes it.
 */
package com.obvalio.estekhdam;

import android.support.v7.app.AppCompatActivity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import common.base.app.DatabaseHelper;
import common.base.app.SystemUiVisibilityListener;
import c.d.a.a.b.c_2;
import c.d.a.a.b.d_2;
import c.d.a.a.b.e;
import c.d.a.a.f_2;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.InputStream;

public class Show extends AppCompatActivity implements
        d_2, c_2, e {

    public SQLiteDatabase database;
    public Cursor cursor;
    /**
     * Text id from MainActivity, used both as the tbl_show id and as the asset name.
     */
    public String position;
    /**
     * Last page reported through a(int, int), saved to tbl_show in onPause.
     */
    public int page=0;
    public PDFView pdfView;

    public void loadPdf(byte[] pdf, final int p){
        // Options are first set on the configurator and then copied onto pdfView one by one below;
        // p, the start page, goes into h.
        PDFView.a_2 configurator = pdfView.a(pdf);
        configurator.h = p;
        configurator.f = this;
        configurator.j = true;
        configurator.e = this;
        configurator.l = new c.d.a.a.d.b_2(this);
        configurator.n = 10;
        configurator.g = this;
        pdfView.k();
        PDFView.a(pdfView);
        PDFView.d(pdfView);
        PDFView.a(pdfView, configurator.f);
        PDFView.e(pdfView);
        PDFView.f(pdfView);
        PDFView.g(pdfView);
        PDFView.a(pdfView, configurator.g);
        pdfView.d(configurator.c);
        pdfView.c(configurator.d);
        PDFView.c(pdfView, configurator.h);
        pdfView.setSwipeVertical(!configurator.i);
        pdfView.a(configurator.j);
        PDFView.a(pdfView, configurator.l);
        pdfView.b(configurator.m);
        PDFView.a(pdfView, configurator.n);
        PDFView.b(pdfView, configurator.o);
        PDFView.c(pdfView).a(PDFView.b(pdfView));
        // post queues f_2 on the view's message queue, so it runs after every setting above has
        // been applied.
        pdfView.post(new f_2(configurator));

    }

    @Override
    public void a(int page, Throwable t) {

    }

    @Override
    public void a(int nbPages) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show);

        pdfView = (PDFView) findViewById(R.id.pdfView);
        pdfView.setBackgroundColor(Color.LTGRAY);
        setFullscreen();

        // These bytes go to loadPdf unchanged when the asset cannot be read or decoded.
        byte [] pdf = "Any String you want".getBytes();
        Bundle bundle = getIntent().getExtras();
        position = bundle.getString("position");
        database = new DatabaseHelper(this).getWritableDatabase();
        // position is parsed to an int before concatenation, so a non-numeric extra throws here,
        // and a missing extras bundle throws at the line above.
        cursor = database.rawQuery("select page from tbl_show WHERE id=" + Integer.valueOf(position), null);
        cursor.moveToFirst();
        try {

            InputStream is = getAssets().open(position+".jpg");
            // available() sets the buffer size, and a single read() fills it.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // the asset holds Base64 text after a three-character prefix
            String str = new String(buffer,"UTF-8");
            // substring(3) keeps the text from its fourth character onward; text shorter than
            // three characters throws, and pdf stays unchanged.
            pdf = Base64.decode(str.substring(3), Base64.DEFAULT);
        }catch (Exception ignore){
        }

        try {
            // getInt throws when the id has no row, since moveToFirst then fails; the catch
            // reopens at page 0, and it also runs if this first loadPdf call throws.
            loadPdf(pdf,cursor.getInt(0));
        }catch (Exception e){
            loadPdf(pdf,0);
        }
        // Only the cursor is closed here; the database stays open for onPause.
        cursor.close();
    }

    @Override
    public void a(int page, int pageCount) {
        this.page= page;
    }

    public void setFullscreen() {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Immersive sticky mode hides the status and navigation bars while keeping the layout
            // stable.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            View decorView = getWindow().getDecorView();
            // The listener is given the decor view so it can react when the system bars change
            // visibility.
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        database.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Runs on every pause; the fallback writes page 0 to the row when the first update
            // fails.
            database.execSQL("UPDATE tbl_show SET page = " + page + " WHERE id = " + Integer.valueOf(position));
        }catch (Exception e){
            database.execSQL("UPDATE tbl_show SET page = 0 WHERE id = " + Integer.valueOf(position));
        }
    }
}
