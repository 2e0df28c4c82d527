// Stands in for the engine registry of the maker's native sync manager: a store that registers
// with the sync manager hands it its bridged engine, which the sync manager's stand-in then syncs.
package mozilla.appservices.syncmanager

import java.util.concurrent.ConcurrentHashMap
import mozilla.appservices.BridgedEngineState
import org.json.JSONObject

object SyncEngines {
    /**
     * A registered engine: its sync state, and where it takes the clients list
     * (`{"localId": ..., "clients": [{"id", "name", "type"}]}`) that each sync passes on.
     */
    class Engine(val state: BridgedEngineState, val setClients: (JSONObject) -> Unit = {})

    private val engines = ConcurrentHashMap<String, Engine>()

    /** The last store to register under [name] is the one that syncs. */
    fun register(name: String, engine: Engine) {
        engines[name] = engine
    }

    fun get(name: String): Engine? = engines[name]

    fun names(): Set<String> = engines.keys.toSortedSet()
}
