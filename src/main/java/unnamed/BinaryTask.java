/*
 * Base for tasks that carry a command, a payload and a status byte, and that subclasses run
 * through execute.
 */
package unnamed;

public abstract class BinaryTask {

    public byte command;
    public byte[] payload;
    public byte status;

    public abstract void execute() throws Exception;
}
