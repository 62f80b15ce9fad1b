package app.codes.table;

/**
 * Value entries of a code table: ordinals 5 to 10, present only in the full table.
 */
public interface ValueCodeTableSource {

    int fifthIndex();

    int sixthIndex();

    int seventhIndex();

    int eighthIndex();

    int ninthIndex();

    int tenthIndex();
}
