package j9;

import java.util.List;

/**
 * Stand-in for the audio picker library's callback: a(list) gets the chosen audio files, d(message)
 * an error.
 */
public interface a_2 {
    void a(List<k9.a_2> files);

    void d(String message);
}
