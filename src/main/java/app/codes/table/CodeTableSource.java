package app.codes.table;

/**
 * Base entries of a code table: ordinals 1 to 4, 11 to 45 and 58 to 63. Each method returns the
 * entry's position in the implementing table; the twenty-ninth and thirty-seventh have no slot in
 * the partial tables, so they default to {@link CodeTableHelper}.
 */
public interface CodeTableSource {

    int firstIndex();

    int secondIndex();

    int thirdIndex();

    int fourthIndex();

    int eleventhIndex();

    int twelfthIndex();

    int thirteenthIndex();

    int fourteenthIndex();

    int fifteenthIndex();

    int sixteenthIndex();

    int seventeenthIndex();

    int eighteenthIndex();

    int nineteenthIndex();

    int twentiethIndex();

    int twentyFirstIndex();

    int twentySecondIndex();

    int twentyThirdIndex();

    int twentyFourthIndex();

    int twentyFifthIndex();

    int twentySixthIndex();

    int twentySeventhIndex();

    int twentyEighthIndex();

    default int twentyNinthIndex() {
        return CodeTableHelper.twentyNinthIndex(this);
    }

    int thirtiethIndex();

    int thirtyFirstIndex();

    int thirtySecondIndex();

    int thirtyThirdIndex();

    int thirtyFourthIndex();

    int thirtyFifthIndex();

    int thirtySixthIndex();

    default int thirtySeventhIndex() {
        return CodeTableHelper.thirtySeventhIndex(this);
    }

    int thirtyEighthIndex();

    int thirtyNinthIndex();

    int fortiethIndex();

    int fortyFirstIndex();

    int fortySecondIndex();

    int fortyThirdIndex();

    int fortyFourthIndex();

    int fortyFifthIndex();

    int fiftyEighthIndex();

    int fiftyNinthIndex();

    int sixtiethIndex();

    int sixtyFirstIndex();

    int sixtySecondIndex();

    int sixtyThirdIndex();
}
