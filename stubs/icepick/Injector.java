// Stand-in for frankiesardo:icepick (not served): the base of the generated <Class>$$Icepick injectors
// (Injector.Object) and the helper they read and write the Bundle with, under keys "<baseKey><field>".
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {

    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class Helper {
        private final String baseKey;

        // bundlers: the custom Bundlers of the target's fields (none in this app)
        public Helper(String baseKey, Map<String, ?> bundlers) {
            this.baseKey = baseKey;
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(baseKey + key, value);
        }
    }
}
