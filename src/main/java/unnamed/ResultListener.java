/*
 * Callback interface with one method taking a String and one taking no arguments.
 */
package unnamed;

public interface ResultListener {
    void onMessage(String mag);

    void onFinish2();
}
