/**
 * A line of dim points; last is dim - 1. The Create forms replace the points with new ones.
 */
class PolyLine {
	CVector[] points;
	int dim;
	int last;

	PolyLine() {
		this(0);
	}

	PolyLine(int n) {
		Create(new double[3 * n]);
	}

	/** The points of xyz, flat x y z. */
	void Create(double[] xyz) {
		dim = xyz.length / 3;
		last = dim - 1;
		points = new CVector[dim];
		for (int i = 0; i < dim; i++)
			points[i] = new CVector(xyz[3 * i], xyz[3 * i + 1], xyz[3 * i + 2]);
	}

	/** The same, reversed when start lies nearer the last point than the first. */
	void Create(double[] xyz, CVector start) {
		Create(xyz);
		if (Tools.VSubtract(start, points[last]).Mod() < Tools.VSubtract(start, points[0]).Mod())
			java.util.Collections.reverse(java.util.Arrays.asList(points));
	}

	void Create(double[] xyz, double[] start) {
		Create(xyz, new CVector(start[0], start[1], start[2]));
	}

	void AddPointsToEnd(double[] xyz) {
		double[] all = java.util.Arrays.copyOf(GetVertices(), 3 * dim + xyz.length);
		System.arraycopy(xyz, 0, all, 3 * dim, xyz.length);
		Create(all);
	}

	/** All points, flat x y z. */
	double[] GetVertices() {
		double[] xyz = new double[3 * dim];
		for (int i = 0; i < dim; i++)
			System.arraycopy(points[i].GetSourse(), 0, xyz, 3 * i, 3);
		return xyz;
	}

	/** Point i's x y z, a copy. */
	double[] GetCoord(int i) {
		return points[i].GetSourse().clone();
	}

	/** Point i itself. */
	CVector GetValue(int i) {
		return points[i];
	}

	/** A copy of point i. */
	CVector CopyValue(int i) {
		return Tools.VSubtract(points[i], new CVector());
	}

	/**
	 * Makes this line a closed curve of n points that begins at its point nearest start. Both
	 * flags are false at the one call and change nothing.
	 */
	void CreateClosedLine(CVector start, boolean flag1, int n, boolean flag2) {
		int first = 0;
		for (int i = 1; i < dim; i++)
			if (Tools.VSubtract(start, points[i]).Mod() < Tools.VSubtract(start, points[first]).Mod())
				first = i;
		double[] xyz = GetVertices(), turned = new double[xyz.length];
		System.arraycopy(xyz, 3 * first, turned, 0, xyz.length - 3 * first);
		System.arraycopy(xyz, 0, turned, xyz.length - 3 * first, 3 * first);
		Create(Tools.MakeSpline(turned, n, true));
	}
}
