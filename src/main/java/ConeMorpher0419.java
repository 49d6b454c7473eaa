/**
 * Fills a StringTable with the Russian interface texts, under the numeric keys that ConeMorpher
 * and ConeMorpherFrame look up through Messenger.
 */
class ConeMorpher0419 extends Messages
 {
  public static void init(StringTable table)
   {
    table.putString(0, "Апплет для построения поверхности обтекателя");
    table.putString(1, "Выберите ось");
    table.putString(3, "Выберите огибающую");
    table.putString(4, "Выберите контур");
    table.putString(22, "Размерность огибающей");
    table.putString(23, "Размерность контура");
    table.putString(33, "Параметры объектов");
    table.putString(32, " Установки  построения");
    table.putString(26, "Поверхность");
    table.putString(27, "Параллельные линии");
    table.putString(28, "Перпендикулярные линии");
    // Keys 60 and 61 label the object and slider multiplicity spinners in the dialog.
    table.putString(60, "Фактор видимости (дуга)");
    table.putString(61, "Фактор видимости (контур)");
    table.putString(20, "Точность пересечения");
    table.putString(34, "Тип отрисовки");
    // Key 35 captions IDOK, the dialog's accept button.
    table.putString(35, "\u041e\u041a");
    table.putString(36, "Отмена");
   }
 }
