package app.listener;

import app.section.Section;

import java.util.List;

/**
 * a simple interface to listen for changes in sections.
 */
public interface SectionListener extends MessageListener {
    /**
     * Implementers receive the whole section list and must also handle onMessage.
     */
    void onSectionsChanged(List<Section> sections);
}
