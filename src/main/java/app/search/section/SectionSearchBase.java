/*
 * Holds the state and filtering shared by the sectioned search screens. Subclasses load sections
 * whose copy list keeps every item and whose list keeps the items currently shown, and they supply
 * matches, search, isEnabled and load. refresh rebuilds the adapter from filter, which applies the
 * stored query and the settings date range. updateSelection derives a combined select state from
 * the sections in the activity's adapter. refresh and toggleMode cast the host to
 * AbstractSearchActivity.
 */
package app.search.section;

import com.solrenia.seach.activity.AbstractSearchActivity;
import com.solrenia.seach.model.AbstractSection;
import com.solrenia.seach.model.Bean;
import com.solrenia.seach.model.SettingBean;

import app.recovery.RecoveryTaskHost;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class SectionSearchBase<T extends RecoveryTaskHost, L extends AbstractSection, S extends SettingBean> {

    /**
     * Null until a subclass constructor assigns it. passesDateFilter and filter read it without a
     * null check.
     */
    public S settings;

    public String query;

    public int count;

    /**
     * Starts at 3, and toggleMode switches it between 1 and 3.
     */
    public int mode = 3;

    public List<L> sections = new ArrayList<>();

    public T activity;

    // The selected position, set through the activity's setCurrentSelect.
    public int currentSelect;

    // The count shown in the activity's detail text.
    public int foundCount;

    public SectionSearchBase(T activity) {

        this.activity = activity;
    }

    public void refresh(SectionedRecyclerViewAdapter adapter) {

        // Adds filter's sections to the adapter and sums their num counters for the empty-state
        // text. Selection is updated 200 ms later on the activity handler, and the posted runnable
        // then removes itself.
        int total = 0;
        List<AbstractSection> tmp = filter();
        for (Iterator<AbstractSection> it = tmp.iterator(); it.hasNext(); ) {
            AbstractSection section = it.next();
            adapter.addSection(section);
            total += section.num.get();
        }
        ((AbstractSearchActivity) activity).updateEmptyState(tmp.isEmpty(), total);
        adapter.notifyDataSetChanged();
        activity.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                updateSelection();
                activity.getHandler().removeCallbacks(this);
            }
        }, 200);
    }

    public abstract boolean matches(Bean bean, String query);

    /**
     * 切换模式 (1 ↔ 3)
     */
    public void toggleMode() {

        // Any mode other than 1 becomes 1: 3 goes to 1, 1 goes back to 3, and 2 goes to 1.
        if (this.mode == 1) {
            this.mode = 3;
        } else {
            this.mode = 1;
        }
        ((AbstractSearchActivity) activity).onTypeSelected(mode);
    }

    public abstract List<L> search(SectionedRecyclerViewAdapter adapter, String query);

    /**
     * The activity's handler passes the query text here (message 1).
     */
    public void onItemFound(SectionedRecyclerViewAdapter adapter, String query) {
        search(adapter, query);
    }

    public abstract boolean isEnabled();

    /**
     * Returns false when disabled and true when onlyDisplay is off; otherwise it checks the date
     * against an inclusive range. With start 100 and end 200, date 200 passes and 201 fails.
     */
    public boolean passesDateFilter(Bean bean) {

        if (!isEnabled()) {
            return false;
        }
        if (!settings.onlyDisplay) {
            return true;
        }
        return bean.getDate() >= settings.getTimeStart() && bean.getDate() <= settings.getTimeEnd();
    }

    public List<AbstractSection> filter() {

        List<AbstractSection> result = new ArrayList<>();
        // A disabled searcher returns an empty list. In each section, the first passing item
        // clears the section, resets num to 0 and becomes its only visible item, while num counts
        // every passing item. Example: five items with three passing give one visible item and num
        // 3. Sections with no passing item keep their prior list and are not returned.
        if (isEnabled()) {
            for (L s : this.sections) {
                boolean added = false;
                for (Bean bean : (List<Bean>) s.getCopy()) {
                    boolean passes = (
                            matches(bean, this.query) && (
                                    !settings.isOnlyDisplay() || (
                                            bean.getDate() >= settings.getTimeStart() && bean.getDate() <= settings.getTimeEnd()
                                    )
                            )
                    );
                    if (passes) {
                        if (!added) {
                            added = true;
                            s.clear();
                            s.num.set(0);
                            result.add(s);
                            s.getList().add(bean);
                        }
                        s.num.incrementAndGet();
                    }
                }
            }
        }
        return result;
    }

    public List<Bean> filterSection(L section) {

        // Keeps copy order and applies only the date filter, not the query.
        List<Bean> list = section.copy;
        List<Bean> filtered = new ArrayList<>();
        for (Bean bean : list) {
            if (passesDateFilter(bean)) {
                filtered.add(bean);
            }
        }
        return filtered;
    }

    public int getSectionCount() {

        // Returns 4 whenever any section exists, however many there are, and 0 otherwise.
        return this.sections.isEmpty() ? 0 : 4;
    }

    public L getSection(long sectionId) {

        // Searches linearly by id and returns null when nothing matches.
        for (L section : this.sections) {
            if (section.getId() == sectionId) {
                return section;
            }
        }
        return null;
    }

    public abstract void load();

    // Reports 1 when every section is in state 1, 3 when every section is in state 3, else 2
    public void updateSelection() {

        // Counts the sections in the activity's adapter rather than this.sections, so the result
        // reflects only what is shown. With no sections, both counts equal the size 0 and
        // SELECT_ALL is reported.
        Collection<Section> sections = ((SectionedRecyclerViewAdapter) activity.getAdapter()).getCopyOfSectionsMap().values();
        int selectedCount = 0;
        int unselectedCount = 0;
        for (Iterator<Section> it = sections.iterator(); it.hasNext(); ) {
            AbstractSection section = (AbstractSection) it.next();
            if (section.select == AbstractSection.SELECT_ALL) {
                selectedCount++;
            } else if (section.select == AbstractSection.SELECT_NONE) {
                unselectedCount++;
            }
        }
        if (sections.size() == selectedCount) {
            activity.setSelectState(AbstractSection.SELECT_ALL);
        } else if (sections.size() == unselectedCount) {
            activity.setSelectState(AbstractSection.SELECT_NONE);
        } else {
            activity.setSelectState(AbstractSection.SELECT_SOME);
        }
    }
}
