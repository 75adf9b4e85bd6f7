package pa;

/**
 * Stand-in for the document picker library's shared settings (one instance, r): f is the most
 * documents one pick may return, p the screen theme, i the FileProvider authority; h() resets
 * them before a new pick.
 */
public class g_2 {
    public static final g_2 r = new g_2();
    public int f;
    public int p;
    public String i;

    public void h() {
        f = 0;
        p = 0;
        i = null;
    }
}
