/**
 * Helpers of the surfaces and of ConeMorpher.
 */
class Tools {
	/** The array's length, 0 for null. */
	static int CheckLenth(int[] a) {
		return a == null ? 0 : a.length;
	}

	/** a - b as a new vector. */
	static CVector VSubtract(CVector a, CVector b) {
		CVector d = new CVector();
		d.Add(a);
		d.Subtract(b);
		return d;
	}

	/**
	 * n points, flat x y z, evenly spaced along a Catmull-Rom curve through the given points,
	 * from the first to the last; a closed curve goes on from the last back to the first, and its
	 * n points begin at the first without repeating it. Two points give a straight line.
	 */
	static double[] MakeSpline(double[] xyz, int n, boolean closed) {
		int m = xyz.length / 3, segs = closed ? m : m - 1, steps = 16;
		double[] dense = new double[3 * (segs * steps + 1)];
		double[] len = new double[segs * steps + 1];
		for (int s = 0, d = 0; s < segs; s++)
			for (int t = (s == 0 ? 0 : 1); t <= steps; t++, d++) {
				double u = (double) t / steps;
				for (int c = 0; c < 3; c++) {
					double p0 = xyz[3 * Index(s - 1, m, closed) + c], p1 = xyz[3 * Index(s, m, closed) + c];
					double p2 = xyz[3 * Index(s + 1, m, closed) + c], p3 = xyz[3 * Index(s + 2, m, closed) + c];
					dense[3 * d + c] = 0.5 * (2 * p1 + (p2 - p0) * u + (2 * p0 - 5 * p1 + 4 * p2 - p3) * u * u
							+ (3 * p1 - p0 - 3 * p2 + p3) * u * u * u);
				}
				if (d > 0)
					len[d] = len[d - 1] + Math.sqrt(Square(dense, d, 0) + Square(dense, d, 1) + Square(dense, d, 2));
			}
		double[] out = new double[3 * n];
		for (int k = 0, j = 0; k < n; k++) {
			double target = k * len[len.length - 1] / (closed ? n : n - 1);
			while (j < len.length - 2 && len[j + 1] < target)
				j++;
			double f = len[j + 1] > len[j] ? (target - len[j]) / (len[j + 1] - len[j]) : 0;
			for (int c = 0; c < 3; c++)
				out[3 * k + c] = dense[3 * j + c] + f * (dense[3 * j + 3 + c] - dense[3 * j + c]);
		}
		return out;
	}

	/** Point i of m: wrapped round on a closed curve, held at the ends of an open one. */
	private static int Index(int i, int m, boolean closed) {
		return closed ? (i % m + m) % m : Math.max(0, Math.min(m - 1, i));
	}

	/** The square of coordinate c's step from dense point d - 1 to point d. */
	private static double Square(double[] dense, int d, int c) {
		double step = dense[3 * d + c] - dense[3 * d - 3 + c];
		return step * step;
	}
}
