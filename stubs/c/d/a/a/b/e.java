package c.d.a.a.b;

/** Stand-in for the PDF viewer's page-error listener. */
public interface e {
    void a(int page, Throwable t);
}
