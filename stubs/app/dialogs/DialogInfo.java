package app.dialogs;

/**
 * Stand-in for the dialog library's button tag: which button of a ConfirmDialog was pressed.
 */
public enum DialogInfo {
    POSITIVE, NEGATIVE
}
