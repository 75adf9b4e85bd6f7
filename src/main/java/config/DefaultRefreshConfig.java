package config;

/**
 * The refresh settings as the app starts them; the caller sets the interval.
 */
public class DefaultRefreshConfig extends RefreshConfig {
}
