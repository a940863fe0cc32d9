package c.d.a.a.b;

/** Stand-in for the PDF viewer's load-complete listener. */
public interface c_2 {
    void a(int nbPages);
}
