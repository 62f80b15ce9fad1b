/*
 * Maps every named ordinal position, first through sixty-third, to a zero-based slot equal to the
 * ordinal minus one, giving 63 slots from 0 to 62. Unlike the other ScanCodeTable classes, it
 * returns a constant for every position, including twenty-ninth, thirty-seventh and forty-seventh,
 * so it calls no helper. The class is stateless, and each method always returns the same number.
 * Methods are declared in a scattered order, so the ordinal-minus-one rule, not a method's
 * neighbours, is the way to check any value.
 */
package app.codes.table;

/*
 * Full table: every entry is present, so each index matches the
 * ordinal in its method name.
 */
public final class ScanCodeTableE implements CodeTableSource,
        ExtendedCodeTableSource,
        ValueCodeTableSource {

    /**
     * Each method must return its ordinal minus one. When a method is added or moved, check it
     * against that rule rather than against the value of the method above it.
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
     * Of the ScanCodeTable classes, only this one gives slots to the fifth through tenth
     * positions. That is why its later numbers run higher: eleventh is 10 here but 4 in
     * ScanCodeTableA.
     */
    @Override
    public int fifthIndex() {
        return 4;
    }

    @Override
    public int sixthIndex() {
        return 5;
    }

    @Override
    public int seventhIndex() {
        return 6;
    }

    @Override
    public int eighthIndex() {
        return 7;
    }

    @Override
    public int ninthIndex() {
        return 8;
    }

    @Override
    public int tenthIndex() {
        return 9;
    }

    @Override
    public int eleventhIndex() {
        return 10;
    }

    @Override
    public int twelfthIndex() {
        return 11;
    }

    @Override
    public int thirteenthIndex() {
        return 12;
    }

    /**
     * Eighteenth is 17 even though the method just above returns 12. Fourteenth through
     * seventeenth are declared further down, at 13 through 16.
     */
    @Override
    public int eighteenthIndex() {
        return 17;
    }

    @Override
    public int nineteenthIndex() {
        return 18;
    }

    @Override
    public int twentiethIndex() {
        return 19;
    }

    @Override
    public int twentyFirstIndex() {
        return 20;
    }

    @Override
    public int twentySecondIndex() {
        return 21;
    }

    @Override
    public int twentyThirdIndex() {
        return 22;
    }

    @Override
    public int thirtiethIndex() {
        return 29;
    }

    /**
     * Twenty-ninth is a plain constant here, 28, where the other tables ask CodeTableHelper. It is
     * declared after thirtieth (29), yet the pair still follows ordinal minus one.
     */
    @Override
    public int twentyNinthIndex() {
        return 28;
    }

    @Override
    public int thirtyFirstIndex() {
        return 30;
    }

    @Override
    public int thirtySecondIndex() {
        return 31;
    }

    @Override
    public int thirtyThirdIndex() {
        return 32;
    }

    @Override
    public int twentySeventhIndex() {
        return 26;
    }

    @Override
    public int twentyEighthIndex() {
        return 27;
    }

    @Override
    public int thirtyFifthIndex() {
        return 34;
    }

    @Override
    public int twentyFourthIndex() {
        return 23;
    }

    @Override
    public int twentySixthIndex() {
        return 25;
    }

    @Override
    public int fourteenthIndex() {
        return 13;
    }

    @Override
    public int fifteenthIndex() {
        return 14;
    }

    @Override
    public int seventeenthIndex() {
        return 16;
    }

    @Override
    public int sixteenthIndex() {
        return 15;
    }

    /**
     * Fifty-second appears among the mid-thirties entries but still returns 52 − 1 = 51.
     */
    @Override
    public int fiftySecondIndex() {
        return 51;
    }

    @Override
    public int thirtySixthIndex() {
        return 35;
    }

    /**
     * Thirty-seventh returns 36 directly instead of delegating to CodeTableHelper.
     */
    @Override
    public int thirtySeventhIndex() {
        return 36;
    }

    @Override
    public int fiftyFourthIndex() {
        return 53;
    }

    @Override
    public int sixtiethIndex() {
        return 59;
    }

    @Override
    public int thirtyNinthIndex() {
        return 38;
    }

    @Override
    public int fortySixthIndex() {
        return 45;
    }

    @Override
    public int fiftySeventhIndex() {
        return 56;
    }

    @Override
    public int fiftyNinthIndex() {
        return 58;
    }

    @Override
    public int sixtyFirstIndex() {
        return 60;
    }

    @Override
    public int fiftiethIndex() {
        return 49;
    }

    @Override
    public int fortyNinthIndex() {
        return 48;
    }

    @Override
    public int fiftySixthIndex() {
        return 55;
    }

    @Override
    public int fortyFifthIndex() {
        return 44;
    }

    @Override
    public int sixtySecondIndex() {
        return 61;
    }

    /**
     * Sixty-third's 62 is the highest slot, so the table spans 63 entries.
     */
    @Override
    public int sixtyThirdIndex() {
        return 62;
    }

    @Override
    public int fiftyEighthIndex() {
        return 57;
    }

    @Override
    public int fiftyThirdIndex() {
        return 52;
    }

    /**
     * Forty-seventh returns 46 directly, where ScanCodeTableA and ScanCodeTableI call
     * ExtendedCodeTableHelper.
     */
    @Override
    public int fortySeventhIndex() {
        return 46;
    }

    @Override
    public int fortyEighthIndex() {
        return 47;
    }

    @Override
    public int fortyFirstIndex() {
        return 40;
    }

    @Override
    public int fortyThirdIndex() {
        return 42;
    }

    @Override
    public int thirtyFourthIndex() {
        return 33;
    }

    @Override
    public int fortyFourthIndex() {
        return 43;
    }

    @Override
    public int fiftyFirstIndex() {
        return 50;
    }

    @Override
    public int fortiethIndex() {
        return 39;
    }

    @Override
    public int fiftyFifthIndex() {
        return 54;
    }

    @Override
    public int thirtyEighthIndex() {
        return 37;
    }

    @Override
    public int fortySecondIndex() {
        return 41;
    }

    /**
     * Twenty-fifth is declared near the end but keeps the rule: 25 − 1 = 24.
     */
    @Override
    public int twentyFifthIndex() {
        return 24;
    }

    /**
     * Slot 0 is declared last, which shows that declaration order affects no value.
     */
    @Override
    public int firstIndex() {
        return 0;
    }
}
