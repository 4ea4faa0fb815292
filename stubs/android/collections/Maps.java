// Stands in for R8's outlined map copy (kotlin's toMap / LinkedHashMap(map)) that app/activity/SavedStateSaver.java
// iterates instead of the live map.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Maps {
    private Maps() {
    }

    public static Map copy(Map map) {
        return new LinkedHashMap(map);
    }
}
