package k9;

/**
 * Stand-in for the audio picker library's chosen file: c is its content Uri as a string, d its
 * display name.
 */
public class b_2 {
    public String c;
    public String d;
}
