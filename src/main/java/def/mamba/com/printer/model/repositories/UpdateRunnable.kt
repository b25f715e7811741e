/*
 * Each run makes one call to the repository's updateTimers.
 */
package def.mamba.com.printer.model.repositories

class UpdateRunnable(private val repo: OrderRepository) : Runnable {
    override fun run() {
        repo.updateTimers()
    }
}
