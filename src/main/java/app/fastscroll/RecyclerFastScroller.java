/*
 * Binds the fast scroller to a RecyclerView, taking section titles from the adapter and jumping
 * the list to a chosen position.
 */
package app.fastscroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView에 빠른 스크롤을 제공합니다.
 *
 */
public class RecyclerFastScroller extends FastScroller {

    public RecyclerView recyclerView = null;

    public RecyclerFastScroller(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The adapter must implement SectionTitleProvider and return a String array from
        // getSections, or these casts throw.
        sectionIndexer = (SectionTitleProvider) adapter;
        sections = (String[]) sectionIndexer.getSections();
    }

    @Override
    public void scrollToSection(final int position) {
        if (position != -1) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }

        recyclerView.invalidate();
    }

}
