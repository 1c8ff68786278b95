// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package logging;

import org.json.JSONObject;

public interface LogConfig {
    JSONObject toEventJson();
}
