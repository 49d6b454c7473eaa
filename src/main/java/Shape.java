/**
 * A contour and its centre, the centroid of its points.
 */
class Shape extends PolyLine {
	/** Where a line meets the contour: seg is the segment index on the line, -1 for none. */
	static class BreakPoint {
		int seg = -1;

		boolean IsValid() {
			return seg >= 0;
		}
	}

	CVector center = new CVector();
	BreakPoint bp = new BreakPoint();

	Shape(double[] xyz) {
		Create(xyz);
		for (CVector p : points)
			center.Add(p);
		center.Mult(1.0 / dim);
	}

	/** Point k less the centre. */
	CVector Point(int k) {
		return Tools.VSubtract(points[k], center);
	}

	/** Point k as drawn. */
	CVector PointWCS(int k) {
		return points[k];
	}

	/** Sets bp to the segment of line that comes nearest the contour, if within tol of it. */
	void Intersect(PolyLine line, double tol) {
		double nearest = tol;
		bp.seg = -1;
		for (int i = 0; i < line.last; i++)
			for (int k = 0; k < last; k++) {
				double d = Distance(line.points[i], line.points[i + 1], points[k], points[k + 1]);
				if (d <= nearest) {
					nearest = d;
					bp.seg = i;
				}
			}
	}

	/** The distance between the segments p0-p1 and q0-q1. */
	private static double Distance(CVector p0, CVector p1, CVector q0, CVector q1) {
		CVector d1 = Tools.VSubtract(p1, p0), d2 = Tools.VSubtract(q1, q0), r = Tools.VSubtract(p0, q0);
		double a = d1.MultScalar(d1), b = d1.MultScalar(d2), e = d2.MultScalar(d2);
		double c = d1.MultScalar(r), f = d2.MultScalar(r), den = a * e - b * b;
		double s = den > 1e-12 * a * e ? Clamp((b * f - c * e) / den) : 0;
		double t = e > 0 ? (b * s + f) / e : 0;
		if (t < 0 || t > 1) {
			t = Clamp(t);
			s = a > 0 ? Clamp((t * b - c) / a) : 0;
		}
		d1.Mult(s);
		d2.Mult(t);
		r.Add(d1);
		r.Subtract(d2);
		return r.Mod();
	}

	private static double Clamp(double x) {
		return Math.max(0, Math.min(1, x));
	}
}
