/*
 * Stand-in for bCAD, the CAD host that loads the applet; the host itself is not rebuilt here.
 * It holds one drawing, read from a plain-text file (one object a line, its points as
 * "x y z x y z ...", ids 1, 2, ... in file order), picks objects by the numbers typed on standard
 * input and prints what the command adds. Its main does the host's part:
 *   java -cp target/classes bCAD DRAWING APPLETCLASS [ARGUMENT]
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class bCAD
 {
  /** One object of the drawing: rows x columns points, flat x y z, and its data tags. */
  private static class Item
   {
    int rows, columns;
    double[] xyz;
    int[] data = new int[0];
   }
  private static final List<Item> drawing = new ArrayList<>();
  private static final Set<Integer> rootWindows = new HashSet<>();
  private static int held;
  private static BufferedReader input;
  private String arguments = "";

  public abstract long getVersion();
  public abstract void bcadmain(long ldoc);

  public String getArguments()
   {
    return arguments;
   }
  /** Prints the prompt and reads an object number; null unless the drawing has that object. */
  public int[] pickObject(long ldoc, String prompt, boolean highlight, int filter, double[] p_loc)
   {
    System.out.println(prompt + ":");
    try
     {
      String line = input.readLine();
      int id = line == null ? 0 : Integer.parseInt(line.trim());
      double[] xyz = getObjectPoints(ldoc, id);
      if (xyz == null) return null;
      System.arraycopy(xyz, 0, p_loc, 0, 3);
      return new int[] {id};
     }
    catch (NumberFormatException e)
     {
      return null;
     }
    catch (IOException e)
     {
      throw new UncheckedIOException(e);
     }
   }
  /** The host's undo state; this stand-in keeps none. */
  public static void fixState(long ldoc, int state)
   {
   }
  /** Marks where the command's new objects begin. */
  public static void holdEditor(long ldoc)
   {
    held = drawing.size();
   }
  /** Prints every object added since holdEditor. */
  public static void fetchEditor(long ldoc)
   {
    for (int i = held; i < drawing.size(); i++)
     {
      Item item = drawing.get(i);
      StringBuilder points = new StringBuilder();
      for (double v : item.xyz) points.append(' ').append(v);
      System.out.println("object " + (i + 1) + ": " + item.rows + " x " + item.columns
          + ", data " + Arrays.toString(item.data) + ", points" + points);
     }
   }
  public static void registerRootWindow(int handle)
   {
    rootWindows.add(handle);
   }
  public static void unregisterRootWindow(int handle)
   {
    rootWindows.remove(handle);
   }
  /** The points of object id, or null when the drawing has none. */
  public static double[] getObjectPoints(long ldoc, int id)
   {
    return id >= 1 && id <= drawing.size() ? drawing.get(id - 1).xyz : null;
   }
  /** Adds an object of rows x columns points and returns its id. */
  public static int addObject(long ldoc, int rows, int columns, double[] xyz)
   {
    Item item = new Item();
    item.rows = rows;
    item.columns = columns;
    item.xyz = xyz;
    drawing.add(item);
    return drawing.size();
   }
  public static void setObjectData(long ldoc, int id, int[] data)
   {
    drawing.get(id - 1).data = data;
   }
  /** Shows a text on the status line. */
  public static void showMessage(String text)
   {
    System.out.println("status: " + text);
   }
  public static void main(String[] args) throws Exception
   {
    drawing.clear();
    for (String line : Files.readAllLines(Paths.get(args[0])))
     {
      double[] xyz = Arrays.stream(line.trim().split("\\s+")).mapToDouble(Double::parseDouble).toArray();
      addObject(1, 1, xyz.length / 3, xyz);
     }
    bCAD applet = (bCAD) Class.forName(args[1]).getDeclaredConstructor().newInstance();
    applet.arguments = args.length > 2 ? args[2] : "";
    input = new BufferedReader(new InputStreamReader(System.in));
    System.out.println("version " + applet.getVersion());
    applet.bcadmain(1);
   }
 }
