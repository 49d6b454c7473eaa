/*
 * Runs the ConeMorpher command end to end through bCAD.main, as the host would. run feeds the
 * typed object numbers to standard input and captures standard output. It starts the command on a
 * pool thread and meanwhile hands the dialog the command opens to the test's consumer. objects()
 * parses the added objects back out of that output.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The commands as the bCAD stand-in's main runs them, with picks on standard input. */
class ConeMorpherTest {
	/**
	 * A path relative to the working directory. With object 1 picked first, object 2 gives a
	 * surface and object 3 gives message 9. Object 7 is not in the drawing.
	 */
	static final String SAMPLE = "../stubs/sample.drawing";
	/**
	 * Clicks the root pane's default button rather than a button found by its text, so it confirms
	 * in any language, as the Russian test needs.
	 */
	static final Consumer<JDialog> OK = d -> click(d.getRootPane().getDefaultButton());

	/**
	 * English makes the prompts and button texts that the tests look up by text match. Deleting
	 * ConeMorpher.ini lets each run start from Settings' given values.
	 */
	@BeforeEach
	void noSettings() throws Exception {
		Locale.setDefault(Locale.ENGLISH);
		Files.deleteIfExists(Paths.get("ConeMorpher.ini"));
	}

	/** Runs the command; dialog, unless null, acts on the dialog it opens. */
	static String run(String drawing, String argument, String picks, Consumer<JDialog> dialog) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// bCAD.main wraps whatever System.in is when it is called in a new reader, so each run
		// reads only its own picks. A pick beyond them reads end of stream, which pickObject
		// treats as object 0 and fails.
		System.setIn(new ByteArrayInputStream(picks.getBytes()));
		// The UTF-8 here must match the decoding at the end, or the Cyrillic texts of the Russian
		// test would not survive.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			// The command runs off the test thread, so this thread is free to find and work the
			// dialog while the command waits for it.
			CompletableFuture<Void> command = CompletableFuture.runAsync(() -> {
				try {
					bCAD.main(new String[] {drawing, "ConeMorpher", argument});
				} catch (Exception e) {
					// Wrapped so that command.get rethrows it as an ExecutionException and fails
					// the test.
					throw new RuntimeException(e);
				}
			});
			// Null means no dialog is expected, as after a failed pick.
			if (dialog != null)
				dialog.accept(showing());
			// Throws TimeoutException if the command still runs after 30 seconds, for example when
			// a dialog was never closed.
			command.get(30, TimeUnit.SECONDS);
		} finally {
			// Restored even when the command fails. Standard input is not restored; the next run
			// replaces it.
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	static JDialog showing() throws InterruptedException {
		// Polls up to 400 times, 25 ms apart, about 10 seconds in all. Dialogs left over from
		// earlier runs stay in getWindows but fail isShowing.
		for (int i = 0; i < 400; i++, Thread.sleep(25))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					return (JDialog) w;
		throw new AssertionError("no dialog");
	}

	/**
	 * Searches depth-first in component order, testing each component before its children, and
	 * returns the first match or null.
	 */
	static <T extends Component> T find(Container root, Class<T> type, Predicate<T> which) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && which.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container) {
				T inner = find((Container) c, type, which);
				if (inner != null)
					return inner;
			}
		}
		return null;
	}

	/** The edit box at x, y of ConeMorpherFrame's layout. */
	static JTextField edit(JDialog d, int x, int y) {
		// The edit boxes have no names, so they are found by the pixel positions ConeMorpherFrame
		// gives them; these numbers must follow any change to that layout.
		return find(d, JTextField.class, f -> f.getX() == x && f.getY() == y);
	}

	static AbstractButton button(JDialog d, String text) {
		return find(d, AbstractButton.class, b -> text.equals(b.getText()));
	}

	static void type(JTextField field, String text) {
		onEdt(() -> field.setText(text));
		onEdt(() -> { }); // lets the handlers that the change queued run
	}

	static void click(AbstractButton b) {
		onEdt(b::doClick);
	}

	static void onEdt(Runnable r) {
		try {
			// invokeAndWait blocks until r has run and throws if called on the event thread
			// itself, so these helpers serve the test thread only.
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The objects the command printed: each as rows, columns, then its points. */
	static List<double[]> objects(String out) {
		List<double[]> found = new ArrayList<>();
		for (String line : out.split("\n"))
			if (line.startsWith("object ")) {
				// Keeps rows and columns of a line fetchEditor printed: "object 3: 21 x 20, data
				// [1, 2], points 10.0 0.0 0.0" gives "21 20".
				String[] size = line.replaceAll("^object \\d+: (\\d+) x (\\d+),.*", "$1 $2").split(" ");
				// The 7 skips "points " itself; fetchEditor puts a space before each value, so the
				// rest splits cleanly.
				String[] p = line.substring(line.indexOf("points ") + 7).trim().split(" ");
				double[] o = new double[p.length + 2];
				o[0] = Double.parseDouble(size[0]);
				o[1] = Double.parseDouble(size[1]);
				for (int i = 0; i < p.length; i++)
					o[i + 2] = Double.parseDouble(p[i]);
				found.add(o);
			}
		return found;
	}

	static Path drawing(String... lines) throws Exception {
		// One object per line, so the lines get ids 1, 2, and so on, in the order the picks name
		// them.
		Path file = Files.createTempFile("drawing", ".txt");
		Files.write(file, List.of(lines));
		return file;
	}

	/** Point i of an object printed by objects(). */
	static double[] point(double[] o, int i) {
		// Skips the rows and columns slots. Point i of row j in a mesh is then at 20 * j + i when
		// rows have 20 points.
		return new double[] {o[2 + 3 * i], o[3 + 3 * i], o[4 + 3 * i]};
	}

	@Test
	void coneAddsMeshFromContourToEnvelopeEnd() throws Exception {
		// With the defaults confirmed, one mesh results: 21 net lines of 20 points each, tagged
		// with the two picked ids.
		String out = run(SAMPLE, "", "1\n2\n", OK);
		List<double[]> added = objects(out);
		assertEquals(1, added.size());
		double[] mesh = added.get(0);
		assertEquals(21, mesh[0]);
		assertEquals(20, mesh[1]);
		assertTrue(out.contains("data [1, 2]"));
		// Point 19, the last of every row, lies at the envelope's end, 0 0 18.
		for (int j = 0; j < 21; j++)
			assertArrayEquals(new double[] {0, 0, 18}, point(mesh, 20 * j + 19), 1e-9);
		assertArrayEquals(new double[] {10, 0, 0}, point(mesh, 0), 1e-9);
	}

	@Test
	void sweepAddsMesh() throws Exception {
		double[] mesh = objects(run(SAMPLE, "sweep", "1\n2\n", OK)).get(0);
		// Twenty rows of 20 points, so the last point is 20 * 20 - 1 = 399.
		assertEquals(20, mesh[0]);
		assertEquals(20, mesh[1]);
		assertArrayEquals(new double[] {0, 0, 18}, point(mesh, 399), 1e-9);
	}

	@Test
	void failedPickOrCancelAddsNothing() throws Exception {
		// Object 7 is missing, so the envelope pick fails after its prompt and the command ends
		// without a dialog.
		String out = run(SAMPLE, "", "1\n7\n", null);
		assertTrue(out.contains("Select envelope"));
		assertTrue(objects(out).isEmpty());
		assertTrue(objects(run(SAMPLE, "", "1\n2\n", d -> click(button(d, "Cancel")))).isEmpty());
	}

	@Test
	void envelopeMissingContourGivesMessage9() throws Exception {
		// Object 3 passes the pick, but the surface sets error. DrawSurface then adds nothing and
		// CatchError prints message 9.
		String out = run(SAMPLE, "", "1\n3\n", OK);
		assertTrue(out.contains("status: Cannot get object data"));
		assertTrue(objects(out).isEmpty());
	}

	@Test
	void settingsConfirmedAreSavedAndShownAgain() throws Exception {
		run(SAMPLE, "", "1\n2\n", d -> {
			// The box at 8, 28 is saved under "ContourDim=" as the double 7.0; the next run shows
			// it as 7 with the radio button still chosen.
			type(edit(d, 8, 28), "7");
			click(button(d, "Parallel lines"));
			OK.accept(d);
		});
		assertTrue(Files.readAllLines(Paths.get("ConeMorpher.ini")).contains("ContourDim=7.0"));
		run(SAMPLE, "", "1\n2\n", d -> {
			assertEquals("7", edit(d, 8, 28).getText());
			assertTrue(button(d, "Parallel lines").isSelected());
			click(button(d, "Cancel"));
		});
	}

	@Test
	void typedToleranceReachesSurfaceAndNonNumberKeepsSpinner() throws Exception {
		// The envelope starts 2 from the contour: beyond the default tolerance of 1.
		Path near = drawing("10 0 0 0 10 0 -10 0 0 0 -10 0", "12 0 0 12 0 9 0 0 18");
		String out = run(near.toString(), "", "1\n2\n", d -> {
			type(edit(d, 8, 116), "0.29");
			assertEquals("0.29", edit(d, 8, 116).getText());
			type(edit(d, 8, 116), "2.5");
			// "abc" is not a number, so the spinner keeps 2.5, which covers the gap of 2. One
			// object therefore shows that 2.5 reached the surface.
			type(edit(d, 8, 116), "abc");
			OK.accept(d);
		});
		assertEquals(1, objects(out).size());
	}

	@Test
	void drawTypesTwoAndThreeFollowTheirFactors() throws Exception {
		List<double[]> lines = objects(run(SAMPLE, "", "1\n2\n", d -> {
			click(button(d, "Parallel lines"));
			// Draw type 2 takes its factor from the box at 180, 76. Each chosen net line becomes
			// its own 1 x 20 object.
			type(edit(d, 180, 76), "5");
			OK.accept(d);
		}));
		assertEquals(5, lines.size()); // net lines 0, 5, 10, 15, 20 of 21
		assertEquals(20, lines.get(0)[1]);
		lines = objects(run(SAMPLE, "", "1\n2\n", d -> {
			click(button(d, "Perpendicular lines"));
			// Draw type 3 takes its factor from the box at 8, 76. Each of the 20 cross lines takes
			// point i from all 21 net lines.
			type(edit(d, 8, 76), "0");
			OK.accept(d);
		}));
		assertEquals(20, lines.size()); // a factor of 0 counts as 1
		assertEquals(21, lines.get(0)[1]);
	}

	@Test
	void russianTextsFallBackToEnglish() throws Exception {
		// Messenger sees the language change and lays the Russian table over the English one.
		// noSettings sets English back before the next test.
		Locale.setDefault(new Locale("ru"));
		String out = run(SAMPLE, "", "1\n3\n", d -> {
			assertEquals(" Установки  построения", d.getTitle());
			OK.accept(d);
		});
		assertTrue(out.contains("Выберите контур:"));
		// Message 9 comes out in English because the Russian table has no text under that key.
		assertTrue(out.contains("status: Cannot get object data"));
	}
}
