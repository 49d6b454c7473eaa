/*
 * Checks the rules the surfaces rest on: MakeSpline's even resampling, PolyLine.Create starting at
 * the end nearest a point, and Shape.Intersect's tolerance. The other tests write small drawings
 * to temporary files and run the whole command through ConeMorpherTest.run. They then compare the
 * meshes after either line's points are reversed or the drawing is moved.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** The rules the surfaces rest on, and the mended slips. */
class GeometryTest {
	/**
	 * A half circle of radius about 10 in z = 0, from 10 0 0 to -10 0 0. The envelope rises from
	 * the same point to 10 0 20, bulging out to x = 12.
	 */
	static final String CONTOUR = "10 0 0 7 7 0 0 10 0 -7 7 0 -10 0 0";
	static final String ENVELOPE = "10 0 0 12 0 10 10 0 20";

	@Test
	void makeSplineGivesEvenPointsFromFirstToLast() {
		double[] line = Tools.MakeSpline(new double[] {0, 0, 0, 4, 0, 0}, 5, false);
		// One straight segment of length 4: five open points fall at lengths k * 4 / 4, so at x =
		// 0, 1, 2, 3, 4.
		assertArrayEquals(new double[] {0, 0, 0, 1, 0, 0, 2, 0, 0, 3, 0, 0, 4, 0, 0}, line, 1e-9);
		double[] curve = Tools.MakeSpline(new double[] {0, 0, 0, 1, 2, 0, 3, 1, 0, 4, 4, 0}, 7, false);
		assertEquals(21, curve.length);
		assertArrayEquals(new double[] {4, 4, 0}, Arrays.copyOfRange(curve, 18, 21), 1e-9);
	}

	@Test
	void polyLineBeginsAtTheEndNearestStart() {
		PolyLine line = new PolyLine();
		// From 4 1 0, the last point is 1.41 away and the first 4.12, so the line is reversed.
		// From 2 1 0 the distances are 3.16 against 2.24, so it stays.
		line.Create(new double[] {0, 0, 0, 1, 0, 0, 5, 0, 0}, new double[] {4, 1, 0});
		assertArrayEquals(new double[] {5, 0, 0}, line.GetCoord(0));
		line.Create(new double[] {0, 0, 0, 1, 0, 0, 5, 0, 0}, new double[] {2, 1, 0});
		assertArrayEquals(new double[] {0, 0, 0}, line.GetCoord(0));
	}

	@Test
	void intersectFindsTheSegmentWithinTolerance() {
		Shape square = new Shape(new double[] {0, 0, 0, 4, 0, 0, 4, 4, 0, 0, 4, 0});
		PolyLine line = new PolyLine();
		line.Create(new double[] {4.7, 2, 5, 4.7, 2, 2, 4.7, 6, -2, 4.7, 9, -5}); // 0.7 from the corner 4 4 0
		// Only segment 1 crosses z = 0, at 4.7 4 0, 0.7 from the corner. The other segments stay
		// over 2 away, so at 0.5 seg resets to -1.
		square.Intersect(line, 1);
		assertEquals(1, square.bp.seg);
		square.Intersect(line, 0.5);
		assertFalse(square.bp.IsValid());
	}

	static double[] mesh(String argument, String contour, String envelope) throws Exception {
		String drawing = ConeMorpherTest.drawing(contour, envelope).toString();
		return ConeMorpherTest.objects(ConeMorpherTest.run(drawing, argument, "1\n2\n", ConeMorpherTest.OK)).get(0);
	}

	static String reversed(String points) {
		// Reverses the order of the triples: "1 2 3 4 5 6" becomes "4 5 6 1 2 3".
		String[] p = points.split(" ");
		StringBuilder r = new StringBuilder();
		for (int i = p.length - 3; i >= 0; i -= 3)
			r.append(p[i]).append(' ').append(p[i + 1]).append(' ').append(p[i + 2]).append(' ');
		return r.toString().trim();
	}

	static String moved(String points) {
		String[] p = points.split(" ");
		for (int i = 0; i < p.length; i++)
			p[i] = String.valueOf(Double.parseDouble(p[i]) + 100);
		return String.join(" ", p);
	}

	@Test
	void sweepStartsAtTheJointWhicheverWayTheLinesRun() throws Exception {
		double[] mesh = mesh("sweep", CONTOUR, ENVELOPE);
		// The sweep runs from the joint 10 0 0 to the envelope's far end, point 399, whichever way
		// either line is listed.
		assertArrayEquals(new double[] {10, 0, 0}, ConeMorpherTest.point(mesh, 0), 1e-9);
		assertArrayEquals(new double[] {10, 0, 20}, ConeMorpherTest.point(mesh, 399), 1e-9);
		assertArrayEquals(mesh, mesh("sweep", reversed(CONTOUR), ENVELOPE), 1e-6);
		assertArrayEquals(mesh, mesh("sweep", CONTOUR, reversed(ENVELOPE)), 1e-6);
		assertArrayEquals(mesh, mesh("sweep", reversed(CONTOUR), reversed(ENVELOPE)), 1e-6);
	}

	@Test
	void sweepMovesWithTheDrawing() throws Exception {
		double[] mesh = mesh("sweep", CONTOUR, ENVELOPE), far = mesh("sweep", moved(CONTOUR), moved(ENVELOPE));
		// Starts at 2 to skip rows and columns.
		for (int i = 2; i < mesh.length; i++)
			assertEquals(mesh[i] + 100, far[i], 1e-6);
	}

	static CVector vector(double[] mesh, int i) {
		double[] p = ConeMorpherTest.point(mesh, i);
		return new CVector(p[0], p[1], p[2]);
	}

	@Test
	void sweepBulgesSquareToEachRow() throws Exception {
		double[] mesh = mesh("sweep", CONTOUR, ENVELOPE);
		for (int j = 0; j < 20; j++) {
			CVector start = vector(mesh, 20 * j), row = Tools.VSubtract(vector(mesh, 20 * j + 19), start);
			for (int i = 0; i < 20; i++)
				assertEquals(i / 19.0 * row.MultScalar(row), Tools.VSubtract(vector(mesh, 20 * j + i), start).MultScalar(row), 1e-6);
		}
	}

	@Test
	void coneIsTheSameWhicheverWayTheEnvelopeRuns() throws Exception {
		assertArrayEquals(mesh("", CONTOUR, ENVELOPE), mesh("", CONTOUR, reversed(ENVELOPE)), 1e-6);
	}
}
