package app.activity.helpers

import g.b.b.b.a.t.c
import g.b.b.b.a.t.d

/**
 * Listener that ignores the reported initialization status.
 */
object NoOpListener : d {
    /**
     * Empty body, so any reported status is dropped without effect.
     */
    override fun a(initializationStatus: c) {
    }
}
