// Stand-in for SectionedRecyclerViewAdapter's SectionAdapter (io.github.luizgrp.sectionedrecyclerviewadapter, v3 API), which no registry here serves: only the members this app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/** Turns positions inside one section into adapter positions for notifications. */
public class SectionAdapter {
    private final SectionedRecyclerViewAdapter adapter;
    private final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    /** Adapter position of the section's first row (its header, if it has one). */
    public int getSectionPosition() {
        return adapter.getSectionPosition(section);
    }

    /** position counts the section's items, not its header. */
    public void notifyItemInserted(int position) {
        adapter.notifyItemInserted(positionInAdapter(position));
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(positionInAdapter(position));
    }

    private int positionInAdapter(int position) {
        return getSectionPosition() + (section.hasHeader() ? 1 : 0) + position;
    }
}
