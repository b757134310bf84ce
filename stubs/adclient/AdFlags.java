// Stand-in for the Mobile Ads flag store: every flag reads false unless put in values.
package adclient;

import java.util.HashMap;
import java.util.Map;

public final class AdFlags {
    public static final AdFlags instance = new AdFlags();

    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public final Map<Object, Object> values = new HashMap<>();

        /** The flag's value; Boolean.FALSE when it is not set. */
        public Object read(Object key) {
            Object value = values.get(key);
            return value != null ? value : Boolean.FALSE;
        }
    }
}
