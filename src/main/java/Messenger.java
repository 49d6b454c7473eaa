import java.util.Locale;

/**
 * Gives the interface texts in the default locale's language: the English table ConeMorpher0409
 * with the Italian (0410) or Russian (0419) one laid over it, so a key the language lacks shows
 * in English.
 */
class Messenger
 {
  private static StringTable table;
  private static String language;

  static String GetString(int key)
   {
    // The table is built again only when the language has changed.
    if (!Locale.getDefault().getLanguage().equals(language))
     {
      language = Locale.getDefault().getLanguage();
      table = new StringTable();
      ConeMorpher0409.init(table);
      if (language.equals("it")) ConeMorpher0410.init(table);
      if (language.equals("ru")) ConeMorpher0419.init(table);
     }
    return table.getString(key);
   }
  /** Shows text n on the host's status line. */
  static void Message(int key)
   {
    bCAD.showMessage(GetString(key));
   }
 }
