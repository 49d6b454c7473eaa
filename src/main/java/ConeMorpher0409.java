/**
 * Fills a StringTable with the English interface texts, under the numeric keys that ConeMorpher
 * and ConeMorpherFrame pass to Messenger.
 */
class ConeMorpher0409 extends Messages
 {
  public static void init(StringTable table)
   {
    table.putString(0, "Applet for creating cowling surface ");
    table.putString(1, "Select axis");
    // ConeMorpher uses keys 3 and 4 as its envelope and contour prompts.
    table.putString(3, "Select envelope");
    table.putString(4, "Select contour");
    table.putString(9, "Cannot get object data");
    table.putString(22, "Envelope's dimention");
    table.putString(23, "Contour's dimention");
    table.putString(33, "Drawing settings");
    // Key 32 becomes the dialog title, and 33 and 34 the captions of its two tabs.
    table.putString(32, "Cone surface");
    //Строки подсказки для селектора типа отрисовки
    table.putString(26, "Surface");
    table.putString(27, "Parallel lines");
    table.putString(28, "Perpendicular lines");
    // Keys 60 and 61 label the two multiplicity spinners, 20 labels the tolerance spinner, and 35
    // and 36 the buttons.
    table.putString(60, "Multyplicity factor (objects)");
    table.putString(61, "Multyplicity factor (sliders)");
    table.putString(20, "Intersection tolerance");
    table.putString(34, "Draw type");
    table.putString(35, "OK");
    table.putString(36, "Cancel");
   }
 }
