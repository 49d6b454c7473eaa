import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Named states kept in an ini file of "name=value" lines in the working directory; each name
 * holds its own "=". The fields below are filled by ConeMorpherFrame.OnOk.
 */
class Settings
 {
  int objdim, slddim, dtype, omf, smf;
  double tolerance;
  private final Path file;
  private final String[] names;
  private final double[] states;

  Settings(String file, String[] names, double[] values)
   {
    this.file = Paths.get(file);
    this.names = names;
    this.states = values.clone();
   }
  /** A missing file or line keeps the state it had. */
  void LoadSettings()
   {
    try
     {
      for (String line : Files.readAllLines(file))
        for (int i = 0; i < names.length; i++)
          if (line.startsWith(names[i]))
            states[i] = Double.parseDouble(line.substring(names[i].length()).trim());
     }
    catch (NoSuchFileException e)
     {
      // No file yet: the defaults stay.
     }
    catch (IOException e)
     {
      throw new UncheckedIOException(e);
     }
   }
  void SaveSettings()
   {
    List<String> lines = new ArrayList<>();
    for (int i = 0; i < names.length; i++) lines.add(names[i] + states[i]);
    try
     {
      Files.write(file, lines);
     }
    catch (IOException e)
     {
      throw new UncheckedIOException(e);
     }
   }
  void ReInit(double value, int i)
   {
    states[i] = value;
   }
  int GetIntState(int i)
   {
    return (int) states[i];
   }
 }
