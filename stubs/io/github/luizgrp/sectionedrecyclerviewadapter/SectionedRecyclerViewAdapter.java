// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter, v3 API), which no registry here serves: only the members this app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A RecyclerView adapter made of Sections in order, each one a header (optional) followed by
 * its items. Each section added gets its own block of view types, so holders are never shared
 * between sections; getSectionItemViewType() gives the kind of row (VIEW_TYPE_*).
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    private static final int VIEW_TYPE_QTY = 6;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final Map<String, Integer> viewTypeBases = new HashMap<>();
    private int nextViewTypeBase = 0;

    /** A section and a row inside it. */
    private static final class Slot {
        String tag;
        Section section;
        int offset;
    }

    public String addSection(Section section) {
        return addSection(sections.size(), section);
    }

    /** Inserts section before the one at index (index past the end appends it). */
    public String addSection(int index, Section section) {
        String tag = UUID.randomUUID().toString();
        LinkedHashMap<String, Section> ordered = new LinkedHashMap<>();
        int i = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            if (i++ == index) {
                ordered.put(tag, section);
            }
            ordered.put(entry.getKey(), entry.getValue());
        }
        ordered.put(tag, section);
        sections.clear();
        sections.putAll(ordered);
        viewTypeBases.put(tag, nextViewTypeBase);
        nextViewTypeBase += VIEW_TYPE_QTY;
        return tag;
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBases.clear();
    }

    public SectionAdapter getAdapterForSection(Section section) {
        if (!sections.containsValue(section)) {
            throw new IllegalArgumentException("the section is not in this adapter");
        }
        return new SectionAdapter(this, section);
    }

    public LinkedHashMap<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    public Section getSection(int index) {
        int i = 0;
        for (Section section : sections.values()) {
            if (i++ == index) {
                return section;
            }
        }
        throw new IndexOutOfBoundsException("no section at " + index + ", count " + sections.size());
    }

    public int getSectionCount() {
        return sections.size();
    }

    int getSectionPosition(Section section) {
        int position = 0;
        for (Section s : sections.values()) {
            if (s == section) {
                return position;
            }
            position += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("the section is not in this adapter");
    }

    private Slot slotAt(int position) {
        int start = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            int total = entry.getValue().getSectionItemsTotal();
            if (position < start + total) {
                Slot slot = new Slot();
                slot.tag = entry.getKey();
                slot.section = entry.getValue();
                slot.offset = position - start;
                return slot;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("no row at " + position + ", count " + start);
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM_LOADED for the row at position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            // A section that is not LOADED adds only its header here, whereas the library counts
            // one more row for its loading, failed or empty view.
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Slot slot = slotAt(position);
        boolean header = slot.section.hasHeader() && slot.offset == 0;
        // Only header and loaded-item view types ever come out of this stub; the library also
        // gives non-LOADED sections a row typed loading, failed or empty, and supports footers,
        // none of which appear here.
        return viewTypeBases.get(slot.tag) + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int base = viewType - viewType % VIEW_TYPE_QTY;
        for (Map.Entry<String, Integer> entry : viewTypeBases.entrySet()) {
            if (entry.getValue() == base) {
                Section section = sections.get(entry.getKey());
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType % VIEW_TYPE_QTY == VIEW_TYPE_HEADER) {
                    View view = inflater.inflate(section.headerResourceId, parent, false);
                    return section.getHeaderViewHolder(view);
                }
                View view = inflater.inflate(section.itemResourceId, parent, false);
                return section.getItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("unknown view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Slot slot = slotAt(position);
        if (slot.section.hasHeader()) {
            if (slot.offset == 0) {
                slot.section.onBindHeaderViewHolder(holder);
                return;
            }
            slot.offset--;
        }
        slot.section.onBindItemViewHolder(holder, slot.offset);
    }
}
