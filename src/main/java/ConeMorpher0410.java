/**
 * Fills a StringTable with the Italian interface texts, setting the same set of keys as the
 * English table, so every key in the dialog and prompts gets Italian text.
 */
class ConeMorpher0410 extends Messages
 {
  public static void init(StringTable table)
   {
    table.putString(0, "Applet per creare superfici bombate ");
    table.putString(1, "Seleziona assi");
    table.putString(3, "Seleziona inviluppo");
    table.putString(4, "Seleziona contorno");
    table.putString(9, "Impossible ottenere dati oggetto");
    table.putString(22, "Dimensioni dell'inviluppo");
    table.putString(23, "Dimensioni del contorno");
    table.putString(33, "Impostazioni disegno");
    // Key 32 is the dialog title; 22 and 23 label the object and slider dimension spinners.
    table.putString(32, "Superficie cono");
    //Строки подсказки для селектора типа отрисовки
    table.putString(26, "Superficie");
    table.putString(27, "Linee parallele");
    table.putString(28, "Linee perpendicolari");
    table.putString(60, "Fattore molteplicit\u0430 (oggetti)");
    table.putString(61, " Fattore molteplicit\u0430 (scivoli)");
    table.putString(20, "Tolleranza intersezione");
    table.putString(34, "Disegno tipo");
    table.putString(35, "OK");
    // Key 36 captions IDCANCEL, the button that closes the dialog without setting result.
    table.putString(36, "Cancella");
   }
 }
