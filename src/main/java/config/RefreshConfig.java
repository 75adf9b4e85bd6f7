/*
 * Holds a single refresh interval in milliseconds, which is 0 until set.
 */
package config;

/**
 * Settings holder for a periodic refresh: the interval in milliseconds.
 */
public class RefreshConfig {
    public long interval;
}
