// Stand-in for the B4A runtime's Map (not served by any registry): keeps insertion order.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map {
    private LinkedHashMap<Object, Object> map;

    public void Initialize() {
        map = new LinkedHashMap<Object, Object>();
    }

    public boolean ContainsKey(Object key) {
        return map.containsKey(key);
    }

    /**
     * Before Initialize the map is null, so this throws a NullPointerException in this stub, where
     * B4A's Map reports that it should first be initialized.
     */
    public Object Get(Object key) {
        return map.get(key);
    }

    public Object Put(Object key, Object value) {
        return map.put(key, value);
    }

    public Object Remove(Object key) {
        return map.remove(key);
    }

    public int getSize() {
        return map.size();
    }

    public BA.IterableList Values() {
        final ArrayList<Object> values = new ArrayList<Object>(map.values());
        return new BA.IterableList() {
            public int getSize() { return values.size(); }
            public Object Get(int index) { return values.get(index); }
        };
    }
}
