package app.codes.table;

/**
 * Derives the extended entry a table may keep no slot for, by the rule of {@link CodeTableHelper}.
 */
public final class ExtendedCodeTableHelper {

    private ExtendedCodeTableHelper() {
    }

    /**
     * The number between fortySixth and fortyEighth, or -1 when they are consecutive (partial
     * tables return 37 and 38).
     */
    public static int fortySeventhIndex(ExtendedCodeTableSource source) {
        return CodeTableHelper.between(source.fortySixthIndex(), source.fortyEighthIndex());
    }
}
