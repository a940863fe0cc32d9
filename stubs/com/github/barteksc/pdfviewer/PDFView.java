package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import c.d.a.a.b.*;
import c.d.a.a.d.b_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the PDF viewer (not served): it counts and reports pages, and draws nothing. */
public class PDFView extends View {
    private int defaultPage;
    private boolean vertical;
    private d_2 onPageChange;

    public PDFView(Context context, AttributeSet attrs) { super(context, attrs); }

    public class a_2 {
        final byte[] b;
        public boolean c = true, d = true, i, j, m = true, o;
        public c_2 e;
        public d_2 f;
        public e g;
        public int h, n;
        public b_2 l;

        a_2(byte[] bytes) { b = bytes; }

        public void load() { PDFView.this.load(b, e); }
    }

    public a_2 a(byte[] bytes) { return new a_2(bytes); }

    private void load(byte[] bytes, c_2 onLoad) {
        String text = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            Log.e("PDFView", "load error: not a PDF");
            return;
        }
        int pages = 0;
        // Pages are counted by matching page objects in the raw text rather than parsed as the
        // real viewer's engine does, so pages inside compressed object streams are missed.
        for (Matcher page = Pattern.compile("/Type\\s*/Page(?!s)").matcher(text); page.find(); ) pages++;
        if (onLoad != null) onLoad.a(pages);
        if (onPageChange != null) onPageChange.a(Math.max(0, Math.min(defaultPage, pages - 1)), pages);
    }

    public void setSwipeVertical(boolean enable) { vertical = enable; }

    public void k() {}
    public void a(boolean enable) {}
    public void b(boolean enable) {}
    public void c(boolean enable) {}
    public void d(boolean enable) {}
    public static void a(PDFView view) {}
    public static void d(PDFView view) {}
    public static void e(PDFView view) {}
    public static void f(PDFView view) {}
    public static void g(PDFView view) {}
    public static void a(PDFView view, e listener) {}
    public static void a(PDFView view, b_2 handle) {}
    public static void a(PDFView view, int spacing) {}
    public static void b(PDFView view, boolean enable) {}
    public static void a(PDFView view, d_2 listener) { view.onPageChange = listener; }
    public static void c(PDFView view, int page) { view.defaultPage = page; }
    public static PDFView c(PDFView view) { return view; }
    public static boolean b(PDFView view) { return view.vertical; }
}
