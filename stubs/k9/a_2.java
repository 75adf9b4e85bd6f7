package k9;

/**
 * Stand-in for the audio picker library's chosen audio file (see k9.b_2).
 */
public class a_2 extends b_2 {
    public a_2(String uri, String name) {
        c = uri;
        d = name;
    }
}
