package spotlight.transition;

import spotlight.ShowcaseTransition;

/**
 * A fade of an effect view, with ShowcaseTransition's duration and start delay.
 */
public class ShowcaseFadeTransition extends ShowcaseTransition {
}
