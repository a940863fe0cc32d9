package c.d.a.a.b;

/** Stand-in for the PDF viewer's page-change listener. */
public interface d_2 {
    void a(int page, int pageCount);
}
