package ixvovex.service;

/**
 * Interface of the Parser. With all strategies we fall to
 * the parseFromCsv method.
 *
 */
public interface Parser {

    /**
     * Main method for every strategy.
     *
     * @param csvText The whole text in one string.
     * @return The parse result of the given csv text.
     */
    String parseFromCsv(String csvText);
}
