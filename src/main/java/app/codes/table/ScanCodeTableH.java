/*
 * Maps named base ordinal positions to zero-based slots in a dense 43-slot table, 0 through 42.
 * Most methods are fixed constants. Twenty-ninth and thirty-seventh are handed to CodeTableHelper
 * along with this instance. The class is stateless, so its constant methods answer identically
 * whatever the order of calls.
 */
package app.codes.table;

/*
 * Table with the base entries only. Indices count only the entries
 * present here; the helper derives the remaining ones.
 */
public final class ScanCodeTableH implements CodeTableSource {

    /**
     * The slot values, not method order, set the layout: third is 2 although it is declared after
     * fourth.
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
     * No slot exists for the fifth through tenth positions, so eleventh becomes 10 − 6 = 4.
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
     * Because twenty-ninth takes no slot, thirtieth is 29 − 7 = 22, immediately after
     * twentyEighth.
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
     * With thirty-seventh skipped as well, thirty-eighth is 37 − 8 = 29.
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

    /**
     * This base-only table leaves out forty-sixth through fifty-seventh, which ScanCodeTableA
     * covers, so fifty-eighth follows fortyFifth's 36: 57 − 20 = 37.
     */
    @Override
    public int fiftyEighthIndex() {
        return 37;
    }

    @Override
    public int fiftyNinthIndex() {
        return 38;
    }

    @Override
    public int sixtiethIndex() {
        return 39;
    }

    @Override
    public int sixtyFirstIndex() {
        return 40;
    }

    @Override
    public int sixtySecondIndex() {
        return 41;
    }

    @Override
    public int sixtyThirdIndex() {
        return 42;
    }

    /**
     * Returns the value CodeTableHelper derives from this instance rather than a stored constant.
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
     * Slot 0 begins the count that the other constants extend.
     */
    @Override
    public int firstIndex() {
        return 0;
    }
}
