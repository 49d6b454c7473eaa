import java.util.HashMap;
import java.util.Map;

/**
 * Interface texts under their numeric keys; a text put again under the same key replaces the old.
 */
class StringTable
 {
  private final Map<Integer, String> strings = new HashMap<>();

  void putString(int key, String text)
   {
    strings.put(key, text);
   }
  String getString(int key)
   {
    return strings.get(key);
   }
 }
