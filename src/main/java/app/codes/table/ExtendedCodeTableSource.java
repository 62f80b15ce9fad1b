package app.codes.table;

/**
 * Extended entries of a code table: ordinals 46 to 57. The forty-seventh has no slot in the
 * partial tables, so it defaults to {@link ExtendedCodeTableHelper}.
 */
public interface ExtendedCodeTableSource {

    int fortySixthIndex();

    default int fortySeventhIndex() {
        return ExtendedCodeTableHelper.fortySeventhIndex(this);
    }

    int fortyEighthIndex();

    int fortyNinthIndex();

    int fiftiethIndex();

    int fiftyFirstIndex();

    int fiftySecondIndex();

    int fiftyThirdIndex();

    int fiftyFourthIndex();

    int fiftyFifthIndex();

    int fiftySixthIndex();

    int fiftySeventhIndex();
}
