package executors

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread. */
public class InlineExecutor(private val type: Int) : Executor {
    override fun execute(command: Runnable) {
        // Runs before execute returns, and exceptions from command reach the caller.
        command.run()
    }
}
