/*
 * Single callback with no arguments and no result, used to run an action.
 */
package unnamed;

public interface Callback3 {

    void run();

}
