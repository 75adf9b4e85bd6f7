package app.section;

/**
 * One section of a sectioned list, as handed to SectionListener.
 */
public class Section {
}
