/*
 * Maps named ordinal positions, base and extended, to zero-based slots in a dense 54-slot table, 0
 * through 53. Constant methods return fixed slots. The twenty-ninth and thirty-seventh positions
 * are computed by CodeTableHelper, and the forty-seventh by ExtendedCodeTableHelper; each helper
 * receives this instance. There is no state, so each constant method returns the same number
 * whenever it is called, in any order.
 */
package app.codes.table;

/*
 * Table with the base and extended entries. Indices count only the entries
 * present here; the helpers derive the remaining ones.
 */
public final class ScanCodeTableI implements CodeTableSource, ExtendedCodeTableSource {

    /**
     * The layout comes from the returned numbers, not from declaration order; third (2) is
     * declared after fourth (3).
     */
    @Override
    public int secondIndex() {
        return 1;
    }

    @Override
    public int fourthIndex() {
        return 3;
    }

    @Override
    public int thirdIndex() {
        return 2;
    }

    /**
     * Fifth through tenth get no slot, so eleventh is zero-based 10 minus 6, which is 4.
     */
    @Override
    public int eleventhIndex() {
        return 4;
    }

    @Override
    public int twelfthIndex() {
        return 5;
    }

    @Override
    public int thirteenthIndex() {
        return 6;
    }

    @Override
    public int fourteenthIndex() {
        return 7;
    }

    @Override
    public int fifteenthIndex() {
        return 8;
    }

    @Override
    public int sixteenthIndex() {
        return 9;
    }

    @Override
    public int seventeenthIndex() {
        return 10;
    }

    @Override
    public int eighteenthIndex() {
        return 11;
    }

    @Override
    public int nineteenthIndex() {
        return 12;
    }

    @Override
    public int twentiethIndex() {
        return 13;
    }

    @Override
    public int twentyFirstIndex() {
        return 14;
    }

    @Override
    public int twentySecondIndex() {
        return 15;
    }

    @Override
    public int twentyThirdIndex() {
        return 16;
    }

    @Override
    public int twentyFourthIndex() {
        return 17;
    }

    @Override
    public int twentyFifthIndex() {
        return 18;
    }

    @Override
    public int twentySixthIndex() {
        return 19;
    }

    @Override
    public int twentySeventhIndex() {
        return 20;
    }

    @Override
    public int twentyEighthIndex() {
        return 21;
    }

    /**
     * Twenty-ninth is uncounted, so thirtieth is 29 − 7 = 22.
     */
    @Override
    public int thirtiethIndex() {
        return 22;
    }

    @Override
    public int thirtyFirstIndex() {
        return 23;
    }

    @Override
    public int thirtySecondIndex() {
        return 24;
    }

    @Override
    public int thirtyThirdIndex() {
        return 25;
    }

    @Override
    public int thirtyFourthIndex() {
        return 26;
    }

    @Override
    public int thirtyFifthIndex() {
        return 27;
    }

    @Override
    public int thirtySixthIndex() {
        return 28;
    }

    /**
     * Thirty-seventh is uncounted too, so thirty-eighth is 37 − 8 = 29.
     */
    @Override
    public int thirtyEighthIndex() {
        return 29;
    }

    @Override
    public int thirtyNinthIndex() {
        return 30;
    }

    @Override
    public int fortiethIndex() {
        return 31;
    }

    @Override
    public int fortyFirstIndex() {
        return 32;
    }

    @Override
    public int fortySecondIndex() {
        return 33;
    }

    @Override
    public int fortyThirdIndex() {
        return 34;
    }

    @Override
    public int fortyFourthIndex() {
        return 35;
    }

    @Override
    public int fortyFifthIndex() {
        return 36;
    }

    @Override
    public int fortySixthIndex() {
        return 37;
    }

    /**
     * Forty-seventh is the third uncounted position past tenth, so forty-eighth is 47 − 9 = 38,
     * right after fortySixth's 37.
     */
    @Override
    public int fortyEighthIndex() {
        return 38;
    }

    @Override
    public int fortyNinthIndex() {
        return 39;
    }

    @Override
    public int fiftiethIndex() {
        return 40;
    }

    @Override
    public int fiftyFirstIndex() {
        return 41;
    }

    @Override
    public int fiftySecondIndex() {
        return 42;
    }

    @Override
    public int fiftyThirdIndex() {
        return 43;
    }

    @Override
    public int fiftyFourthIndex() {
        return 44;
    }

    @Override
    public int fiftyFifthIndex() {
        return 45;
    }

    @Override
    public int fiftySixthIndex() {
        return 46;
    }

    @Override
    public int fiftySeventhIndex() {
        return 47;
    }

    @Override
    public int fiftyEighthIndex() {
        return 48;
    }

    @Override
    public int fiftyNinthIndex() {
        return 49;
    }

    @Override
    public int sixtiethIndex() {
        return 50;
    }

    @Override
    public int sixtyFirstIndex() {
        return 51;
    }

    @Override
    public int sixtySecondIndex() {
        return 52;
    }

    /**
     * Sixty-third is 62 − 9 = 53, the last of the 54 slots.
     */
    @Override
    public int sixtyThirdIndex() {
        return 53;
    }

    /**
     * ExtendedCodeTableHelper supplies this value from this instance. Compared with the base-only
     * tables, this is the one delegated position in the forty-sixth to fifty-seventh range.
     */
    @Override
    public int fortySeventhIndex() {
        return ExtendedCodeTableHelper.fortySeventhIndex(this);
    }

    /**
     * This is the same CodeTableHelper call that every ScanCodeTable class except E makes for this
     * position.
     */
    @Override
    public int twentyNinthIndex() {
        return CodeTableHelper.twentyNinthIndex(this);
    }

    @Override
    public int thirtySeventhIndex() {
        return CodeTableHelper.thirtySeventhIndex(this);
    }

    /**
     * Slot 0 anchors the numbering for every constant above.
     */
    @Override
    public int firstIndex() {
        return 0;
    }
}
