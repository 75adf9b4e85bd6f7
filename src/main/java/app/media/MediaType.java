/*
 * Media kinds that ScriptResolver picks from the media_type number.
 */
package app.media;

/**
 * 媒体类型
 */
public enum MediaType {
     VIDEO, DISPLAY, UNKNOWN
}
