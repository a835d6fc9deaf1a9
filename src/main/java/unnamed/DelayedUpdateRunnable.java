/*
 * After a 100 ms pause, sets a CommandParams' base progress to the share of 100 reached by the
 * commands before cmdIndex.
 */
package unnamed;

import java.util.Objects;

public final class DelayedUpdateRunnable implements Runnable {
    public final CommandParams target;

    public DelayedUpdateRunnable(CommandParams commandParams) {
        this.target = commandParams;
    }

    @Override
    public final void run() {
        CommandParams commandParams = this.target;
        Objects.requireNonNull(commandParams);
        try {
            Thread.sleep(100);
            // Integer division truncates first: cmdLength 3 and cmdIndex 2 give (100 / 3) * 2 = 33
            // * 2 = 66; cmdLength 0 throws ArithmeticException.
            commandParams.baseProgress = (100 / commandParams.cmdLength) * commandParams.cmdIndex;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
