/*
 * Pairs a question's text with the drawable resource id shown beside it.
 */
package questions;

/**
 * One security question of the picker: its text and icon.
 */
public class QuestionItem {
    public String title;
    public int iconResId;

    public QuestionItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }
}
