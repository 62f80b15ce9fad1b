package app.codes.table;

/**
 * Derives the base entries a table may keep no slot for. An entry without a slot sits between its
 * neighbours: where they return consecutive numbers there is no number between, and the entry has
 * no index (-1); where a number is left between them, that number is the entry's index.
 */
public final class CodeTableHelper {

    private CodeTableHelper() {
    }

    /**
     * The number between twentyEighth and thirtieth, or -1 when they are consecutive (partial
     * tables return 21 and 22).
     */
    public static int twentyNinthIndex(CodeTableSource source) {
        return between(source.twentyEighthIndex(), source.thirtiethIndex());
    }

    /**
     * The number between thirtySixth and thirtyEighth, or -1 when they are consecutive (partial
     * tables return 28 and 29).
     */
    public static int thirtySeventhIndex(CodeTableSource source) {
        return between(source.thirtySixthIndex(), source.thirtyEighthIndex());
    }

    static int between(int before, int after) {
        return after - before == 2 ? before + 1 : -1;
    }
}
