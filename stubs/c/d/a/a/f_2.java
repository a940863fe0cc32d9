package c.d.a.a;

import com.github.barteksc.pdfviewer.PDFView;

/** Stand-in for the PDF viewer's loader. */
public class f_2 implements Runnable {
    private final PDFView.a_2 configurator;

    public f_2(PDFView.a_2 configurator) { this.configurator = configurator; }

    public void run() { configurator.load(); }
}
