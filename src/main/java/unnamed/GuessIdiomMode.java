/*
 * The two placements of the idiom game, chosen by the screen that hosts it.
 */
package unnamed;

/**
 * Where the idiom game is shown: as a page of the reward home, or on a page of its own.
 */
public enum GuessIdiomMode {
    HOME, PAGE
}
