package app.dialogs;

/**
 * Stand-in for the dialog library's header styles: a coloured header with the title, or with an icon.
 */
public enum DialogHeaderStyle {
    HEADER_WITH_TITLE, HEADER_WITH_ICON
}
